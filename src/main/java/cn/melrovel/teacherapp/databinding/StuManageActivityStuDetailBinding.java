/*
 * Connects a student-detail layout to a student info bean. A static table tells mapBindings which
 * layout ids go to which array slots, and the constructor takes the views out of that array.
 * setBean marks the bean dirty and schedules a rebind; executeBindings then copies the name,
 * birthday, class name and head portrait from the bean into four views. mDirtyFlags is shared by
 * the setters and executeBindings, and every access to it synchronizes on this. The static inflate
 * and bind methods all end in DataBindingUtil or in the constructor.
 */
package cn.melrovel.teacherapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.melrovel.teacherapp.R;

public class StuManageActivityStuDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings gets null for this table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its slot in the bindings array. Slots 5 to 20 are filled this way and
     * slot 0 is the root. Slots 1 to 4 are not listed here, so mapBindings places them by their
     * binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_title, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_modify, 8);
        sViewsWithIds.put(R.id.fl_stu_name, 9);
        sViewsWithIds.put(R.id.iv_arrow_name, 10);
        sViewsWithIds.put(R.id.fl_sex, 11);
        sViewsWithIds.put(R.id.tv_sex, 12);
        sViewsWithIds.put(R.id.iv_arrow_sex, 13);
        sViewsWithIds.put(R.id.fl_class_name, 14);
        sViewsWithIds.put(R.id.iv_arrow_class, 15);
        sViewsWithIds.put(R.id.tv_parents_info_tip, 16);
        sViewsWithIds.put(R.id.ll_parents_info, 17);
        sViewsWithIds.put(R.id.ll_check, 18);
        sViewsWithIds.put(R.id.btn_refuse_enter, 19);
        sViewsWithIds.put(R.id.btn_agree_enter, 20);
    }
    // views
    @NonNull
    public final android.widget.TextView btnAgreeEnter;
    @NonNull
    public final android.widget.TextView btnRefuseEnter;
    @NonNull
    public final android.widget.FrameLayout flClassName;
    @NonNull
    public final android.widget.FrameLayout flSex;
    @NonNull
    public final android.widget.FrameLayout flStuName;
    @NonNull
    public final android.widget.FrameLayout flTitle;
    @NonNull
    public final android.widget.ImageView ivArrowClass;
    @NonNull
    public final android.widget.ImageView ivArrowName;
    @NonNull
    public final android.widget.ImageView ivArrowSex;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivHeader;
    @NonNull
    public final android.widget.LinearLayout llCheck;
    @NonNull
    public final android.widget.LinearLayout llParentsInfo;
    @NonNull
    public final android.widget.TextView tvBirthday;
    @NonNull
    public final android.widget.TextView tvClassName;
    @NonNull
    public final android.widget.TextView tvModify;
    @NonNull
    public final android.widget.TextView tvParentsInfoTip;
    @NonNull
    public final android.widget.TextView tvSex;
    @NonNull
    public final android.widget.TextView tvStuName;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageStuDetailActivity mActivity;
    @Nullable
    private cn.melrovel.teacherapp.module.stumanage.stumanage.model.StuManageStudentInfoBean mBean;
    /**
     * All bits start set, so the first pass refreshes everything. Bit 0x2 is the bean and bit 0x4
     * is set by invalidateAll; executeBindings acts when either is set.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root at slot 0 is private because only its tag is touched here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Expects root to be the inflated layout whose tag bind has already checked. The array length
     * of 21 covers slots 0 to 20, which match the indexes in sViewsWithIds and the casts below.
     */
    public StuManageActivityStuDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnAgreeEnter = (android.widget.TextView) bindings[20];
        this.btnRefuseEnter = (android.widget.TextView) bindings[19];
        this.flClassName = (android.widget.FrameLayout) bindings[14];
        this.flSex = (android.widget.FrameLayout) bindings[11];
        this.flStuName = (android.widget.FrameLayout) bindings[9];
        this.flTitle = (android.widget.FrameLayout) bindings[5];
        this.ivArrowClass = (android.widget.ImageView) bindings[15];
        this.ivArrowName = (android.widget.ImageView) bindings[10];
        this.ivArrowSex = (android.widget.ImageView) bindings[13];
        this.ivBack = (android.widget.ImageView) bindings[6];
        this.ivHeader = (android.widget.ImageView) bindings[2];
        // Each view that receives bound values (slots 0 to 4) has its binding tag cleared once
        // mapBindings has used the tag to place it.
        this.ivHeader.setTag(null);
        this.llCheck = (android.widget.LinearLayout) bindings[18];
        this.llParentsInfo = (android.widget.LinearLayout) bindings[17];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBirthday = (android.widget.TextView) bindings[3];
        this.tvBirthday.setTag(null);
        this.tvClassName = (android.widget.TextView) bindings[4];
        this.tvClassName.setTag(null);
        this.tvModify = (android.widget.TextView) bindings[8];
        this.tvParentsInfoTip = (android.widget.TextView) bindings[16];
        this.tvSex = (android.widget.TextView) bindings[12];
        this.tvStuName = (android.widget.TextView) bindings[1];
        this.tvStuName.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[7];
        // Stores this binding on the root view, then schedules the first full pass through
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4 rather than OR-ing it in. This is enough because 0x4
     * alone passes the 0x6 test and refreshes all four bound views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set; executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Dispatches on the variable id and returns false for any other id, so the caller can tell the
     * value was not taken. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 1 = activity, 2 = bean
        if (1 == variableId) {
            setActivity((cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageStuDetailActivity) variable);
        }
        else if (2 == variableId) {
            setBean((cn.melrovel.teacherapp.module.stumanage.stumanage.model.StuManageStudentInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads mActivity.
     */
    public void setActivity(@Nullable cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageStuDetailActivity Activity) {
        this.mActivity = Activity;
    }
    @Nullable
    public cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageStuDetailActivity getActivity() {
        return mActivity;
    }

    /**
     * Sets bit 0x2 under the lock before notifying listeners of property 2 and requesting a
     * rebind, so the scheduled pass sees the bean as dirty. A null bean is accepted, and the next
     * pass then passes null to all four view setters.
     */
    public void setBean(@Nullable cn.melrovel.teacherapp.module.stumanage.stumanage.model.StuManageStudentInfoBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public cn.melrovel.teacherapp.module.stumanage.stumanage.model.StuManageStudentInfoBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock. A setBean call that arrives during a pass
     * therefore sets a fresh bit and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanStuName = null;
        java.lang.String beanBirthday = null;
        java.lang.String beanHeadPortrait = null;
        cn.melrovel.teacherapp.module.stumanage.stumanage.model.StuManageStudentInfoBean bean = mBean;
        java.lang.String beanClassName = null;

        // Mask 0x6 covers the bean bit and the invalidateAll bit. After setBean, 0x2 & 0x6 = 0x2;
        // after invalidateAll, 0x4 & 0x6 = 0x4. Both are nonzero, and the initial -1L passes as
        // well.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean the four locals stay null, and those nulls are what the block
                // below writes.
                if (bean != null) {
                    // read bean.stuName
                    beanStuName = bean.getStuName();
                    // read bean.birthday
                    beanBirthday = bean.getBirthday();
                    // read bean.headPortrait
                    beanHeadPortrait = bean.getHeadPortrait();
                    // read bean.className
                    beanClassName = bean.getClassName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The head portrait goes through ImageLoadUtil.showHeader with the image view. The
            // other three values are plain texts set through TextViewBindingAdapter.
            cn.melrovel.teacherapp.utils.ImageLoadUtil.showHeader(this.ivHeader, beanHeadPortrait);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, beanBirthday);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassName, beanClassName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStuName, beanStuName);
        }
    }
    /**
     * Uses the default DataBindingComponent; DataBindingUtil inflates the layout and builds this
     * binding for it.
     */
    @NonNull
    public static StuManageActivityStuDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageActivityStuDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<StuManageActivityStuDetailBinding>inflate(inflater, R.layout.stu_manage_activity_stu_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StuManageActivityStuDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the root tag check applies.
     */
    @NonNull
    public static StuManageActivityStuDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.stu_manage_activity_stu_detail, null, false), bindingComponent);
    }
    @NonNull
    public static StuManageActivityStuDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's root tag, including a null tag, by throwing
     * a RuntimeException that shows the actual tag.
     */
    @NonNull
    public static StuManageActivityStuDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/stu_manage_activity_stu_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageActivityStuDetailBinding(bindingComponent, view);
    }
}
