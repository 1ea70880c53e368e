package cn.melrovel.teacherapp.adapter;

import android.view.View;

import cn.melrovel.teacherapp.ui.view.FlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Description：TagFlowLayout 的标签适配器：给出每个标签的 View，以及预先选中的位置.
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    /** Told by the layout it feeds, so a data or selection change redraws the tags. */
    public interface OnDataChangedListener {
        void onChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * Makes exactly these positions the selected ones and redraws the layout. The set is copied,
     * so the caller may go on changing its own.
     */
    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    public Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Called when the tag at position becomes selected; the view is the one from getView. */
    public void onSelected(int position, View view) {
    }

    /** Called when the tag at position stops being selected. */
    public void unSelected(int position, View view) {
    }

    /** Whether the item starts selected when the tags are drawn. */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
