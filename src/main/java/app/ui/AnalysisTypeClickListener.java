/*
 * Shows the choice among "Today", "7 day" and "Month" with the stored one ticked, and saves the
 * picked label. The label is kept under one key in a private preferences file of the same name. It
 * is read on each click and rewritten on each pick, after which owner.analysisUpdater.update()
 * runs.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.mrserviceman.messenger.R;

import java.util.ArrayList;

import c.d.a.a.a_2;
import c.d.a.c.b_2;

public class AnalysisTypeClickListener implements View.OnClickListener {
    public final HomeFragment owner;

    public AnalysisTypeClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences preferences = owner.context.getSharedPreferences("com.messenger.Analysis_type", Context.MODE_PRIVATE);

        // Empty when nothing is saved yet, which falls to the default case.
        String type = preferences.getString("com.messenger.Analysis_type", "");

        // Rebuilt on each click, so ticks from an earlier opening never carry over; each entry
        // starts with 0 where the tick drawable goes below.
        owner.analysisOptions = new ArrayList<>();
        owner.analysisOptions.add(new a_2("Today", 0));
        owner.analysisOptions.add(new a_2("7 day", 0));
        owner.analysisOptions.add(new a_2("Month", 0));

        // Tick the stored option; unknown values tick the last one
        switch (type){
            case "Today":
                owner.analysisOptions.set(0, new a_2(owner.analysisOptions.get(0).a, R.drawable.ic_tick));
                break;
            case "7 day":
                owner.analysisOptions.set(1, new a_2(owner.analysisOptions.get(1).a, R.drawable.ic_tick));
                break;
            case "Month":
                owner.analysisOptions.set(2, new a_2(owner.analysisOptions.get(2).a, R.drawable.ic_tick));
                break;
            default:
                owner.analysisOptions.set(2, new a_2(owner.analysisOptions.get(2).a, R.drawable.ic_tick));
                break;
        }

        final b_2 dialog = new b_2(owner.context, owner.analysisOptions);
        dialog.w = "show Analysis of";
        dialog.v_2 = Color.parseColor("#3599FC");
        dialog.show();

        // M is assigned after show(). The override of a gets the position i, which indexes
        // analysisOptions in the order built above, so i = 1 saves "7 day".
        dialog.M = new c.d.a.b.a_2() {
            @Override
            public void a(AdapterView<?> adapterView, View view, int i, long l) {
                owner.analysisOptions.set(i, new a_2(owner.analysisOptions.get(i).a, R.drawable.ic_tick));

                String text = owner.analysisOptions.get(i).a;

                SharedPreferences preferences = owner.context.getSharedPreferences("com.messenger.Analysis_type", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("com.messenger.Analysis_type", text);
                // apply() updates the in-memory preferences at once, so anything reading this key
                // during update() sees the new label.
                editor.apply();

                owner.analysisUpdater.update();
                dialog.cancel();
            }
        };
    }
}
