/*
 * Ignores clicks; the HomeFragment passed to the constructor is not stored.
 */
package app.ui;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(HomeFragment homeFragment) {
    }

    @Override
    public void onClick(View view) {
    }
}
