// Stand-in for the media format.
package a5;

public class w_2 {
    public final String n, d;
    public final int channelCount;
    public final float y;

    public w_2(String mimeType, String language, int channelCount, float pixelRatio) {
        n = mimeType;
        d = language;
        this.channelCount = channelCount;
        y = pixelRatio;
    }
}
