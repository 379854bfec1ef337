/*
 * Switches the owner's pager to its first page when a view is clicked, also storing that pager on
 * owner.viewPager.
 */
package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FirstTabClickListener implements View.OnClickListener {
    public final HomeFragment owner;

    public FirstTabClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The pager sits four levels above the clicked view
        owner.viewPager = (ViewPager) view.getParent().getParent().getParent().getParent();
        owner.viewPager.setCurrentItem(0);
    }
}
