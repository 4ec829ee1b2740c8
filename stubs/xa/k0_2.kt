// Stand-in for the library's Dispatchers holder: a is the default dispatcher.
package xa

object k0_2 {
    @JvmField val a = eb.e_2()
}
