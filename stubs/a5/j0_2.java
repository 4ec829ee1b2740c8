// Stand-in for the media metadata builder.
package a5;

public class j0_2 {
    public CharSequence a, e;
}
