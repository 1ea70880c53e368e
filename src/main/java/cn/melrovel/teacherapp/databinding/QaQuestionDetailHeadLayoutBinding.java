/*
 * Connects the question detail header layout to a QAQuestionInfoBean and an activity reference.
 * The static inflate and bind methods produce an instance, the constructor maps the layout's views
 * into public fields, and setBean records a change in mDirtyFlags and requests a rebind. When that
 * rebind runs, executeBindings copies the bean's head portrait, nickname, title and description
 * into ivHeader and three text views. mDirtyFlags is the state shared by the setters,
 * invalidateAll, hasPendingBindings and executeBindings, and each method that reads or writes it
 * holds the instance lock while doing so.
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
import cn.melrovel.teacherapp.module.qa.view.activity.QAQuestionDetailActivity;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

public class QaQuestionDetailHeadLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no bean value to slots 5 to 11 of the bindings array; slots
     * 0 to 4, the root and the four bean-bound views, are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_expand, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_collect_que, 7);
        sViewsWithIds.put(R.id.ll_sort, 8);
        sViewsWithIds.put(R.id.tv_sort_type, 9);
        sViewsWithIds.put(R.id.iv_arrow, 10);
        sViewsWithIds.put(R.id.tv_answer_count, 11);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.ImageView ivExpand;
    @NonNull
    public final android.widget.ImageView ivHeader;
    @NonNull
    public final android.widget.RelativeLayout llSort;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAnswerCount;
    @NonNull
    public final android.widget.TextView tvCollectQue;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvSortType;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private QAQuestionDetailActivity mActivity;
    /**
     * Bean whose fields fill the header; null is allowed and leaves every bound view with a null
     * value on the next pass.
     */
    @Nullable
    private QAQuestionInfoBean mBean;

    /**
     * Passes 0 observed fields to the superclass, pulls 12 view slots out of root and casts each
     * to its widget type, so a layout with different widget types fails here with
     * ClassCastException. The closing invalidateAll leaves a full pass pending, so the views are
     * written once even before any bean is set.
     */
    public QaQuestionDetailHeadLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivArrow = (android.widget.ImageView) bindings[10];
        this.ivExpand = (android.widget.ImageView) bindings[5];
        this.ivHeader = (android.widget.ImageView) bindings[1];
        // Only the views that receive bean values, plus the root below, have their tags reset
        // after mapping; id-only views such as ivArrow keep theirs.
        this.ivHeader.setTag(null);
        this.llSort = (android.widget.RelativeLayout) bindings[8];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAnswerCount = (android.widget.TextView) bindings[11];
        this.tvCollectQue = (android.widget.TextView) bindings[7];
        this.tvContent = (android.widget.TextView) bindings[4];
        this.tvContent.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[2];
        this.tvNickname.setTag(null);
        this.tvSortType = (android.widget.TextView) bindings[9];
        this.tvTime = (android.widget.TextView) bindings[6];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        // Records this binding on root so it can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x4, the full-rebind bit; executeBindings tests 0x6,
     * and 0x4 & 0x6 = 0x4 gives the same refresh a bean change does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from the moment a setter or invalidateAll runs until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Dispatches by id: 1 goes to setActivity, 2 to setBean, and any other id is ignored and
     * reported as false. A value of the wrong type for id 1 or 2 throws ClassCastException from
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((QAQuestionDetailActivity) variable);
        }
        else if (2 == variableId) {
            setBean((QAQuestionInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no flag is set, no rebind is requested and executeBindings does
     * not read it, so changing it alone refreshes no view.
     */
    public void setActivity(@Nullable QAQuestionDetailActivity Activity) {
        this.mActivity = Activity;
    }
    @Nullable
    public QAQuestionDetailActivity getActivity() {
        return mActivity;
    }

    /**
     * Sets bit 0x2 under the lock, notifies listeners of property 2 (the id setVariable routes
     * here) and schedules a rebind. Example: clean flags 0 become 0x2, and 0x2 & 0x6 = 0x2 lets
     * the next pass rewrite all four views.
     */
    public void setBean(@Nullable QAQuestionInfoBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public QAQuestionInfoBean getBean() {
        return mBean;
    }

    /**
     * The constructor registers 0 observed fields, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step, so a setBean arriving mid-pass sets a fresh
     * bit and gets its own pass instead of being lost. The bean is read once into a local, so all
     * four getters come from the same object.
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
        java.lang.String beanHeadPortrait = null;
        java.lang.String beanTitle = null;

        // With a null bean the four strings stay null and are still pushed to the views below.
        if ((dirtyFlags & 0x6L) != 0) {
                if (bean != null) {
                    // read bean.description
                    beanDescription = bean.getDescription();
                    // read bean.nickName
                    beanNickName = bean.getNickName();
                    // read bean.headPortrait
                    beanHeadPortrait = bean.getHeadPortrait();
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
        }
        // Uses the same mask as the read above, so the views are written exactly when the values
        // were refreshed.
        if ((dirtyFlags & 0x6L) != 0) {

            // The raw portrait string, possibly null, is handed to ImageLoadUtil along with the
            // target view.
            ImageLoadUtil.showHeader(this.ivHeader, beanHeadPortrait);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, beanDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, beanNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }
    /**
     * Holds the pending-work bits: 0x2 for the bean and 0x4 for a full rebind. The all-ones
     * initializer runs right after super returns and is replaced by invalidateAll before the
     * constructor finishes.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/


    @NonNull
    public static QaQuestionDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component; the parent and attachToRoot go straight through.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QaQuestionDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it; with attachToRoot
        // true the view is also added to root.
        return (QaQuestionDetailHeadLayoutBinding)DataBindingUtil.<QaQuestionDetailHeadLayoutBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.qa_question_detail_head_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static QaQuestionDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QaQuestionDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the parent's layout params are not applied, then passes
        // the view through bind for its tag check.
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.qa_question_detail_head_layout, null, false), bindingComponent);
    }
    @NonNull
    public static QaQuestionDetailHeadLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QaQuestionDetailHeadLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's tag string. Any other tag, or null,
        // throws a RuntimeException that names the tag found, for example a view inflated from a
        // different layout.
        if (!"layout/qa_question_detail_head_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QaQuestionDetailHeadLayoutBinding(bindingComponent, view);
    }
}
