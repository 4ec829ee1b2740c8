// Stand-in for the buffer allocator.
package v5;

public class e_2 {}
