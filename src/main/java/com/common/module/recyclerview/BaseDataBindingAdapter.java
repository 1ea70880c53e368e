package com.common.module.recyclerview;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T whose rows all use one data-bound layout (getLayoutId()).
 * Subclasses fill a row in bindData; a row click is reported to {@link #listener}, which
 * subclasses call with the row's binding and position.
 */
public abstract class BaseDataBindingAdapter<T, VB extends ViewDataBinding> extends RecyclerView.Adapter<BaseDataBindingAdapter.BindingHolder<VB>> {

    protected final List<T> data = new ArrayList<>();
    protected OnItemClickListener<VB> listener;

    public abstract int getLayoutId();

    protected abstract void bindData(VB binding, T bean, int position);

    public void setOnItemClickListener(OnItemClickListener<VB> listener) {
        this.listener = listener;
    }

    /**
     * Replaces the rows with the given list (null clears them).
     */
    public void refresh(List<T> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the given rows after the current ones.
     */
    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = this.data.size();
        this.data.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Removes every row.
     */
    public void clear() {
        refresh(null);
    }

    public List<T> getData() {
        return data;
    }

    @NonNull
    @Override
    public BindingHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VB binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<VB> holder, int position) {
        bindData(holder.binding, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class BindingHolder<VB extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final VB binding;

        public BindingHolder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
