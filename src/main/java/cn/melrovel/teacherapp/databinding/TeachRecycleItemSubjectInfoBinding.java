/*
 * Presents one subject row: the bound DatasBean gives the title text and a cover URL, which is
 * handed to ImageLoadUtil.showActionImg. The nickname and file-count views are only exposed by id
 * and receive no value from this binding. setBean sets bit 0x1 and schedules a rebind;
 * executeBindings applies both values whenever 0x1 or the full-rebind bit 0x2 is set.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.teach.model.TeachSubjectListBean.DatasBean;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

/**
 * Binds one recommended subject row: the bean gives the cover and title; the adapter sets the
 * sharer and the file/question counts.
 */
public class TeachRecycleItemSubjectInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only views without expressions are found by id, at indices 3 and 4; the cover (1) and
        // title (2) are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.tv_file_count, 4);
    }

    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvFileCount;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private DatasBean mBean;
    /**
     * Dirty bits: 0x1 = bean set, 0x2 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public TeachRecycleItemSubjectInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, so a changed title or cover inside the same bean is not shown until
        // setBean is called again or the binding is invalidated.
        super(bindingComponent, root, 0);
        // Five slots: root 0, cover 1, title 2, nickname 3, file count 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivCover = (ImageView) bindings[1];
        // The cover and title tags are cleared once mapped; the id-only views at 3 and 4 carry no
        // binding tag to clear.
        this.ivCover.setTag(null);
        this.tvFileCount = (TextView) bindings[4];
        this.tvNickname = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass sets the title and calls showActionImg even
        // while the bean is still null.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2, which falls inside the 0x3 mask, so both the title and the
     * cover are applied again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    /**
     * Id 2 maps to setBean; any other id returns false, and a wrong type with id 2 throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setBean((DatasBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Does not update views directly: it sets bit 0x1, notifies property 2 and schedules a pass.
     * Example: flags of 0x2 after construction become 0x3; the pass snapshots 0x3, resets the
     * flags to 0 and applies both values.
     */
    public void setBean(@Nullable DatasBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public DatasBean getBean() {
        return mBean;
    }

    /**
     * No observed fields, so nothing ever requests a rebind through this path.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, then reads the title and cover URL together
     * when 0x1 or 0x2 is set; a null bean leaves both null, clearing the title and passing a null
     * URL to the image call.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DatasBean bean = mBean;
        String beanTitle = null;
        String beanCoverUrl = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (bean != null) {
                beanTitle = bean.getTitle();
                beanCoverUrl = bean.getCoverUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
            // Called on every pass that has either bit set, even if the URL is unchanged.
            ImageLoadUtil.showActionImg(this.ivCover, beanCoverUrl);
        }
    }

    /**
     * Default-component form of the three-argument inflate.
     */
    @NonNull
    public static TeachRecycleItemSubjectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates teach_recycle_item_subject_info and returns this binding; root
     * supplies layout parameters when attachToRoot is false.
     */
    @NonNull
    public static TeachRecycleItemSubjectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TeachRecycleItemSubjectInfoBinding>inflate(inflater, R.layout.teach_recycle_item_subject_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TeachRecycleItemSubjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the XML layout parameters are dropped, and then validates the
     * result in bind.
     */
    @NonNull
    public static TeachRecycleItemSubjectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.teach_recycle_item_subject_info, null, false), bindingComponent);
    }

    @NonNull
    public static TeachRecycleItemSubjectInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must be tagged layout/teach_recycle_item_subject_info_0; any other tag, including
     * null after an earlier bind of the same view, throws a RuntimeException that reports the tag
     * found.
     */
    @NonNull
    public static TeachRecycleItemSubjectInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/teach_recycle_item_subject_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachRecycleItemSubjectInfoBinding(bindingComponent, view);
    }
}
