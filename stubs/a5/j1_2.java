// Stand-in for the tracks.
package a5;

import java.util.List;

public class j1_2 {
    public final k9.g0_2 a;

    public j1_2(List<? extends Object> groups) {
        a = k9.g0_2.l(groups.toArray());
    }
}
