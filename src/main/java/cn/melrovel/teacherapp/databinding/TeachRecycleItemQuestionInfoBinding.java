/*
 * Fills a question list item from a TeachQuestionInfoBean: the head portrait goes into ivHeader,
 * and the nickname, title and description go into three text views, while tvBottomInfo is exposed
 * by ID only. bind checks the root tag, and the constructor maps six views into slots and marks a
 * full refresh. setBean and invalidateAll set bits in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings later reads and clears those bits and writes the four values
 * when a watched bit is set.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melrovel.teacherapp.R;

public class TeachRecycleItemQuestionInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_bottom_info, 5);
    }
    @NonNull
    public final android.widget.ImageView ivHeader;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvBottomInfo;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Nullable
    private cn.melrovel.teacherapp.module.teach.model.TeachQuestionInfoBean mBean;

    public TeachRecycleItemQuestionInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots, 0 to 5, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivHeader = (android.widget.ImageView) bindings[1];
        this.ivHeader.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBottomInfo = (android.widget.TextView) bindings[5];
        this.tvContent = (android.widget.TextView) bindings[4];
        this.tvContent.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[2];
        this.tvNickname.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value, so the first pass runs and writes nulls even before
        // setBean is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which may drop a pending 0x1, but both bits fall within the 0x3
                // mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 maps to this layout; other ids return false with no change.
        if (2 == variableId) {
            setBean((cn.melrovel.teacherapp.module.teach.model.TeachQuestionInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Takes the same bean type as the question-detail header's setBean, so one
     * TeachQuestionInfoBean can feed both layouts. Null is accepted and blanks the four views on
     * the next pass; ORed bits merge repeated calls into one rebind.
     */
    public void setBean(@Nullable cn.melrovel.teacherapp.module.teach.model.TeachQuestionInfoBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public cn.melrovel.teacherapp.module.teach.model.TeachQuestionInfoBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a setBean during the pass survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanNickName = null;
        java.lang.String beanDescription = null;
        java.lang.String beanTitle = null;
        java.lang.String beanHeadPortrait = null;
        cn.melrovel.teacherapp.module.teach.model.TeachQuestionInfoBean bean = mBean;

        // After setBean the flags are 0x1, and 0x1 & 0x3 = 1, so the bean is read; after
        // construction alone, 0x2 & 0x3 = 2 also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the four locals stay null, and every bound view is set to null.
                if (bean != null) {
                    // read bean.nickName
                    beanNickName = bean.getNickName();
                    // read bean.description
                    beanDescription = bean.getDescription();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.headPortrait
                    beanHeadPortrait = bean.getHeadPortrait();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            cn.melrovel.teacherapp.utils.ImageLoadUtil.showHeader(this.ivHeader, beanHeadPortrait);
            // tvContent shows the bean's description, while the detail header uses no description
            // at all.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, beanDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, beanNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }

    @NonNull
    public static TeachRecycleItemQuestionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachRecycleItemQuestionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TeachRecycleItemQuestionInfoBinding>inflate(inflater, R.layout.teach_recycle_item_question_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TeachRecycleItemQuestionInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachRecycleItemQuestionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from a parent, then routes the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.teach_recycle_item_question_info, null, false), bindingComponent);
    }
    @NonNull
    public static TeachRecycleItemQuestionInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachRecycleItemQuestionInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or one without a tag, throws here before any slot is cast.
        if (!"layout/teach_recycle_item_question_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachRecycleItemQuestionInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
