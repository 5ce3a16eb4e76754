package setting

/** A row of the settings list: its title. */
data class SettingItem(@JvmField val title: String)
