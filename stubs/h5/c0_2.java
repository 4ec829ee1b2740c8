// Stand-in for the player implementation.
package h5;

import a5.*;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import androidx.media3.exoplayer.ExoPlayer;
import java.util.ArrayList;
import java.util.List;

public class c0_2 extends j_2 implements ExoPlayer {
    public final p_2<v0_2> v = new p_2<>();
    public final i5.f_2 B = new i5.f_2();
    public w_2 d0;
    public List<h0_2> playlist = new ArrayList<>();
    public int index, state = 1, prepareCount;
    public long position;
    public boolean playWhenReady;
    public j1_2 tracks = new j1_2(List.of());
    public String decoder;
    private final u5.r_2 selector;
    private final d5.v_2 renderers;
    private boolean announced;

    public c0_2(m_2 builder) {
        selector = (u5.r_2) builder.e.b;
        renderers = builder.renderersFactory;
    }

    public void H(List<? extends Object> items) {
        playlist = new ArrayList<>();
        for (Object o : items) playlist.add((h0_2) o);
        index = 0;
        position = 0;
        announced = false;
    }

    public void A(int index, long positionMs, boolean resetPosition) {
        this.index = index;
        position = positionMs;
    }

    public void p0(boolean playWhenReady) { this.playWhenReady = playWhenReady; }
    public void v() { p0(true); }
    public void B(int command, long positionMs) { position = positionMs; }
    public long U() { return position; }
    public long Z() { return position; }
    public boolean k() { return false; }
    public j1_2 X() { return tracks; }
    public Object e0() { return selector.f(); }
    public void r0(u5.k p) { selector.j(p); }
    public void z0() { if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("wrong thread"); }

    /**
     * Prepare jumps straight to state 3 and posts its events to the main looper at once, unlike
     * ExoPlayer, which reports buffering first while media loads.
     */
    public void k0() {
        prepareCount++;
        state = 3;
        d0 = null;
        for (Object o : tracks.a) {
            i1_2 g = (i1_2) o;
            if (g.b.c == 2) {
                int s = 0;
                for (int i = g.a - 1; i >= 0; i--) if (g.e[i]) s = i;
                if (g.a > 0) d0 = g.a(s);
                break;
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!announced && index < playlist.size()) {
                announced = true;
                for (v0_2 l : v) l.k(playlist.get(index), 3);
            }
            for (v0_2 l : v) {
                l.w(3);
                l.o(tracks);
            }
            List<?> names = (List<?>) renderers.e.invoke(List.of("OMX.vendor.video.decoder.hw", "c2.android.avc.decoder", "OMX.google.h264.decoder"));
            decoder = names.isEmpty() ? null : (String) names.get(0);
            i5.a_2 t = new i5.a_2(SystemClock.elapsedRealtime());
            for (i5.b_2 l : B.o) {
                l.i(t, decoder);
                l.j(t, decoder);
            }
        });
    }

    public void t0() {
        state = 1;
        for (v0_2 l : v) l.w(1);
    }

    public void seekToNextMediaItem() {
        if (index + 1 < playlist.size()) {
            index++;
            position = 0;
            announced = true;
            for (v0_2 l : v) l.k(playlist.get(index), 1);
        }
    }
}
