// Stand-in for the load control.
package h5;

import java.util.Map;

public class g_2 {
    public final v5.e_2 allocator;
    public final int[] ms;
    public final boolean prioritizeTime;
    public final Map<?, ?> sizes;

    /**
     * The values are stored without range checks, unlike Media3's DefaultLoadControl, whose
     * constructor throws for buffer durations out of order.
     */
    public g_2(v5.e_2 allocator, int a, int b, int c, int d, int e, int f, int g, int h, boolean prioritizeTime, Map<?, ?> sizes) {
        this.allocator = allocator;
        ms = new int[]{a, b, c, d, e, f, g, h};
        this.prioritizeTime = prioritizeTime;
        this.sizes = sizes;
    }

    public static void a(int value, int min, String name, String minName) {
        if (value < min) throw new IllegalArgumentException(name + " cannot be less than " + minName);
    }
}
