/*
 * Data-binding class for the about layout. The constructor maps the layout's views into a
 * three-slot array (root 0, back arrow 1, version text 2), exposes them as fields and schedules a
 * first binding pass. Dirty flags record pending work; executeBindings takes and clears them under
 * a lock, and it applies nothing because no expression reads the activity. Instances come from the
 * static inflate and bind methods, and bind rejects a root whose tag does not name this layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.my.AboutActivity;

/**
 * Binds activity_about: a back arrow and the version line. The activity is kept, but no view
 * reads it; AboutActivity wires the back arrow itself.
 */
public class ActivityAboutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots in the bindings array:
        // iv_back goes to 1 and tv_version_code to 2, with slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_version_code, 2);
    }

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvVersionCode;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private AboutActivity mActivity;
    /**
     * Dirty bits: 0x1 = activity set, 0x2 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityAboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 is the number of slots; mapBindings walks the view tree and puts each tagged or listed
        // view into its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has served mapBindings and is cleared; setRootTag then attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.tvVersionCode = (TextView) bindings[2];
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full rebind covers any bits set earlier.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the -1 the field starts with, means executeBindings has
            // not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id this binding uses for its activity variable. Any other id returns false,
        // telling the caller the layout has no such variable.
        if (1 == variableId) {
            setActivity((AboutActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable AboutActivity Activity) {
        // Only stores the activity: no dirty bit is set and no rebind is requested.
        this.mActivity = Activity;
    }

    @Nullable
    public AboutActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a change made during
            // binding sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAboutBinding>inflate(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds. The form with a root lets DataBindingUtil
        // inflate and bind in one step.
        return bind(inflater.inflate(R.layout.activity_about, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag "layout/activity_about_0". Any other view would
        // fill the wrong slots, so it is refused with an exception.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(bindingComponent, view);
    }
}
