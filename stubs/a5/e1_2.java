// Stand-in for the track selection override.
package a5;

public class e1_2 {
    public final g1_2 a;
    public final int b;

    /**
     * One track index; Media3 keeps a list of indices.
     */
    public e1_2(g1_2 group, int trackIndex) {
        a = group;
        b = trackIndex;
    }

    public boolean equals(Object o) {
        return o instanceof e1_2 x && x.a.equals(a) && x.b == b;
    }

    public int hashCode() {
        return a.hashCode() * 31 + b;
    }
}
