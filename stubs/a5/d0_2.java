// Stand-in for the media item's live configuration.
package a5;

public class d0_2 {
    public final c0_2 a;

    public d0_2(c0_2 a) {
        this.a = a;
    }
}
