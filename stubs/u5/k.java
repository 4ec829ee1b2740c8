// Stand-in for the track selector's parameters.
package u5;

import a5.e1_2;
import a5.g1_2;
import java.util.Map;

public class k {
    public final int n;
    public final Object p;
    public final String language;
    public final Map<g1_2, e1_2> overrides;

    public k(j_2 b) {
        n = b.n;
        p = b.p;
        language = b.language;
        overrides = Map.copyOf(b.overrides);
    }
}
