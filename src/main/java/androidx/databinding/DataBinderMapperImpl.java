package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates: it merges the mappers of the modules, here
 * only the app's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only the app's own mapper is added, so only its layouts resolve.
    addMapper(new com.ixdarix.yykywd.DataBinderMapperImpl());
  }
}
