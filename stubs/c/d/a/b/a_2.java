// Replacement for the list-dialog library's row listener (the library is not served).
package c.d.a.b;

import android.view.View;
import android.widget.AdapterView;

public interface a_2 {
    void a(AdapterView<?> adapterView, View view, int position, long id);
}
