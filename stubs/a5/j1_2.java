// Stand-in for the tracks.
package a5;

import com.google.common.collect.ImmutableList;
import java.util.List;

public class j1_2 {
    public final ImmutableList<Object> a;

    public j1_2(List<? extends Object> groups) {
        a = ImmutableList.copyOf(groups);
    }
}
