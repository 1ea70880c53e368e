/*
 * Holds typed references to the stu_manage_activity_edit_stu_info layout's root, back icon, title,
 * finish text and editor field. The root is found by its binding tag and the other four views by
 * resource id. The layout has no binding expressions and no observed fields, so executeBindings
 * only clears the dirty flags, and setActivity only stores its value. Build it through inflate or
 * bind, which checks the root tag, then read the public fields.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageEditStuInfoActivity;

public class StuManageActivityEditStuInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etEditor;
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView tvFinish;
    // variables
    @Nullable
    private StuManageEditStuInfoActivity mActivity;
    @NonNull
    public final TextView tvTitle;
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Views are located by resource id into slots 1 to 4; slot 0 is left for the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_finish, 3);
        sViewsWithIds.put(R.id.et_editor, 4);
    }

    public StuManageActivityEditStuInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etEditor = (EditText) bindings[4];
        this.ivBack = (ImageView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root carries a binding tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        this.tvFinish = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // Starts with a pending rebind; the first pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2, the full-invalidate bit, and schedules a pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable accepted; any other id returns false.
        if (1 == variableId) {
            setActivity((StuManageEditStuInfoActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setActivity(@Nullable StuManageEditStuInfoActivity Activity) {
        // Stored only: no dirty bit is set, no rebind is requested, and no view reads it.
        this.mActivity = Activity;
    }

    @Nullable
    public StuManageEditStuInfoActivity getActivity() {
        return mActivity;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so clearing the flags under the lock is the whole pass.
        // hasPendingBindings then reports false until something invalidates again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static StuManageActivityEditStuInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageActivityEditStuInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (StuManageActivityEditStuInfoBinding)DataBindingUtil.<StuManageActivityEditStuInfoBinding>inflate(inflater, R.layout.stu_manage_activity_edit_stu_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StuManageActivityEditStuInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageActivityEditStuInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag check.
        return bind(inflater.inflate(R.layout.stu_manage_activity_edit_stu_info, null, false), bindingComponent);
    }
    @NonNull
    public static StuManageActivityEditStuInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageActivityEditStuInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tag that names another layout fails here with a RuntimeException.
        if (!"layout/stu_manage_activity_edit_stu_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageActivityEditStuInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
