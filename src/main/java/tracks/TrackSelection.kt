/*
 * Carries the one override that Control stores in the player's builder.
 */
package tracks

import a5.e1_2

class TrackSelection(val override: e1_2)
