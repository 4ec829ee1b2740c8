// Stand-in for the video size.
package a5;

public class n1_2 {
    public final int width, height;

    public n1_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
