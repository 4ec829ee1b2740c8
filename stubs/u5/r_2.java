// Stand-in for the player's track selector.
package u5;

import android.content.Context;

public class r_2 {
    private k params = new k(new j_2(null));

    public r_2(Context context) {}
    public k f() { return params; }
    public void j(k p) { params = p; }
    public void b(k p) { params = p; }
}
