/*
 * Ignores checked-state changes; the constructor accepts a HomeFragment and keeps nothing from it.
 */
package app.ui;

import android.widget.CompoundButton;

public class NoOpCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public NoOpCheckedListener(HomeFragment homeFragment) {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
    }
}
