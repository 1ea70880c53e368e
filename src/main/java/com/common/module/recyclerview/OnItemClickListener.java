package com.common.module.recyclerview;

import android.databinding.ViewDataBinding;

/**
 * Row click of a BaseDataBindingAdapter: the row's binding and its position in the adapter's data.
 */
public interface OnItemClickListener<VB extends ViewDataBinding> {
    void onClick(VB binding, int position);
}
