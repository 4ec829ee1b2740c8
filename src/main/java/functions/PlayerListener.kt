/*
 * A fun interface, so a plain lambda such as { finish() } fits.
 */
package functions

/** Closes the player screen. */
fun interface PlayerListener {
    fun close()
}
