// Stand-in for a Compose draw scope receiver.
package b3

class j0_2
