// Stand-in for the analytics collector.
package i5;

public class f_2 {
    public final h5.p_2<b_2> o = new h5.p_2<>();
}
