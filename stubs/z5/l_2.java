// Stand-in for the extractors factory.
package z5;

public class l_2 {}
