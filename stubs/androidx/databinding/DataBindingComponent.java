// Stands in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
// generates for an app. This app declares no component-scoped binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
