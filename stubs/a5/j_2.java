// Stand-in for the abstract base player.
package a5;

public abstract class j_2 {
    public abstract void B(int command, long positionMs);
}
