/*
 * Binds the training home fragment layout: a root RelativeLayout, a title text view, a
 * swipe-refresh container and a recycler view, plus two settable values, a fragment reference and
 * an image URL string. Every factory ends in the constructor, which maps four slots through the id
 * table and schedules a first pass. No view is filled from either value. executeBindings only
 * clears the dirty bits, and the setters store values without scheduling a rebind. There are no
 * includes and no observed fields.
 */
package cn.melrovel.teacherapp.databinding;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.train.view.fragment.TrainHomeFragment;

import com.common.module.recyclerview.XRecyclerView;

public class TrainFragmentHomeBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block: tv_title to 1, swipeRefresh_layout to 2, recycler_view to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvTitle;
    private TrainHomeFragment mFragment;
    private String mImageUrl;
    /**
     * Pending-work bits, guarded by synchronized(this); this is -1 at first and 4 after the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TrainFragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange returns false for every input.
        super(bindingComponent, root, 0);
        // Four slots: 0 root, 1 title, 2 swipe refresh, 3 recycler view.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the layout tag on the root; setRootTag then stores this binding on the root.
        this.mboundView0.setTag((Object)null);
        this.recyclerView = (XRecyclerView)bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout)bindings[2];
        this.tvTitle = (TextView)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the bits with 4, so hasPendingBindings is true until the next pass.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, pending means only that this object's bits are nonzero.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 takes a String image URL, id 3 the fragment, and any other id returns false; a
        // value of the wrong type throws ClassCastException.
        if(4 == variableId) {
            this.setImageUrl((String)variable);
        } else if(3 == variableId) {
            this.setFragment((TrainHomeFragment)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        // Only stores the value; no bit is set, so no rebind is requested.
        this.mImageUrl = imageUrl;
    }

    @Nullable
    public String getImageUrl() {
        return this.mImageUrl;
    }

    public void setFragment(@Nullable TrainHomeFragment fragment) {
        this.mFragment = fragment;
    }

    @Nullable
    public TrainHomeFragment getFragment() {
        return this.mFragment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 under the lock is all a pass does, and it makes hasPendingBindings
            // false.
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static TrainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates this class from the layout id, attaching the view to root if
        // asked.
        return (TrainFragmentHomeBinding)DataBindingUtil.inflate(inflater, R.layout.train_fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TrainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then validated by bind.
        return bind(inflater.inflate(R.layout.train_fragment_home, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static TrainFragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainFragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must match this layout's; otherwise a RuntimeException names the tag it
        // found.
        if(!"layout/train_fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new TrainFragmentHomeBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.swipeRefresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
}
