/*
 * Holds references to the add-student form's views, including an included toolbar whose binding is
 * nested as title, and keeps that child in step with this binding. Invalidation, pending checks,
 * the lifecycle owner and each bind pass are all passed down to title. A change that title reports
 * as field 0 marks bit 0x1 dirty. The activity and bean variables are only stored; executeBindings
 * reads neither, so setting them updates no view. Instances come from inflate or bind, which
 * requires this layout's root tag.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.UserInfoBean;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageAddStuActivity;

public class StuManageActivityAddStuBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are sixteen slots in all; the include table places the toolbar layout's binding in
        // slot 2, inside the view in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
        // Views without binding expressions are found by resource id and stored in slots 3 to 15,
        // which is where the fields below read them from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_stu_name, 3);
        sViewsWithIds.put(R.id.tv_stu_name, 4);
        sViewsWithIds.put(R.id.fl_sex, 5);
        sViewsWithIds.put(R.id.tv_sex, 6);
        sViewsWithIds.put(R.id.fl_birthday, 7);
        sViewsWithIds.put(R.id.tv_birthday, 8);
        sViewsWithIds.put(R.id.fl_class_name, 9);
        sViewsWithIds.put(R.id.tv_class_name, 10);
        sViewsWithIds.put(R.id.fl_parent, 11);
        sViewsWithIds.put(R.id.tv_parent, 12);
        sViewsWithIds.put(R.id.fl_parent_phone, 13);
        sViewsWithIds.put(R.id.tv_parent_phone, 14);
        sViewsWithIds.put(R.id.tv_save, 15);
    }

    // views
    @NonNull
    public final FrameLayout flBirthday;
    @NonNull
    public final FrameLayout flClassName;
    @NonNull
    public final FrameLayout flParent;
    @NonNull
    public final LinearLayout flParentPhone;
    @NonNull
    public final FrameLayout flSex;
    @NonNull
    public final LinearLayout flStuName;
    @Nullable
    public final ToolbarBinding title;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvClassName;
    @NonNull
    public final TextView tvParent;
    @NonNull
    public final EditText tvParentPhone;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final EditText tvStuName;
    // variables
    @Nullable
    private StuManageAddStuActivity mActivity;
    @Nullable
    private UserInfoBean mBean;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StuManageActivityAddStuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves one observed local field, which title occupies as field 0 (see
        // onFieldChange).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.flBirthday = (FrameLayout) bindings[7];
        this.flClassName = (FrameLayout) bindings[9];
        this.flParent = (FrameLayout) bindings[11];
        this.flParentPhone = (LinearLayout) bindings[13];
        this.flSex = (FrameLayout) bindings[5];
        this.flStuName = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root and the include's parent are tagged for binding, so only their tags are
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.title = (ToolbarBinding) bindings[2];
        // Registers title as a child so its field changes reach onFieldChange here.
        setContainedBinding(this.title);
        this.tvBirthday = (TextView) bindings[8];
        this.tvClassName = (TextView) bindings[10];
        this.tvParent = (TextView) bindings[12];
        this.tvParentPhone = (EditText) bindings[14];
        this.tvSave = (TextView) bindings[15];
        this.tvSex = (TextView) bindings[6];
        this.tvStuName = (EditText) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the full-invalidate bit; the toolbar is invalidated too, because its
            // bindings live in its own object.
            mDirtyFlags = 0x8L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are zero.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 2 are the only ones accepted; any other id returns false.
        if (1 == variableId) {
            setActivity((StuManageAddStuActivity) variable);
        } else if (2 == variableId) {
            setBean((UserInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar observes the same lifecycle as this layout.
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, and it is the only local field registered.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ToolbarBinding TitleBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the child counts as a change of the whole toolbar: it sets bit 0x1
            // and returns true so the base class treats the change as needing a rebind.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setActivity(@Nullable StuManageAddStuActivity Activity) {
        // Only stores the activity: no dirty bit is set and no rebind is requested.
        this.mActivity = Activity;
    }
    @Nullable
    public StuManageAddStuActivity getActivity() {
        return mActivity;
    }
    public void setBean(@Nullable UserInfoBean Bean) {
        // Like setActivity, this only stores the bean; executeBindings never reads it.
        this.mBean = Bean;
    }
    @Nullable
    public UserInfoBean getBean() {
        return mBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, but the pass that follows does the
            // same work whichever bits were set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's own pending bindings as part of this pass.
        executeBindingsOn(this.title);
    }

    @NonNull
    public static StuManageActivityAddStuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageActivityAddStuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (StuManageActivityAddStuBinding)DataBindingUtil.<StuManageActivityAddStuBinding>inflate(inflater, R.layout.stu_manage_activity_add_stu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StuManageActivityAddStuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageActivityAddStuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.stu_manage_activity_add_stu, null, false), bindingComponent);
    }
    @NonNull
    public static StuManageActivityAddStuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageActivityAddStuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, any view whose root tag does not name this layout.
        if (!"layout/stu_manage_activity_add_stu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageActivityAddStuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): activity
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
    flag mapping end*/
}
