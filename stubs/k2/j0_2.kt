// Stand-in for a Compose list item.
package k2

class j0_2
