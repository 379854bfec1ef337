/*
 * Builds the Home page from the hosting MainActivity's users: a layout toggle, a label showing the
 * stored analysis period and a first-tab control. The users RecyclerView, wrapped in HomeViews,
 * and the fragment itself are passed to listener classes that act on changes and clicks.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mrserviceman.messenger.Activity.MainActivity;
import com.mrserviceman.messenger.R;

import java.util.ArrayList;
import java.util.List;

import app.model.chat.ChatUser;
import c.d.a.a.a_2;

public class HomeFragment extends Fragment {
    /**
     * Shared by every instance and read by HomeAdapter: 1 gives list rows, and any other value,
     * including the starting 0, gives grid cells.
     */
    public static int layoutMode;

    public Context context;
    public List<ChatUser> users;
    public ViewPager viewPager;
    public ArrayList<a_2> analysisOptions;
    public AnalysisUpdater analysisUpdater;

    public interface AnalysisUpdater {
        void update();
    }

    public static class HomeViews {
        public final RecyclerView recyclerView;

        HomeViews(View root) {
            recyclerView = root.findViewById(R.id.users);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        context = requireActivity();
        // This is the activity's own list, not a copy; the cast throws if the host is not a
        // MainActivity.
        users = ((MainActivity) context).users;

        CompoundButton toggle = root.findViewById(R.id.layout_toggle);
        LayoutToggleListener toggleListener = new LayoutToggleListener(this, new HomeViews(root));
        toggle.setOnCheckedChangeListener(toggleListener);
        // Setting a listener does not fire it, so it is called once here to apply the toggle's
        // current state.
        toggleListener.onCheckedChanged(toggle, toggle.isChecked());

        TextView analysisButton = root.findViewById(R.id.analysis_type);
        // Rereads the preference on every call; with nothing stored the label shows "Month".
        analysisUpdater = () -> analysisButton.setText(context.getSharedPreferences("com.messenger.Analysis_type",
                Context.MODE_PRIVATE).getString("com.messenger.Analysis_type", "Month"));
        analysisUpdater.update();
        analysisButton.setOnClickListener(new AnalysisTypeClickListener(this));

        root.findViewById(R.id.first_tab).setOnClickListener(new FirstTabClickListener(this));
        return root;
    }
}
