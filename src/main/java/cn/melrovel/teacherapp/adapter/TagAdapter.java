package cn.melrovel.teacherapp.adapter;

import android.view.View;

import cn.melrovel.teacherapp.ui.view.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Data and selection of a TagFlowLayout: one tag view per entry, made by getView. The positions
 * given to setSelectedList are copied and are the ones the layout shows checked when it (re)builds
 * its tags; each change of data or selection is passed to the layout through the
 * OnDataChangedListener it registers. onSelected/unSelected are called by the layout when a tag
 * gets or loses its check, and setSelected lets a subclass check an entry from its data.
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;
    private final HashSet<Integer> mCheckedPosList = new HashSet<>();

    public TagAdapter(List<T> datas) {
        mTagDatas = datas != null ? datas : new ArrayList<T>();
    }

    public TagAdapter(T[] datas) {
        mTagDatas = datas != null ? new ArrayList<>(Arrays.asList(datas)) : new ArrayList<T>();
    }

    /**
     * Set by the TagFlowLayout that shows this adapter.
     */
    public interface OnDataChangedListener {
        void onChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * Positions shown checked from now on; replaces the earlier ones.
     */
    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        if (positions != null) {
            for (int pos : positions) {
                set.add(pos);
            }
        }
        setSelectedList(set);
    }

    /**
     * Positions shown checked from now on; replaces the earlier ones. The set is copied, so the
     * caller may change or clear it afterwards.
     */
    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    /**
     * The positions last given to setSelectedList.
     */
    public HashSet<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    /**
     * Tells the layout to build its tags again.
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * The tag view for an entry; parent is only for the layout parameters, don't attach to it.
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Called by the layout when the tag at position gets checked. Does nothing here.
     */
    public void onSelected(int position, View view) {
    }

    /**
     * Called by the layout when the tag at position loses its check. Does nothing here.
     */
    public void unSelected(int position, View view) {
    }

    /**
     * Whether the entry starts checked even when it is not in the pre-checked positions; false
     * here.
     */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
