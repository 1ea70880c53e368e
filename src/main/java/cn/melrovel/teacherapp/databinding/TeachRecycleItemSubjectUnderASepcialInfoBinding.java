/*
 * Presents one subject row whose cover URL, lesson type and title come from a
 * TeachSubjectDetailBean. The sharer, update-time and file/question-count views are exposed by id
 * only, and this binding writes nothing to them. setBean sets bit 0x1 and schedules a rebind;
 * executeBindings reads all three bean values together and applies them whenever 0x1 or the
 * full-rebind bit 0x2 is set.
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
import cn.melrovel.teacherapp.module.teach.model.TeachSubjectDetailBean;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

/**
 * Binds one subject row of a special (also inflated plainly by the search results): the bean
 * gives the cover, lesson type and title; the adapters set the sharer, update time and counts.
 */
public class TeachRecycleItemSubjectUnderASepcialInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes; the three views without expressions are found by id at indices 4 to 6,
        // while the cover, type and title (1 to 3) are found by binding tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sharer, 4);
        sViewsWithIds.put(R.id.tv_update_time, 5);
        sViewsWithIds.put(R.id.tv_file_que_count, 6);
    }

    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvFileQueCount;
    @NonNull
    public final TextView tvSharer;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvUpdateTime;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private TeachSubjectDetailBean mBean;
    /**
     * Dirty bits: 0x1 = bean set, 0x2 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public TeachRecycleItemSubjectUnderASepcialInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: edits inside the bound bean appear only after another setBean or
        // an invalidation.
        super(bindingComponent, root, 0);
        // Seven slots: root 0, cover 1, type 2, title 3, sharer 4, update time 5, file/question
        // count 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivCover = (ImageView) bindings[1];
        // Tags are cleared only on views that were found by binding tag; the id-only views have
        // none.
        this.ivCover.setTag(null);
        this.tvFileQueCount = (TextView) bindings[6];
        this.tvSharer = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.tvType = (TextView) bindings[2];
        this.tvType.setTag(null);
        this.tvUpdateTime = (TextView) bindings[5];
        setRootTag(root);
        // With the flags at 0x2, the first pass writes the type and title and calls the image
        // loader even if no bean has been set yet.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2, inside the 0x3 mask, so the next pass reapplies every
     * bean-driven value.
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
     * Variable id 2 selects setBean; other ids return false, and a non-TeachSubjectDetailBean
     * object with id 2 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setBean((TeachSubjectDetailBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Views change on the next rebind pass, not during this call. Example: flags of 0x2 after
     * construction become 0x3; executeBindings then snapshots 0x3, resets the flags to 0 and sets
     * the type, title and cover.
     */
    public void setBean(@Nullable TeachSubjectDetailBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 matches the id that setVariable maps to the bean, so listeners on that id
        // are told the bean changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public TeachSubjectDetailBean getBean() {
        return mBean;
    }

    /**
     * Returns false for every slot, because nothing is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and zeroes the flags under the lock, so a setBean arriving mid-pass is kept for
     * the next pass; the bean is copied to a local once, so all three values come from the same
     * object.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeachSubjectDetailBean bean = mBean;
        String beanLessonType = null;
        String beanTitle = null;
        String beanCoverUrl = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean, all three stay null: both TextViews are set to null and
            // showActionImg is given a null URL, so a recycled row drops the previous subject's
            // values.
            if (bean != null) {
                beanLessonType = bean.getLessonType();
                beanTitle = bean.getTitle();
                beanCoverUrl = bean.getCoverUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvType, beanLessonType);
            TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
            // Called on every pass with 0x1 or 0x2 set, whether or not the URL changed.
            ImageLoadUtil.showActionImg(this.ivCover, beanCoverUrl);
        }
    }

    /**
     * Default-component form of the three-argument inflate.
     */
    @NonNull
    public static TeachRecycleItemSubjectUnderASepcialInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates teach_recycle_item_subject_under_a_sepcial_info and returns this
     * binding; with attachToRoot false, root is used only for layout parameters.
     */
    @NonNull
    public static TeachRecycleItemSubjectUnderASepcialInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TeachRecycleItemSubjectUnderASepcialInfoBinding>inflate(inflater, R.layout.teach_recycle_item_subject_under_a_sepcial_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TeachRecycleItemSubjectUnderASepcialInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the XML root's layout parameters are not applied, and hands the
     * view to bind for the tag check.
     */
    @NonNull
    public static TeachRecycleItemSubjectUnderASepcialInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.teach_recycle_item_subject_under_a_sepcial_info, null, false), bindingComponent);
    }

    @NonNull
    public static TeachRecycleItemSubjectUnderASepcialInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Requires the root tag layout/teach_recycle_item_subject_under_a_sepcial_info_0; a different
     * tag, or the null the constructor leaves after a first bind, throws a RuntimeException that
     * reports the tag.
     */
    @NonNull
    public static TeachRecycleItemSubjectUnderASepcialInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/teach_recycle_item_subject_under_a_sepcial_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachRecycleItemSubjectUnderASepcialInfoBinding(bindingComponent, view);
    }
}
