// Stand-in for the media item's clipping configuration.
package a5;

public class b0_2 {
    public final z_2 a;

    public b0_2(z_2 a) {
        this.a = a;
    }
}
