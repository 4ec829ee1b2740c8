// Stand-in for the player id.
package i5;

public class k {
    public static final k c = new k();
    public final String a = "";
}
