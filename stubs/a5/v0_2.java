// Stand-in for the player listener.
package a5;

public interface v0_2 {
    default void a(n1_2 videoSize) {}
    default void c(q0_2 error) {}
    default void k(h0_2 item, int reason) {}
    default void o(j1_2 tracks) {}
    default void w(int state) {}
}
