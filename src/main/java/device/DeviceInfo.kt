package device

/** Facts about this device and build shown on the login screen. */
data class DeviceInfo(val versionName: String)
