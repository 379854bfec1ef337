/*
 * Adapts a list of users to a RecyclerView, with one row per user that shows only the name. The
 * list is held by reference, so the count and the rows follow whatever the caller's list holds
 * when the view asks.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mrserviceman.messenger.R;

import java.util.List;

import app.model.chat.ChatUser;

/**
 * Shows the users as list rows when HomeFragment.layoutMode is 1, else as grid cells.
 */
public class HomeAdapter extends RecyclerView.Adapter{

    public Context context;
    public List<ChatUser> users;

    public HomeAdapter(Context context, List<ChatUser> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // layoutMode is read only when a holder is made, so holders that already exist keep their
        // old layout after it changes.
        int layout = HomeFragment.layoutMode == 1 ? R.layout.home_list_item : R.layout.home_grid_item;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is enough to wrap the view.
        return new RecyclerView.ViewHolder(view) {};
    }

    /**
     * In both layouts the row's root view must be a TextView, or the cast in the body throws
     * ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(users.get(position).name);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
