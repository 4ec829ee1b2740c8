// Stand-in for the track group.
package a5;

public class g1_2 {
    public final int c, a;
    public final w_2[] formats;

    public g1_2(int type, w_2... formats) {
        c = type;
        this.formats = formats;
        a = formats.length;
    }
}
