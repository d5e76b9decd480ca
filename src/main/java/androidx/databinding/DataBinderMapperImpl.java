package androidx.databinding;

/**
 * What the data binding compiler generates for the app: DataBindingUtil looks this class up by
 * name, and it hands every layout on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.common.myfont.DataBinderMapperImpl());
    }
}
