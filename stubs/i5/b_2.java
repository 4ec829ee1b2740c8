// Stand-in for the analytics listener.
package i5;

public interface b_2 {
    default void i(a_2 eventTime, String decoderName) {}
    default void j(a_2 eventTime, Object output) {}
}
