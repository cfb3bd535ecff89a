// Stand-in for the mapper the data-binding build generates for the runtime's baseAdapters
// library: that library has no data-binding layouts, so it maps none.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
