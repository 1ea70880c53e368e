/*
 * Binds the enroll_home_activity layout: a LinearLayout root with an included title bar, a
 * SmartTabLayout and a ViewPager. It also holds one variable, the EnrollHomeActivity. setActivity
 * stores the activity, sets dirty bit 2 and schedules a rebind. executeBindings then clears the
 * flags under lock, passes the activity down to the title bar binding when bit 2 or 4 is set, and
 * finally runs the title bar's own bindings. The factories check the root's tag before
 * constructing.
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
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollHomeActivity;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class EnrollHomeActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final cn.melrovel.teacherapp.databinding.EnrollIncludeTitleBarRightImageBinding titleBar;
    /**
     * Read once per pass into a local and passed on to the title bar.
     */
    @Nullable
    private EnrollHomeActivity mActivity;
    @NonNull
    public final SmartTabLayout tab;
    @NonNull
    public final ViewPager vpList;
    /**
     * Bit 1: title bar field changed; bit 2: activity set; bit 4: full invalidate. The initial -1
     * marks every bit dirty.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public EnrollHomeActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, is the title bar include.
        super(bindingComponent, root, 1);
        // Slots: 0 root, 1 title bar include, 2 tab, 3 vpList.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.tab = (SmartTabLayout)bindings[2];
        this.titleBar = (EnrollIncludeTitleBarRightImageBinding)bindings[1];
        this.setContainedBinding(this.titleBar);
        this.vpList = (ViewPager)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 falls inside the mask 6 tested in executeBindings. A full invalidate therefore
            // re-sends the activity to the title bar, which is null if setActivity was never
            // called.
            this.mDirtyFlags = 4L;
        }

        // Cascades the invalidate into the title bar.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * True if this binding or the title bar has unapplied changes.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the activity. An object of another type fails the cast, and any other
        // id returns false to show it was not taken.
        if (1 == variableId) {
            this.setActivity((EnrollHomeActivity)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setActivity(@Nullable EnrollHomeActivity Activity) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mActivity = Activity;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // Notifies observers of property id 1, then schedules the pass that applies it.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public EnrollHomeActivity getActivity() {
        return this.mActivity;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar must share the owner to observe lifecycle-aware data itself.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeTitleBar((EnrollIncludeTitleBarRightImageBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 of the title bar sets bit 1. Bit 1 is outside mask 6, so such a change only
     * reruns the title bar's own bindings and does not re-send the activity.
     */
    private boolean onChangeTitleBar(EnrollIncludeTitleBarRightImageBinding ViewTitleBar, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock lets a setActivity that races with the pass leave bit 2 set
            // for the next one.
            this.mDirtyFlags = 0L;
        }

        EnrollHomeActivity activity = this.mActivity;
        // Mask 6 covers bits 2 and 4. For example, flags 2 after setActivity or 4 after
        // invalidateAll push the activity, while flags 1 alone skip it.
        if ((dirtyFlags & 6L) != 0L) {
            this.titleBar.setActivity(activity);
        }

        // The title bar binds after it has received the activity.
        this.executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static EnrollHomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollHomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because this layout resource maps to this binding class.
        return (EnrollHomeActivityBinding)DataBindingUtil.inflate(inflater, R.layout.enroll_home_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollHomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.enroll_home_activity, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static EnrollHomeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollHomeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/enroll_home_activity_0 and not yet bound passes; the
        // constructor clears the tag, so binding twice throws.
        if (!"layout/enroll_home_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new EnrollHomeActivityBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under the root, slot 0, and fills slot 1 with
        // enroll_include_title_bar_right_image.
        sIncludes.setIncludes(0, new String[]{"enroll_include_title_bar_right_image"}, new int[]{1}, new int[]{R.layout.enroll_include_title_bar_right_image});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.vp_list, 3);
    }
}
