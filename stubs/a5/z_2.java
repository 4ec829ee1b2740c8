// Stand-in for the media item's clipping builder.
package a5;

public class z_2 {}
