/*
 * Adds the app's own mapper to the merged mapper once, when the constructor runs.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks up by this name: it joins the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ellaro.base.DataBinderMapperImpl());
  }
}
