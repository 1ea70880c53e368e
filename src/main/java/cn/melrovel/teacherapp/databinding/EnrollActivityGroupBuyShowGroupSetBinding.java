/*
 * Connects the screen that sets whether groups are shown to an EnrollGroupBuyShowGroupSetActivity,
 * which it passes on to an included title-bar binding. The constructor maps 4 slots: the root (0),
 * the included title bar (1), a SwitchButton (2) and an example image (3). setActivity sets bit
 * 0x2, invalidateAll sets 0x4, and a change in the title bar's own state sets 0x1. executeBindings
 * pushes the activity into the title bar only when 0x2 or 0x4 is set, and then runs the title
 * bar's bindings on each pass. Invalidation, pending checks and the lifecycle owner all pass
 * through to the title bar.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollGroupBuyShowGroupSetActivity;

import com.kyleduo.switchbutton.SwitchButton;

public class EnrollActivityGroupBuyShowGroupSetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized for all 4 slots; its entry says root slot 0 holds an include
        // of enroll_include_title_bar whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"enroll_include_title_bar"},
            new int[] {1},
            new int[] {cn.melrovel.teacherapp.R.layout.enroll_include_title_bar});
        // Views without binding tags, found by id, go into slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_switch, 2);
        sViewsWithIds.put(R.id.iv_group_example, 3);
    }
    // views
    @NonNull
    public final SwitchButton btnSwitch;
    @NonNull
    public final ImageView ivGroupExample;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Child binding for the included title bar; the methods below call it without a null check, so
     * the layout must contain the include.
     */
    @Nullable
    public final EnrollIncludeTitleBarBinding titleBar;
    // variables
    @Nullable
    private EnrollGroupBuyShowGroupSetActivity mActivity;

    public EnrollActivityGroupBuyShowGroupSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, local id 0, is the included titleBar, whose changes arrive in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnSwitch = (SwitchButton) bindings[2];
        this.ivGroupExample = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (EnrollIncludeTitleBarBinding) bindings[1];
        // Registers the title bar as a contained child so that it rebinds through this binding's
        // passes.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit 0x4, which falls inside the 0x6 mask, so the next
                // pass re-pushes the activity; the title bar is invalidated as well.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; other ids return false and change nothing.
        if (1 == variableId) {
            setActivity((EnrollGroupBuyShowGroupSetActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable EnrollGroupBuyShowGroupSetActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 marks the activity as changed so that the next pass hands it to the title
            // bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public EnrollGroupBuyShowGroupSetActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included title bar the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title bar registered in the constructor.
            case 0 :
                return onChangeTitleBar((EnrollIncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(EnrollIncludeTitleBarBinding TitleBarBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the title bar marks bit 0x1 and reports the change as handled;
            // other ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnrollGroupBuyShowGroupSetActivity activity = mActivity;
        // 0x6 covers the activity bit 0x2 and the invalidate bit 0x4. If only the title-bar bit
        // 0x1 is set, 0x1 & 0x6 = 0 and the activity is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setActivity(activity);
        }
        // Runs the title bar's pending bindings on each pass, after any new activity has been
        // handed to it.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static EnrollActivityGroupBuyShowGroupSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityGroupBuyShowGroupSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EnrollActivityGroupBuyShowGroupSetBinding>inflate(inflater, R.layout.enroll_activity_group_buy_show_group_set, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EnrollActivityGroupBuyShowGroupSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityGroupBuyShowGroupSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.enroll_activity_group_buy_show_group_set, null, false), bindingComponent);
    }
    @NonNull
    public static EnrollActivityGroupBuyShowGroupSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityGroupBuyShowGroupSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not mark it as the root of this layout, naming the actual
        // tag in the exception.
        if (!"layout/enroll_activity_group_buy_show_group_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollActivityGroupBuyShowGroupSetBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
