/*
 * Binds a detail screen layout: an included toolbar binding, a swipe-refresh wrapper and a
 * recycler list, which the constructor gathers into four slots. It carries two variables, the
 * activity (id 1) and an image URL string (id 4), which setVariable dispatches to plain setters.
 * executeBindings runs only the toolbar's bindings. A lock-guarded flag word tracks pending work:
 * invalidateAll sets it to 8, and 0x1 is ORed in when the toolbar reports field 0.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.qa.view.activity.QAQuestionDetailActivity;

import com.common.module.recyclerview.XRecyclerView;

public class QaActivityQuestionDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Comes from the include at slot 1 rather than from an id lookup.
     */
    @Nullable
    public final ToolbarBinding title;
    /**
     * -1 at construction marks all bits; invalidateAll writes 8, and a toolbar change adds 0x1.
     */
    private long mDirtyFlags;
    @Nullable
    private QAQuestionDetailActivity mActivity;
    @Nullable
    private String mImageUrl;
    @NonNull
    private final LinearLayout mboundView0;

    public QaActivityQuestionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the toolbar binding at index 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Four slots, as laid out by the static tables: root 0, toolbar 1, swipe-refresh 2 and
        // recycler 3.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        recyclerView = (XRecyclerView) bindings[3];
        swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        title = (ToolbarBinding) bindings[1];
        // Makes this binding the container of the toolbar binding.
        setContainedBinding(title);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static QaActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil picks the binding class from the layout id.
        return (QaActivityQuestionDetailBinding) DataBindingUtil.inflate(inflater, R.layout.qa_activity_question_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QaActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the root through bind for the tag check.
        return QaActivityQuestionDetailBinding.bind(inflater.inflate(R.layout.qa_activity_question_detail, null, false), bindingComponent);
    }

    @NonNull
    public static QaActivityQuestionDetailBinding bind(@NonNull View view) {
        return QaActivityQuestionDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityQuestionDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout, including an untagged one, throws with the tag
        // found.
        if (!"layout/qa_activity_question_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QaActivityQuestionDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 8, invalidates the toolbar too, and then schedules a pass.
            this.mDirtyFlags = 8;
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
        // Consulted only when own flags are 0; a pending toolbar change still yields true.
        return (this.title.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 4 are dispatched through casts, so a non-null value of the wrong type for
        // either throws ClassCastException; other ids return false.
        if (1 == variableId) {
            setActivity((QAQuestionDetailActivity) variable);
        } else if (4 == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable QAQuestionDetailActivity Activity) {
        // Stores only; no dirty bit or rebind follows.
        mActivity = Activity;
    }

    @Nullable
    public QAQuestionDetailActivity getActivity() {
        return mActivity;
    }

    public void setImageUrl(@Nullable String ImageUrl) {
        // Like setActivity, this only stores the value and schedules nothing.
        mImageUrl = ImageUrl;
    }

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner on to the included toolbar binding.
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
        // Field id 0 ORs in 0x1 and returns true; other ids leave the flags alone and return
        // false.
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
        synchronized (this) {
            // Taking and clearing the flags under one lock keeps a concurrent change for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the toolbar's bindings run here.
        executeBindingsOn(title);
    }

    static {
        // Four slots, matching mapBindings; the toolbar goes in slot 1 under the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Only the two views with ids are listed; the toolbar is reached through the include
        // instead.
        sViewsWithIds.put(R.id.swipeRefresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
}
