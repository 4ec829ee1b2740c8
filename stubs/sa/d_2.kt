// Stand-in for a Kotlin property reference.
package sa

class d_2
