// Stand-in for the builder's value supplier.
package b5;

public class e_2 {
    public final Object b;

    public e_2(int id, Object value) {
        b = value;
    }
}
