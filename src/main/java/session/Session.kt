/*
 * The getters read the preferences on each access, so they follow login and logout; a non-null
 * access token counts as logged in.
 */
package session

import app.preferences.AppPreferences

/**
 * The login as stored in the preferences.
 */
class Session(private val prefs: AppPreferences) {
    val isLoggedIn get() = prefs.accessToken.value != null
    val userId get() = prefs.userId.value
    val userName get() = prefs.userName.value
    val token get() = prefs.accessToken.value
    val serverId get() = prefs.serverId.value
}
