package app.preferences

import android.content.Context
import com.example.jellyclient2025.api.LoginResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's settings and login, kept in SharedPreferences; each key is read as a StateFlow.
 */
class AppPreferences(context: Context) {
    private val store = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    val uiLanguage: StateFlow<String?> = MutableStateFlow(store.getString("ui_language", null))
    val storedSetting: StateFlow<String?> = MutableStateFlow(store.getString("stored_setting", null))
    val language: StateFlow<String?> = MutableStateFlow(store.getString("language", null))

    /** Stereo output. */
    val optionEnabled = MutableStateFlow(store.getBoolean("stereo", false))

    /** Audio passthrough. */
    val secondOptionEnabled = MutableStateFlow(store.getBoolean("passthrough", false))

    /** Refresh-rate matching. */
    val r = MutableStateFlow(store.getBoolean("refresh_rate", false))

    val lastSearchQuery = MutableStateFlow(store.getString("last_search", "")!!)

    val userName = MutableStateFlow(store.getString("user_name", null))
    val accessToken = MutableStateFlow(store.getString("access_token", null))
    val userId = MutableStateFlow(store.getLong("user_id", 0L))
    val serverId = MutableStateFlow(store.getString("server_id", null))

    fun setOptionEnabled(enabled: Boolean) = setFlag(optionEnabled, "stereo", enabled)

    fun setSecondOptionEnabled(enabled: Boolean) = setFlag(secondOptionEnabled, "passthrough", enabled)

    fun setRefreshRateMatching(enabled: Boolean) = setFlag(r, "refresh_rate", enabled)

    suspend fun saveLastSearchQuery(query: String) {
        store.edit().putString("last_search", query).apply()
        lastSearchQuery.value = query
    }

    fun saveLogin(login: LoginResult) {
        store.edit().putString("user_name", login.userName).putString("access_token", login.accessToken)
            .putLong("user_id", login.userId).putString("server_id", login.serverId).apply()
        userName.value = login.userName
        accessToken.value = login.accessToken
        userId.value = login.userId
        serverId.value = login.serverId
    }

    fun clearLogin() {
        store.edit().remove("user_name").remove("access_token").remove("user_id").remove("server_id").apply()
        userName.value = null
        accessToken.value = null
        userId.value = 0L
        serverId.value = null
    }

    private fun setFlag(flow: MutableStateFlow<Boolean>, key: String, enabled: Boolean) {
        store.edit().putBoolean(key, enabled).apply()
        flow.value = enabled
    }
}
