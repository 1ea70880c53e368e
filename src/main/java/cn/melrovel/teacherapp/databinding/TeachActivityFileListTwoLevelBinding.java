/*
 * Inflates or wraps the two-level file-list layout and gives callers typed references to the
 * toolbar binding, a loading-hint stub proxy, the swipe-refresh container and its list.
 * Construction fills a five-slot array from the include and id tables, links the toolbar as a
 * contained binding and invalidates to schedule the first pass. This binding has no expressions,
 * so every rebind, invalidation, pending check and lifecycle owner is passed on to the toolbar
 * binding.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.BR;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.teach.view.activity.TeachFileListTwoLevelActivity;

import com.common.module.recyclerview.XRecyclerView;

/**
 * Binds teach_activity_file_list_two_level: the toolbar, the loading-hint stub and a refreshable list of
 * the files of one folder. The activity is kept, but no view reads it.
 */
public class TeachActivityFileListTwoLevelBinding extends ViewDataBinding {
    /**
     * Slot 0, the root, includes the toolbar layout, whose binding object is placed in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: root 0, toolbar 1, and the three id-only views at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Index table for views found by id; the constructor's casts use the same numbers, so the
        // two must be kept in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_loading_hint, 2);
        sViewsWithIds.put(R.id.swipeRefresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    public final ToolbarBinding title;
    @NonNull
    public final ViewStubProxy vsLoadingHint;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private TeachFileListTwoLevelActivity mActivity;
    /**
     * Dirty bits: 0x1 = title changed, 0x2 = activity set, 0x4 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public TeachActivityFileListTwoLevelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field slot, number 0, which onFieldChange routes to the toolbar.
        super(bindingComponent, root, 1);
        // Fills bindings[0..4] by walking the root's tree with the include and id tables above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag after bind has validated it, so binding this view again
        // fails the check.
        this.mboundView0.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[4];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        // Slot 1 is the included toolbar's binding, not a view.
        this.title = (ToolbarBinding) bindings[1];
        setContainedBinding(this.title);
        // Keeps the stub uninflated behind a proxy; once inflated, the loading-hint layout's
        // binding uses this binding's component.
        this.vsLoadingHint = new ViewStubProxy((ViewStub) bindings[2]);
        this.vsLoadingHint.setContainingBinding(this);
        // Records this binding on the root so DataBindingUtil can look it up from the view.
        setRootTag(root);
        // Replaces the initial all-bits value with 0x4 and schedules the first executeBindings;
        // this must come after all fields are set.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x4, discarding any other bits, and invalidates the toolbar so it
     * is rebuilt on the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        title.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has any dirty bit or the toolbar binding still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 1, cast to the two-level activity; other ids return false, and a
     * mismatched type with id 1 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((TeachFileListTwoLevelActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the activity only; no dirty bit is set and no rebind is requested.
     */
    public void setActivity(@Nullable TeachFileListTwoLevelActivity Activity) {
        this.mActivity = Activity;
    }

    @Nullable
    public TeachFileListTwoLevelActivity getActivity() {
        return mActivity;
    }

    /**
     * Gives the toolbar binding the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is handled by onChangeTitle; any other slot returns false and so triggers no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all marks bit 0x1 and returns true; changes to individual toolbar properties return
     * false.
     */
    private boolean onChangeTitle(ToolbarBinding Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so updates made during the pass survive for the
     * next one, then only runs the toolbar's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }

    /**
     * Uses the default binding component.
     */
    @NonNull
    public static TeachActivityFileListTwoLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates teach_activity_file_list_two_level and builds this binding; with
     * attachToRoot false, root is used only for layout parameters.
     */
    @NonNull
    public static TeachActivityFileListTwoLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TeachActivityFileListTwoLevelBinding>inflate(inflater, R.layout.teach_activity_file_list_two_level, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TeachActivityFileListTwoLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the XML root's layout parameters are ignored, and then
     * validates the result through bind.
     */
    @NonNull
    public static TeachActivityFileListTwoLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.teach_activity_file_list_two_level, null, false), bindingComponent);
    }

    @NonNull
    public static TeachActivityFileListTwoLevelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Requires the tag layout/teach_activity_file_list_two_level_0 on the root; any other tag,
     * including the null left after a first bind, throws a RuntimeException that reports it.
     */
    @NonNull
    public static TeachActivityFileListTwoLevelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/teach_activity_file_list_two_level_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachActivityFileListTwoLevelBinding(bindingComponent, view);
    }
}
