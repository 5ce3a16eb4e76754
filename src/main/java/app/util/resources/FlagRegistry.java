package app.util.resources;

/**
 * Holds the configuration flags that {@link ValueSupplier#getConfig()} hands out; none is set
 * until something registers them.
 */
public final class FlagRegistry {
    public static volatile Object flags;

    private FlagRegistry() {}
}
