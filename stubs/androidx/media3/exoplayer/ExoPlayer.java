// Stand-in for the player interface.
package androidx.media3.exoplayer;

public interface ExoPlayer {
    Object e0();
    void r0(u5.k parameters);
    long U();
    void p0(boolean playWhenReady);
}
