/*
 * Connects the views of the question-detail header layout to a TeachQuestionInfoBean, loading the
 * bean's head portrait into ivHeader and its nickname and title into two text views. The static
 * bind and inflate methods check the root tag and build an instance, whose constructor maps the
 * view tree into slots and marks everything dirty. setBean and invalidateAll set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and clears
 * those bits, and pushes the bean's fields into the views only when a bit it watches is set.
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
import cn.melrovel.teacherapp.module.teach.view.activity.TeachQuestionDetailActivity;

public class TeachQuestionDetailHeadLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.iv_expand, 6);
        sViewsWithIds.put(R.id.ll_sort, 7);
        sViewsWithIds.put(R.id.tv_sort_type, 8);
        sViewsWithIds.put(R.id.iv_arrow, 9);
        sViewsWithIds.put(R.id.tv_answer_count, 10);
    }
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
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvSortType;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Nullable
    private TeachQuestionDetailActivity mActivity;
    @Nullable
    private cn.melrovel.teacherapp.module.teach.model.TeachQuestionInfoBean mBean;

    public TeachQuestionDetailHeadLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the slot count, one past the highest slot 10. Each field below is cast from its
        // slot, so a slot number and its view type must agree with the layout or the cast fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivArrow = (android.widget.ImageView) bindings[9];
        this.ivExpand = (android.widget.ImageView) bindings[6];
        this.ivHeader = (android.widget.ImageView) bindings[1];
        // Views carrying a binding expression, like the root, have their mapping tag cleared here;
        // ID-only views such as tvContent are not touched.
        this.ivHeader.setTag(null);
        this.llSort = (android.widget.RelativeLayout) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAnswerCount = (android.widget.TextView) bindings[10];
        this.tvContent = (android.widget.TextView) bindings[4];
        this.tvNickname = (android.widget.TextView) bindings[2];
        this.tvNickname.setTag(null);
        this.tvSortType = (android.widget.TextView) bindings[8];
        this.tvTime = (android.widget.TextView) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-refresh bit, so the first
        // executeBindings pushes the current bean, null until setBean, into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a pending bean bit 0x2 is replaced by 0x4, and
                // the 0x6 mask in executeBindings accepts either one, so the refresh still
                // happens.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1, which executeBindings does not test.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((TeachQuestionDetailActivity) variable);
        }
        else if (2 == variableId) {
            setBean((cn.melrovel.teacherapp.module.teach.model.TeachQuestionInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: unlike setBean it marks no flag and requests no rebind, and
     * executeBindings never reads it.
     */
    public void setActivity(@Nullable TeachQuestionDetailActivity Activity) {
        this.mActivity = Activity;
    }
    @Nullable
    public TeachQuestionDetailActivity getActivity() {
        return mActivity;
    }
    /**
     * Null is accepted and blanks the three bound views on the next pass. Bits are ORed, so
     * several calls before a pass lead to one rebind using the last bean. The id 2 passed to
     * notifyPropertyChanged is the same id setVariable maps to the bean.
     */
    public void setBean(@Nullable cn.melrovel.teacherapp.module.teach.model.TeachQuestionInfoBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Snapshot and clear inside the lock, so a setBean arriving during the pass sets fresh
            // bits for the next pass instead of being wiped by this clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanTitle = null;
        java.lang.String beanNickName = null;
        java.lang.String beanHeadPortrait = null;
        cn.melrovel.teacherapp.module.teach.model.TeachQuestionInfoBean bean = mBean;

        // 0x6 is the bean bit 0x2 plus the full-refresh bit 0x4. After setBean the flags hold 0x2,
        // and 0x2 & 0x6 = 2, so the bean is read; with only 0x1 set, 0x1 & 0x6 = 0 and no view is
        // touched.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null bean the three locals stay null, and the views below receive a null
                // image and null text.
                if (bean != null) {
                    // read bean.nickName
                    beanNickName = bean.getNickName();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.headPortrait
                    beanHeadPortrait = bean.getHeadPortrait();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The portrait URL, or null, goes through the app's ImageLoadUtil.showHeader, and both
            // text views are filled by TextViewBindingAdapter.setText. tvContent and tvTime are
            // not written here.
            cn.melrovel.teacherapp.utils.ImageLoadUtil.showHeader(this.ivHeader, beanHeadPortrait);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, beanNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }

    @NonNull
    public static TeachQuestionDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachQuestionDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TeachQuestionDetailHeadLayoutBinding>inflate(inflater, R.layout.teach_question_detail_head_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TeachQuestionDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachQuestionDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then passes the new root through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.teach_question_detail_head_layout, null, false), bindingComponent);
    }
    @NonNull
    public static TeachQuestionDetailHeadLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachQuestionDetailHeadLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag string. A view from another layout, or one with no
        // tag, fails the equals check and makes bind throw before any view is cast.
        if (!"layout/teach_question_detail_head_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachQuestionDetailHeadLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
