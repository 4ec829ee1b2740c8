// Stand-in for the tracks' group info.
package a5;

public class i1_2 {
    public final int a;
    public final g1_2 b;
    public final boolean[] e;
    private final boolean[] supported;

    /**
     * One flag per track; Media3 keeps a support level per track.
     */
    public i1_2(g1_2 group, boolean[] supported, boolean[] selected) {
        a = group.a;
        b = group;
        this.supported = supported;
        e = selected;
    }

    public w_2 a(int i) {
        return b.formats[i];
    }

    public boolean c() {
        for (boolean s : supported) if (s) return true;
        return false;
    }

    public boolean isTrackSupported(int i) {
        return supported[i];
    }
}
