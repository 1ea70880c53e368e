/*
 * Wraps the inflated list screen layout in typed references: a recycler list, a swipe-refresh
 * container, an included toolbar binding and a proxy around a loading-hint view stub. Every static
 * inflate and bind entry point ends in the constructor, which maps views into slots by index. A
 * dirty-flag word, read and written under the instance lock, records pending work: invalidateAll
 * and toolbar changes set it, and executeBindings clears it and runs the toolbar's bindings and,
 * once the stub has inflated, the stub's bindings.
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
import cn.melrovel.teacherapp.module.qa.view.activity.QAMyAskListActivity;

import com.common.module.recyclerview.XRecyclerView;

public class QaActivityMyAskListBinding extends ViewDataBinding {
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
     * The stub inflates later, so getBinding returns null until then; executeBindings checks for
     * that.
     */
    @NonNull
    public final ViewStubProxy vsLoadingHint;
    /**
     * Starts at -1 so every bit is set; invalidateAll overwrites it with 4, and a toolbar change
     * ORs in 0x1.
     */
    private long mDirtyFlags;
    @Nullable
    private QAMyAskListActivity mActivity;
    @NonNull
    private final LinearLayout mboundView0;

    public QaActivityMyAskListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Fills a 5-slot array from the static tables: root at 0, toolbar binding at 1, stub at 2,
        // swipe-refresh at 3 and recycler at 4.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is needed only for the check in bind, so it is cleared here;
        // setRootTag below links this binding to the root view instead.
        mboundView0.setTag(null);
        recyclerView = (XRecyclerView) bindings[4];
        swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        title = (ToolbarBinding) bindings[1];
        setContainedBinding(title);
        vsLoadingHint = new ViewStubProxy((ViewStub) bindings[2]);
        // Registers this binding with the stub proxy, so the binding created when the stub
        // inflates is attached to this one.
        vsLoadingHint.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static QaActivityMyAskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityMyAskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (QaActivityMyAskListBinding) DataBindingUtil.inflate(inflater, R.layout.qa_activity_my_ask_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QaActivityMyAskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityMyAskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then sends the root through bind so the same tag
        // check applies.
        return QaActivityMyAskListBinding.bind(inflater.inflate(R.layout.qa_activity_my_ask_list, null, false), bindingComponent);
    }

    @NonNull
    public static QaActivityMyAskListBinding bind(@NonNull View view) {
        return QaActivityMyAskListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityMyAskListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; a view from any other layout, or one with no
        // tag, fails here, and the message shows the tag that was found.
        if (!"layout/qa_activity_my_ask_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QaActivityMyAskListBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so earlier bits are replaced by 4; the toolbar is invalidated as
            // well, so both rebind on the next pass.
            this.mDirtyFlags = 4;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags can answer true; when they are 0 the toolbar decides, so a
            // pending toolbar change still reports true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return (this.title.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id leaves state untouched and returns false,
        // so the caller can tell nothing was set.
        if (1 == variableId) {
            setActivity((QAMyAskListActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable QAMyAskListActivity Activity) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        mActivity = Activity;
    }

    @Nullable
    public QAMyAskListActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ToolbarBinding title, int fieldId) {
        // Field id 0 ORs bit 0x1 into the flags and returns true; any other id returns false and
        // leaves the flags as they were.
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
        // The snapshot and the reset happen under one lock, so a change that arrives during
        // execution sets fresh bits for the following pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
        if (vsLoadingHint.getBinding() != null) {
            executeBindingsOn(vsLoadingHint.getBinding());
        }
    }

    static {
        // Five slots, matching the size passed to mapBindings; the toolbar include goes to slot 1
        // inside the root at slot 0, and the three id-mapped views fill slots 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_loading_hint, 2);
        sViewsWithIds.put(R.id.swipeRefresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
}
