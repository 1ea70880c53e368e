/*
 * Binds a list screen layout: a recycler list, a swipe-refresh wrapper, an included toolbar
 * binding and a view stub for a loading hint, reached through a proxy. The constructor collects
 * the views once by slot index, and all the static inflate and bind entry points end there.
 * Pending work lives in a lock-guarded flag word that invalidateAll and toolbar change callbacks
 * set; executeBindings takes that word, zeroes it, and then runs the toolbar's bindings and the
 * stub's bindings when the stub exists.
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
import cn.melrovel.teacherapp.module.qa.view.activity.QAMyCollectListActivity;

import com.common.module.recyclerview.XRecyclerView;

public class QaActivityMyCollectListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    public final ToolbarBinding title;
    /**
     * The proxy's getBinding returns null until the stub has inflated, and executeBindings skips
     * it until then.
     */
    @NonNull
    public final ViewStubProxy vsLoadingHint;
    /**
     * The initial -1 marks everything; invalidateAll writes 4, and bit 0x1 marks a toolbar change.
     */
    private long mDirtyFlags;
    @Nullable
    private QAMyCollectListActivity mActivity;
    @NonNull
    private final LinearLayout mboundView0;

    public QaActivityMyCollectListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: index 0, the toolbar binding, which onFieldChange handles.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout marker once bind has checked it; setRootTag then links this
        // binding to the root view.
        mboundView0.setTag(null);
        recyclerView = (XRecyclerView) bindings[4];
        swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        title = (ToolbarBinding) bindings[1];
        // Makes this binding the container of the included toolbar binding.
        setContainedBinding(title);
        vsLoadingHint = new ViewStubProxy((ViewStub) bindings[2]);
        vsLoadingHint.setContainingBinding(this);
        setRootTag(root);
        // Starts with everything dirty, so a first pass runs even if no setter is ever called.
        invalidateAll();
    }

    @NonNull
    public static QaActivityMyCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityMyCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil chooses the binding class from the layout id.
        return (QaActivityMyCollectListBinding) DataBindingUtil.inflate(inflater, R.layout.qa_activity_my_collect_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QaActivityMyCollectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityMyCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return QaActivityMyCollectListBinding.bind(inflater.inflate(R.layout.qa_activity_my_collect_list, null, false), bindingComponent);
    }

    @NonNull
    public static QaActivityMyCollectListBinding bind(@NonNull View view) {
        return QaActivityMyCollectListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityMyCollectListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects roots that do not carry this layout's tag, untagged ones included, with a
        // RuntimeException that shows the tag found.
        if (!"layout/qa_activity_my_collect_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QaActivityMyCollectListBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any earlier bits give way to 4; the invalidation is
            // then passed on to the toolbar.
            this.mDirtyFlags = 4;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0; the toolbar's pending state then
        // decides the result.
        return (this.title.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 1 returns false without touching the binding.
        if (1 == variableId) {
            setActivity((QAMyCollectListActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable QAMyCollectListActivity Activity) {
        // Stores the activity only, with no dirty bit and no rebind request.
        mActivity = Activity;
    }

    @Nullable
    public QAMyCollectListActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included toolbar binding the same lifecycle owner as this one.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the toolbar; any other local field id falls through to false.
                return onChangeTitle((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ToolbarBinding title, int fieldId) {
        // Only field id 0 counts: it ORs in 0x1 and returns true, while other ids return false and
        // leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked block means a change that arrives during this
        // pass lands in the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
        // Before the stub inflates there is no binding to run, so only the toolbar is executed.
        if (vsLoadingHint.getBinding() != null) {
            executeBindingsOn(vsLoadingHint.getBinding());
        }
    }

    static {
        // The size 5 must equal the slot count given to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_loading_hint, 2);
        sViewsWithIds.put(R.id.swipeRefresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
}
