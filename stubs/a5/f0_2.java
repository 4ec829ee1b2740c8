// Stand-in for the media item's request metadata.
package a5;

public class f0_2 {
    public static final f0_2 a = new f0_2();
}
