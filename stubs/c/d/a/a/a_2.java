// Replacement for the list-dialog library's item (the library is not served): a label and an icon
// resource, 0 for none.
package c.d.a.a;

public class a_2 {
    public final String a;
    public final int b;

    public a_2(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
