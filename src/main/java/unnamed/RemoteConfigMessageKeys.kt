package unnamed

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

// The stored remote message: its code, title, text and link, whether it is active, and when it
// was written.

val RemoteConfigManager.Companion.codeKey get() = intPreferencesKey("message_code")
val RemoteConfigManager.Companion.titleKey get() = stringPreferencesKey("message_title")
val RemoteConfigManager.Companion.messageKey get() = stringPreferencesKey("message_text")
val RemoteConfigManager.Companion.linkKey get() = stringPreferencesKey("message_link")
val RemoteConfigManager.Companion.activeKey get() = stringPreferencesKey("message_active")
val RemoteConfigManager.Companion.updatedAtKey get() = longPreferencesKey("message_updated_at")
