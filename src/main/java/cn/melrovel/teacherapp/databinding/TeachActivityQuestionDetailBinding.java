/*
 * Wires the question-detail screen's views to their binding: a root LinearLayout holding an
 * included toolbar, a SwipeRefreshLayout and an XRecyclerView. The static inflate and bind
 * factories end in the constructor, which uses the two static tables to fill one slot per view and
 * then schedules a first binding pass. All dirty state lives in mDirtyFlags under
 * synchronized(this): invalidateAll and toolbar changes set bits, hasPendingBindings reads them,
 * and executeBindings clears them and rebinds the toolbar. The activity and image-URL variables
 * are only stored.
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
import cn.melrovel.teacherapp.module.teach.view.activity.TeachQuestionDetailActivity;

import com.common.module.recyclerview.XRecyclerView;

public class TeachActivityQuestionDetailBinding extends ViewDataBinding {
    /**
     * Says that slot 0, the root, includes the toolbar layout, whose binding fills slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots; the refresh layout takes slot 2 and the recycler takes slot
     * 3.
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
    @Nullable
    private TeachQuestionDetailActivity mActivity;
    @Nullable
    private String mImageUrl;
    /**
     * Starts with every bit set, so a new binding reports pending work until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and is picked up by the next pass, not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.title);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, replacing any bits already set; any nonzero value
            // makes hasPendingBindings return true.
            this.mDirtyFlags = 8L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated as well, or it
        // would skip the next pass.
        this.title.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding has dirty bits; otherwise the answer depends on the toolbar, so
        // work pending in either one counts.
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
        // Id 1 goes to setActivity and id 4 to setImageUrl; any other id returns false, so callers
        // can tell that the variable is not in this layout. An object of the wrong type for either
        // id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            this.setActivity((TeachQuestionDetailActivity) variable);
        } else if (4 == variableId) {
            this.setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind.
     */
    public void setActivity(@Nullable TeachQuestionDetailActivity Activity) {
        this.mActivity = Activity;
    }

    @Nullable
    public TeachQuestionDetailActivity getActivity() {
        return this.mActivity;
    }

    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
    }

    @Nullable
    public String getImageUrl() {
        return this.mImageUrl;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding, the one observed field declared in the
        // constructor.
        switch (localFieldId) {
            case 0: {
                return onChangeTitle((ToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitle(ToolbarBinding TitleBinding, int fieldId) {
        // Only field id 0 of the toolbar sets bit 0 and returns true, which tells the caller a
        // rebind is needed; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static TeachActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeachActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TeachActivityQuestionDetailBinding) DataBindingUtil.inflate(inflater, R.layout.teach_activity_question_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TeachActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeachActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is not attached anywhere until the caller
        // adds it.
        return bind(inflater.inflate(R.layout.teach_activity_question_detail, null, false), bindingComponent);
    }

    @NonNull
    public static TeachActivityQuestionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeachActivityQuestionDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; a view from another layout, or one with no
        // tag, throws, e.g. with the message "view tag isn't correct on view:null".
        if (!"layout/teach_activity_question_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachActivityQuestionDetailBinding(bindingComponent, view);
    }

    static {
        // Four slots in all: root 0, toolbar 1, refresh layout 2, recycler 3, matching the size
        // passed to mapBindings.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }


    public TeachActivityQuestionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, here just the toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The marker tag has already been read during mapping and is cleared here.
        this.mboundView0.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.title = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding, so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.title);
        this.setRootTag(root);
        // Sets the flags and requests a rebind, so the views are bound once before any variable is
        // set.
        invalidateAll();
    }

}
