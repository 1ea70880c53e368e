/*
 * Binds the activity_parent_like_list layout, whose root includes the toolbar layout as a nested
 * ToolbarBinding held in title. It also keeps references to the refresh layout, the list and the
 * empty-state views. No expression here reads the activity, so setActivity only stores it. The
 * rest of the work keeps title in step: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to title, and onFieldChange marks this binding dirty when the
 * nested binding reports a change.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.my.ParentLikeListActivity;

import com.common.module.recyclerview.XRecyclerView;

public class ActivityParentLikeListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 8 is the slot count. setIncludes puts the toolbar include, named "toolbar", under the
        // root at slot 0 and binds it into slot 1 with R.layout.toolbar; the ids below fill slots
        // 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.rl_empty_view, 4);
        sViewsWithIds.put(R.id.iv_empty_view, 5);
        sViewsWithIds.put(R.id.tv_no_like, 6);
        sViewsWithIds.put(R.id.tv_go_photo_home, 7);
    }
    @NonNull
    public final ImageView ivEmptyView;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlEmptyView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    public final ToolbarBinding title;
    @NonNull
    public final TextView tvGoPhotoHome;
    @NonNull
    public final TextView tvNoLike;
    @Nullable
    private ParentLikeListActivity mActivity;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityParentLikeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observed local fields. Field 0 is the title binding, which is why
        // onFieldChange switches on localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivEmptyView = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[3];
        this.rlEmptyView = (RelativeLayout) bindings[4];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.title = (ToolbarBinding) bindings[1];
        // Registers title as a child binding, so its changes are reported to onFieldChange of this
        // binding.
        setContainedBinding(this.title);
        this.tvGoPhotoHome = (TextView) bindings[7];
        this.tvNoLike = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-invalidate bit; title is invalidated as well, so the toolbar is
            // rebound together with this layout.
            mDirtyFlags = 4;
        }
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
        // Pending work in the included toolbar counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity; any other id returns false.
        if (1 == variableId) {
            setActivity((ParentLikeListActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable ParentLikeListActivity Activity) {
        // No dirty bit is set and no rebind is requested, because executeBindings never reads the
        // activity.
        this.mActivity = Activity;
    }
    @Nullable
    public ParentLikeListActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested toolbar binding the same lifecycle owner as this one.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, the title binding, is observed; any other id returns false.
            case 0 :
                return onChangeTitle((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ToolbarBinding title, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled. It sets bit 0x1 and returns true, which tells the base
            // class this binding changed; any other field id returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings false for this object. The only binding work
        // is running title's pending bindings.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }

    @NonNull
    public static ActivityParentLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParentLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root if asked, and builds this
        // binding for it.
        return DataBindingUtil.<ActivityParentLikeListBinding>inflate(inflater, R.layout.activity_parent_like_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityParentLikeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParentLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then uses bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_parent_like_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityParentLikeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParentLikeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for activity_parent_like_list; any other view throws
        // RuntimeException showing the tag it carried.
        if (!"layout/activity_parent_like_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityParentLikeListBinding(bindingComponent, view);
    }
}
