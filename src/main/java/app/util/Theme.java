/*
 * Returns a new light grey ColorDrawable on every call, so no two callers share one.
 */
package app.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class Theme {
    public static Drawable getBackgroundDrawable() {
        return new ColorDrawable(Color.LTGRAY);
    }
}
