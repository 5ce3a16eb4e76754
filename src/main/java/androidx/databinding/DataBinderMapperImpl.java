// The app's merged data-binding mapper, which the data-binding compiler generates for each app (the
// runtime's DataBindingUtil builds every binding through it). It registers the app module's mapper,
// whose collectDependencies() brings in the other modules' mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jalvavia.mytv.DataBinderMapperImpl());
    }
}
