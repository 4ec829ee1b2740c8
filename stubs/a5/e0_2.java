// Stand-in for the media item's local configuration.
package a5;

import android.net.Uri;
import java.util.List;

public class e0_2 {
    public final Uri a;
    public final String b;

    /**
     * Keeps only uri and mime type; Media3 keeps every argument.
     */
    public e0_2(Uri uri, String mimeType, Object drm, List<? extends Object> streamKeys, List<? extends Object> subtitles, long imageDurationMs) {
        a = uri;
        b = mimeType;
    }
}
