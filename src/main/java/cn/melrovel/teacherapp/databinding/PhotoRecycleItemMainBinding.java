/*
 * Binds a list-item layout with a photo header row, a status view, a class label and a nested
 * RecyclerView, and exposes those views as public fields for the caller to fill directly. An
 * AlbumListBean.ListBean can be attached with setBean or setVariable(2, ...), but it is only
 * stored for getBean. Storing it sets no dirty bit and requests no rebind. executeBindings reads
 * nothing from it and only clears mDirtyFlags. Instances come from the inflate overloads or bind,
 * and each of them ends in the constructor.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.AlbumListBean;

public class PhotoRecycleItemMainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclePicture;
    @NonNull
    public final TextView tvClass;
    @NonNull
    public final View viewStatus;
    @Nullable
    private AlbumListBean.ListBean mBean;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout rlPhoto;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All four child views are found by id; only the root in slot 0 comes from a binding tag.
        sViewsWithIds.put(R.id.rl_photo, 1);
        sViewsWithIds.put(R.id.view_status, 2);
        sViewsWithIds.put(R.id.tv_class, 3);
        sViewsWithIds.put(R.id.recycle_picture, 4);
    }

    public PhotoRecycleItemMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclePicture = (RecyclerView) bindings[4];
        this.rlPhoto = (RelativeLayout) bindings[1];
        this.tvClass = (TextView) bindings[3];
        this.viewStatus = (View) bindings[2];
        setRootTag(root);
        // Sets the flags to 2 and schedules a pass. That pass only clears them, so
        // hasPendingBindings turns false afterwards.
        invalidateAll();
    }

    @NonNull
    public static PhotoRecycleItemMainBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoRecycleItemMainBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent bindingComponent) {

        return bind(inflater.inflate(R.layout.photo_recycle_item_main, null, false),
                bindingComponent);
    }

    @NonNull
    public static PhotoRecycleItemMainBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoRecycleItemMainBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        return (PhotoRecycleItemMainBinding) DataBindingUtil.inflate(inflater,
                R.layout.photo_recycle_item_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PhotoRecycleItemMainBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoRecycleItemMainBinding bind(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {

        // Guards the casts in the constructor: a view from any other layout fails here with a
        // RuntimeException.
        if (!"layout/photo_recycle_item_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoRecycleItemMainBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Variable id 2 is the only one handled; other ids return false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (2 == variableId) {
            setBean((AlbumListBean.ListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable AlbumListBean.ListBean Bean) {

        // Plain assignment: unlike setters that mark flags, this triggers no rebind and no
        // property notification.
        this.mBean = Bean;
    }

    @Nullable
    public AlbumListBean.ListBean getBean() {

        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // There are no observed fields, so every change report is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            // Nothing is bound after the snapshot, so a pass only resets the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
