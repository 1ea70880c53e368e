/*
 * Binds the classify-question-list screen: a sort row, a loading-hint stub, and a swipe-refresh
 * container with a list, plus a nested toolbar binding included at slot 1. The outer binding
 * forwards invalidation, pending-binding checks and the lifecycle owner to the toolbar binding.
 * Each rebind runs the toolbar's bindings, and runs the stub's binding only once the stub has been
 * inflated. Its own dirty bits drive no view updates, and the activity variable is stored for
 * callers to read back.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.qa.view.activity.QAClassifyQuestionListActivity;

import com.common.module.recyclerview.XRecyclerView;

public class QaActivityClassifyQuestionListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // For the root at slot 0, the include tagged "toolbar" is placed in slot 1 and inflated
        // from the toolbar layout, which is why bindings[1] is a ToolbarBinding.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{cn.melrovel.teacherapp.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.ll_sort, 2);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.tv_sort_type, 3);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.iv_arrow, 4);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.vs_loading_hint, 5);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.swipeRefresh_layout, 6);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.recycler_view, 7);
    }

    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final LinearLayout llSort;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    public final ToolbarBinding title;
    @NonNull
    public final TextView tvSortType;
    @NonNull
    public final ViewStubProxy vsLoadingHint;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private QAClassifyQuestionListActivity mActivity;

    public QaActivityClassifyQuestionListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument declares one observed local field, the toolbar binding, which
        // onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivArrow = ((ImageView) bindings[4]);
        this.llSort = ((LinearLayout) bindings[2]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.recyclerView = ((XRecyclerView) bindings[7]);
        this.swipeRefreshLayout = ((SwipeRefreshLayout) bindings[6]);
        this.title = ((ToolbarBinding) bindings[1]);
        // Registers the toolbar binding as a child of this one, so rebinds the child requests go
        // through this binding.
        setContainedBinding(this.title);
        this.tvSortType = ((TextView) bindings[3]);
        // The stub is wrapped because its view is replaced on inflation. setContainingBinding lets
        // the binding created at that point attach to this one.
        this.vsLoadingHint = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[5]);
        this.vsLoadingHint.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Also invalidates the included toolbar so both layouts refresh together.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the toolbar has unapplied changes.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the activity id is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((QAClassifyQuestionListActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable QAClassifyQuestionListActivity Activity) {
        // Only stores the value. It sets no dirty bit and requests no rebind.
        this.mActivity = Activity;
    }

    @Nullable
    public QAClassifyQuestionListActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar binding follows the same lifecycle as the outer
        // layout.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding registered in the constructor. Any other id reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ToolbarBinding Title, int fieldId) {
        // fieldId 0 means the whole object changed. In that case bit 0x1 is set and true is
        // returned; a change to a single property returns false.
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
        // Snapshots and clears the flags under the lock. The snapshot is not read further, since
        // this layout has no expressions of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass, so the included layout updates in
        // the same frame.
        executeBindingsOn(title);
        // getBinding is null until the stub has been inflated, so the loading-hint layout is
        // skipped before then.
        if (vsLoadingHint.getBinding() != null) {
            executeBindingsOn(vsLoadingHint.getBinding());
        }
    }

    @NonNull
    public static QaActivityClassifyQuestionListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityClassifyQuestionListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<QaActivityClassifyQuestionListBinding>inflate(inflater, R.layout.qa_activity_classify_question_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QaActivityClassifyQuestionListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityClassifyQuestionListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the layout-tag check still applies.
        return bind(inflater.inflate(R.layout.qa_activity_classify_question_list, null, false), bindingComponent);
    }

    @NonNull
    public static QaActivityClassifyQuestionListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityClassifyQuestionListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag does not name this layout before mapping slots by cast.
        if (!"layout/qa_activity_classify_question_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QaActivityClassifyQuestionListBinding(bindingComponent, view);
    }
}
