/*
 * Binds a question row to a QAQuestionInfoBean, writing the portrait through ImageLoadUtil and the
 * nickname, title and description into three text views. Callers get an instance from inflate or
 * bind and then call setBean, which sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later clears the bits and reads the bean. tvBottomInfo is only mapped by id and
 * is not written by this class.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.qa.model.QAQuestionInfoBean;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

public class QaRecycleItemQuestionInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts tv_bottom_info in slot 5 of the six-slot array; slots 0 to 4 hold the root and the four
     * bean-bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_bottom_info, 5);
    }
    // views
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
    // variables
    @Nullable
    private QAQuestionInfoBean mBean;

    /**
     * Maps six slots and casts each to its widget type, so a layout with different widget types
     * fails here with ClassCastException. Only slots 0 to 4 have their tags reset, and
     * invalidateAll leaves a first pass pending.
     */
    public QaRecycleItemQuestionInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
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
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2, dropping any pending 0x1, since a full pass rewrites the same
     * views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Id 2 is cast to QAQuestionInfoBean and stored; any other id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setBean((QAQuestionInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean, ORs in bit 0x1 under the lock, notifies property 2 and schedules a rebind.
     * Example: clean flags 0 become 0x1, and 0x1 & 0x3 = 0x1 lets the next pass run.
     */
    public void setBean(@Nullable QAQuestionInfoBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public QAQuestionInfoBean getBean() {
        return mBean;
    }

    /**
     * Returns false because the constructor registers 0 observed fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and zeroed in one locked step, so a setBean during the pass sets a new bit
     * and triggers a later pass. The bean is read once into a local, so all four getters come from
     * the same object.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanDescription = null;
        cn.melrovel.teacherapp.module.qa.model.QAQuestionInfoBean bean = mBean;
        java.lang.String beanNickName = null;
        java.lang.String beanTitle = null;
        java.lang.String beanHeadPortrait = null;

        // When bean is null the four strings remain null and are still written, clearing the texts
        // and passing null to ImageLoadUtil.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.description
                    beanDescription = bean.getDescription();
                    // read bean.nickName
                    beanNickName = bean.getNickName();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.headPortrait
                    beanHeadPortrait = bean.getHeadPortrait();
                }
        }
        // Uses the same mask as the read above, so the views are written exactly when the values
        // were refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoadUtil.showHeader(this.ivHeader, beanHeadPortrait);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, beanDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, beanNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }
    /**
     * Holds the pending-work bits: 0x1 for the bean and 0x2 for a full rebind. The all-ones start
     * value lasts only until the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/


    @NonNull
    public static QaRecycleItemQuestionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QaRecycleItemQuestionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (QaRecycleItemQuestionInfoBinding)DataBindingUtil.<QaRecycleItemQuestionInfoBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.qa_recycle_item_question_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static QaRecycleItemQuestionInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QaRecycleItemQuestionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.qa_recycle_item_question_info, null, false), bindingComponent);
    }
    @NonNull
    public static QaRecycleItemQuestionInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QaRecycleItemQuestionInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException with the found tag when the view was not inflated from this
        // layout or its tag is null.
        if (!"layout/qa_recycle_item_question_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QaRecycleItemQuestionInfoBinding(bindingComponent, view);
    }
}
