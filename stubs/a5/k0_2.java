// Stand-in for the media metadata.
package a5;

public class k0_2 {
    public static final k0_2 B = new k0_2(new j0_2());
    public final CharSequence a, e;

    public k0_2(j0_2 b) {
        a = b.a;
        e = b.e;
    }
}
