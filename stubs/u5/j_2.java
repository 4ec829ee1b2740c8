// Stand-in for the track selector's parameters builder.
package u5;

import a5.e1_2;
import a5.g1_2;
import com.google.common.collect.ImmutableList;
import java.util.HashMap;

public class j_2 {
    public int n = Integer.MAX_VALUE;
    public Object p = ImmutableList.of();
    public String language;
    public final HashMap<g1_2, e1_2> overrides = new HashMap<>();

    public j_2(k base) {
        if (base != null) {
            n = base.n;
            p = base.p;
            language = base.language;
            overrides.putAll(base.overrides);
        }
    }

    public void m() { language = null; }
    public void m(String language) { this.language = language; }
}
