/*
 * Builds a merged data-binding mapper that delegates to one app-package mapper.
 */
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dallatia.camviewplus.DataBinderMapperImpl());
  }
}
