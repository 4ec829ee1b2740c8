// Stand-in for the media item's live configuration builder.
package a5;

public class c0_2 {}
