// Replacement for the list-dialog library's dialog (the library is not served): the title w in colour
// v_2 over a row per item; a row tap calls M with that row's position.
package c.d.a.c;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import c.d.a.a.a_2;

/**
 * Builds its view in onCreate, so w and v_2 set after the dialog is first shown are not used; each
 * row puts its item's icon at the text's right end.
 */
public class b_2 extends Dialog {
    public String w;
    public int v_2;
    public c.d.a.b.a_2 M;
    private final ArrayList<a_2> items;

    public b_2(Context context, ArrayList<a_2> items) {
        super(context);
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView title = new TextView(getContext());
        title.setText(w);
        title.setTextColor(v_2);
        title.setPadding(32, 32, 32, 16);

        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<a_2>(getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setText(items.get(position).a);
                row.setCompoundDrawablesWithIntrinsicBounds(0, 0, items.get(position).b, 0);
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> M.a(parent, view, position, id));

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title);
        layout.addView(list);
        setContentView(layout);
    }
}
