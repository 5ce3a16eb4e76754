package app.util.resources;

/** Supplies a configuration value. */
public interface ValueSupplier {
    Object getConfig();
}
