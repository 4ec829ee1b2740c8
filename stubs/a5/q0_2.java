// Stand-in for the playback exception.
package a5;

public class q0_2 extends Exception {
    public final int j;

    public q0_2(String message, Throwable cause, int code, long timestampMs) {
        super(message, cause);
        j = code;
    }

    /**
     * Names only these four codes; Media3 names every defined code.
     */
    public String a() {
        return switch (j) {
            case 4001 -> "ERROR_CODE_DECODER_INIT_FAILED";
            case 4003 -> "ERROR_CODE_DECODING_FAILED";
            case 5001 -> "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
            case 5002 -> "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
            default -> "invalid error code";
        };
    }
}
