package intrinsics

/** The check the settings screen makes before reading a late-set property. */
object KotlinChecks {
    @JvmStatic
    fun throwUninitialized(propertyName: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
}
