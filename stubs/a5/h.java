// Stand-in for the audio attributes.
package a5;

public class h {
    public final int usage, contentType;

    public h(int usage, int contentType) {
        this.usage = usage;
        this.contentType = contentType;
    }
}
