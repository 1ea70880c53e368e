/*
 * Binds the template screen layout: a root linear layout, an included title bar with right-side
 * text, a tab layout and a view pager. It holds one activity variable and only passes it to the
 * title bar; tab and vpList are exposed for callers to set up, and this binding attaches nothing
 * to them. Dirty bits in mDirtyFlags record an activity change or a full invalidation.
 * executeBindings copies and clears them, then pushes the activity to the title bar and runs that
 * nested binding.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollTemplateActivity;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class EnrollActivityTemplateBinding extends ViewDataBinding {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            // Four binding slots; the root, slot 0, includes the title bar layout, whose binding
            // is stored in slot 1.
            sIncludes = new ViewDataBinding.IncludedLayouts(4);
            sIncludes.setIncludes(0, 
                new String[] {"enroll_include_title_bar_right_text"},
                new int[] {1},
                new int[] {R.layout.enroll_include_title_bar_right_text});
            // The tab layout and the pager have no expressions and are located by id into slots 2
            // and 3.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.tab, 2);
            sViewsWithIds.put(R.id.vp_list, 3);
        }
        // views
    @NonNull
        private final LinearLayout mboundView0;
    @NonNull
        public final SmartTabLayout tab;
    @Nullable
        public final EnrollIncludeTitleBarRightTextBinding titleBar;
    @NonNull
        public final ViewPager vpList;
        // variables
        @Nullable
        private EnrollTemplateActivity mActivity;
        // fields
        private long mDirtyFlags = -1L;

    public EnrollActivityTemplateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills the 4 slots with the root, the nested title bar binding and the two id-located
        // views, which keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tab = (SmartTabLayout) bindings[2];
        this.titleBar = (EnrollIncludeTitleBarRightTextBinding) bindings[1];
        // Registers the title bar as a child binding; it is the only observed local field,
        // matching the count 1 above.
        setContainedBinding(this.titleBar);
        this.vpList = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x6 test in executeBindings, so a full invalidation always
                // re-pushes the activity.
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
        // Pending when either this binding or the nested title bar has unapplied changes.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 is the activity; other ids return false, and a value of the wrong type fails at
            // the cast.
            if (1 == variableId) {
                setActivity((EnrollTemplateActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setActivity(@Nullable EnrollTemplateActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 marks the activity as changed; the rebind then hands the new value, possibly
            // null, to the title bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public EnrollTemplateActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding shares this lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((EnrollIncludeTitleBarRightTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(EnrollIncludeTitleBarRightTextBinding TitleBar, int fieldId) {
        // Only a whole-object change of the title bar (fieldId 0) sets bit 0x1 and requests a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock so changes made during binding are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        EnrollTemplateActivity activity = mActivity;

        // Only the activity bit or invalidate-all triggers the push; a title-bar-only change (0x1)
        // does not.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBar.setActivity(activity);
        }
        // Runs the title bar's own bindings on every pass, after its variable has been updated.
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): activity
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    @NonNull
    public static EnrollActivityTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                        DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EnrollActivityTemplateBinding)DataBindingUtil.inflate(inflater, R.layout.enroll_activity_template, root, attachToRoot,
                            bindingComponent);
    }
    @NonNull
    public static EnrollActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.enroll_activity_template, null, false),
                            bindingComponent);
    }
    @NonNull
    public static EnrollActivityTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityTemplateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root lacks this layout's tag, showing the actual tag in the message.
        if (!"layout/enroll_activity_template_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollActivityTemplateBinding(bindingComponent, view);
    }
}
