/*
 * Reads the first value of one preference flow, chosen by kind; the result is untyped, so callers
 * must cast it.
 */
package app.search

import kotlinx.coroutines.flow.firstOrNull
import app.preferences.AppPreferences

internal class PrefsReadJob(private val kind: Int, private val prefs: AppPreferences) {
  suspend fun run(): Any? = when (kind) {
        0 -> prefs.uiLanguage.firstOrNull() ?: "de"
        // Absent flags read as false.
        1 -> prefs.optionEnabled.firstOrNull() == true
        2 -> prefs.secondOptionEnabled.firstOrNull() == true
        3 -> prefs.storedSetting.firstOrNull()
        else -> prefs.language.firstOrNull()
    }
}
