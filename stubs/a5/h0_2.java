// Stand-in for the media item.
package a5;

public class h0_2 {
    public final String a;
    public final e0_2 b;
    public final k0_2 e;

    /**
     * Keeps only id, local configuration and metadata; Media3 keeps all.
     */
    public h0_2(String mediaId, b0_2 clipping, e0_2 localConfiguration, d0_2 live, k0_2 metadata, f0_2 request) {
        a = mediaId;
        b = localConfiguration;
        e = metadata;
    }
}
