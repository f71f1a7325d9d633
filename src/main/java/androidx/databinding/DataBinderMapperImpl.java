package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the mapper DataBindingUtil loads, joining
 * the per-package mappers (each brings its own dependencies through collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenrivo.cehomemodel.DataBinderMapperImpl());
    addMapper(new com.fenrivo.ownerservice.DataBinderMapperImpl());
    addMapper(new com.quavelia.cehomeinformation.DataBinderMapperImpl());
    addMapper(new com.fenrivo.job.DataBinderMapperImpl());
  }
}
