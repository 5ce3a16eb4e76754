// Stands in for androidx.databinding.library.baseAdapters.BR, the BR of the data-binding base-adapters
// library (not served on Maven Central): only the "all properties" id.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
