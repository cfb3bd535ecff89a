// Stand-in for the mapper the data-binding build generates for BaseRecyclerViewAdapterHelper (its
// served jar has none): that library has no data-binding layouts, so it maps none.
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
