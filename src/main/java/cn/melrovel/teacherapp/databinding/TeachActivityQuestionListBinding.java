/*
 * Binds the question-list screen: a root LinearLayout with an included toolbar, a sort row (a
 * container, a text label and an arrow image), a ViewStub for a loading hint, a SwipeRefreshLayout
 * and an XRecyclerView. The factories check the root's layout tag and call the constructor, which
 * fills eight slots from the static tables and wraps the stub in a ViewStubProxy. mDirtyFlags,
 * guarded by synchronized(this), records pending work. invalidateAll and toolbar changes set it,
 * and executeBindings clears it, then rebinds the toolbar and, once it has been inflated, the
 * stub's layout. The activity variable is only stored.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.teach.view.activity.TeachQuestionListActivity;

import com.common.module.recyclerview.XRecyclerView;

public class TeachActivityQuestionListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final LinearLayout llSort;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    public final ToolbarBinding title;
    @NonNull
    public final TextView tvSortType;
    /**
     * Wraps the stub so the hint layout can be inflated later; until then it has no binding.
     */
    @NonNull
    public final ViewStubProxy vsLoadingHint;
    @Nullable
    private TeachQuestionListActivity mActivity;
    /**
     * All bits set at construction means hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset in one locked step, so changes made during the pass are not
        // cleared.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.title);

        // getBinding is null until the stub is inflated, and before then there is nothing to
        // execute.
        if (this.vsLoadingHint.getBinding() != null) {
            executeBindingsOn(this.vsLoadingHint.getBinding());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole flag word with a nonzero value, not an OR with the old bits.
            this.mDirtyFlags = 4L;
        }
        // Also invalidates the toolbar, which has its own flags; the stub's binding is not
        // invalidated here.
        this.title.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in the toolbar makes this true; the stub's binding is
        // not consulted.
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
        // Only id 1 is accepted, as the activity; other ids return false and leave the binding
        // unchanged.
        boolean variableSet = true;
        if (1 == variableId) {
            this.setActivity((TeachQuestionListActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Keeps the reference only, with no dirty bit and no rebind request.
     */
    public void setActivity(@Nullable TeachQuestionListActivity Activity) {
        this.mActivity = Activity;
    }

    @Nullable
    public TeachQuestionListActivity getActivity() {
        return this.mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observed toolbar; any other id returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeTitle((ToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitle(ToolbarBinding TitleBinding, int fieldId) {
        // Field id 0 of the toolbar sets bit 0 and returns true to ask for a rebind; other fields
        // make no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static TeachActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeachActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TeachActivityQuestionListBinding) DataBindingUtil.inflate(inflater, R.layout.teach_activity_question_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TeachActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeachActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated with a null parent and not attached; bind then checks its tag.
        return bind(inflater.inflate(R.layout.teach_activity_question_list, null, false), bindingComponent);
    }

    @NonNull
    public static TeachActivityQuestionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeachActivityQuestionListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that is not the root of this layout, judged by its tag, is rejected with a
        // RuntimeException showing the tag found.
        if (!"layout/teach_activity_question_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachActivityQuestionListBinding(bindingComponent, view);
    }

    static {
        // Eight slots: 0 root, 1 toolbar, 2 to 7 the views listed in sViewsWithIds.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_sort, 2);
        sViewsWithIds.put(R.id.tv_sort_type, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.vs_loading_hint, 5);
        sViewsWithIds.put(R.id.swipeRefresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }


    public TeachActivityQuestionListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the toolbar, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivArrow = (ImageView) bindings[4];
        this.llSort = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag, which has already been read during mapping.
        this.mboundView0.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[7];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[6];
        this.title = (ToolbarBinding) bindings[1];
        // Links the toolbar's changes to this binding's onFieldChange.
        setContainedBinding(this.title);
        this.tvSortType = (TextView) bindings[3];
        this.vsLoadingHint = new ViewStubProxy((ViewStub) bindings[5]);
        // Makes this binding the parent of the stub's future binding.
        this.vsLoadingHint.setContainingBinding(this);
        this.setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

}
