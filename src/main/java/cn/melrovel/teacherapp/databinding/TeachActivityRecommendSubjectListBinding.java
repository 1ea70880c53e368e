/*
 * Binds the recommended-subject list screen: a root LinearLayout with an included toolbar, a
 * ViewStub for a loading hint, a SwipeRefreshLayout and an XRecyclerView. bind accepts only a root
 * tagged for this layout, and the constructor maps the five views into slots through the static
 * tables. It also links the toolbar and stub bindings to this one and requests a first pass.
 * mDirtyFlags under synchronized(this) tracks pending work, and executeBindings resets it and
 * rebinds the toolbar and, if inflated, the stub. The activity variable is only stored.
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

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.teach.view.activity.TeachRecommendSubjectListActivity;

import com.common.module.recyclerview.XRecyclerView;

public class TeachActivityRecommendSubjectListBinding extends ViewDataBinding {
    /**
     * The root pulls in the toolbar layout, whose binding lands in slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * The stub, refresh layout and recycler take slots 2, 3 and 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final ToolbarBinding title;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The stub's binding exists only after the hint layout is inflated.
     */
    @NonNull
    public final ViewStubProxy vsLoadingHint;
    @Nullable
    private TeachRecommendSubjectListActivity mActivity;
    /**
     * -1L sets all bits, so a new instance counts as having pending bindings.
     */
    private long mDirtyFlags = -1L;


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen together under the lock, so a concurrent dirty mark is kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.title);

        // Runs the hint's bindings only after the stub has been inflated; before that getBinding
        // returns null.
        if (this.vsLoadingHint.getBinding() != null) {
            executeBindingsOn(this.vsLoadingHint.getBinding());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with one nonzero value.
            this.mDirtyFlags = 4L;
        }
        // The toolbar is invalidated separately, since its flags are its own.
        this.title.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags first, then the toolbar's; the stub's binding is not
        // checked.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.title.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 sets the activity; every other id returns false without effect.
        boolean variableSet = true;
        if (1 == variableId) {
            this.setActivity((TeachRecommendSubjectListActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assignment only; no rebind follows from this call.
     */
    public void setActivity(@Nullable TeachRecommendSubjectListActivity Activity) {
        this.mActivity = Activity;
    }

    @Nullable
    public TeachRecommendSubjectListActivity getActivity() {
        return this.mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed.
        switch (localFieldId) {
            case 0: {
                return onChangeTitle((ToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitle(ToolbarBinding TitleBinding, int fieldId) {
        // A change to field 0 of the toolbar marks bit 0 and returns true; other field ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static TeachActivityRecommendSubjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeachActivityRecommendSubjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TeachActivityRecommendSubjectListBinding) DataBindingUtil.inflate(inflater, R.layout.teach_activity_recommend_subject_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TeachActivityRecommendSubjectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeachActivityRecommendSubjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout unattached, then passes the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.teach_activity_recommend_subject_list, null, false), bindingComponent);
    }

    @NonNull
    public static TeachActivityRecommendSubjectListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeachActivityRecommendSubjectListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the root's tag is not this layout's marker, for example when binding a view
        // inflated from a different layout.
        if (!"layout/teach_activity_recommend_subject_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachActivityRecommendSubjectListBinding(bindingComponent, view);
    }

    static {
        // Five slots: root, toolbar, stub, refresh layout, recycler.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_loading_hint, 2);
        sViewsWithIds.put(R.id.swipeRefresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }


    public TeachActivityRecommendSubjectListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares the toolbar as the single observed field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The marker tag on the root has served its purpose in mapping and is cleared.
        this.mboundView0.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[4];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        this.title = (ToolbarBinding) bindings[1];
        // Registers the toolbar so its updates call onFieldChange with local field 0.
        setContainedBinding(this.title);
        this.vsLoadingHint = new ViewStubProxy((ViewStub) bindings[2]);
        // Lets the stub's binding, once inflated, be attached to this binding.
        this.vsLoadingHint.setContainingBinding(this);
        this.setRootTag(root);
        // Forces an initial bind of all views, including the toolbar.
        invalidateAll();
    }

}
