// Stand-in for the library's empty immutable list.
package k9;

public final class w0_2 extends g0_2 {
    public static final w0_2 n = new w0_2();

    private w0_2() {
        super(new Object[0]);
    }
}
