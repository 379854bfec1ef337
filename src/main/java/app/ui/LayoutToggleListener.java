/*
 * Switches the owner's user list between a single-column list and a three-column grid as a toggle
 * changes, recording the choice in HomeFragment.layoutMode.
 */
package app.ui;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

public class LayoutToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final HomeFragment owner;
    public final HomeFragment.HomeViews holder;

    public LayoutToggleListener(HomeFragment owner, HomeFragment.HomeViews holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
        HomeAdapter adapter;
        // Checked shows a list (mode 1), unchecked a three-column grid (mode 0)
        if (state) {
            // layoutMode is static, so the choice is shared by every HomeFragment, and it is set
            // before the new adapter is built.
            HomeFragment.layoutMode = 1;
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(owner.context));
            adapter = new HomeAdapter(owner.context, owner.users);
        } else {
            HomeFragment.layoutMode = 0;
            holder.recyclerView.setLayoutManager(new GridLayoutManager(owner.context, 3));
            adapter = new HomeAdapter(owner.context, owner.users);
        }
        // Both branches build a fresh HomeAdapter over owner.users, so the list is laid out again
        // under the new manager.
        holder.recyclerView.setAdapter(adapter);
    }
}
