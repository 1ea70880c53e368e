/*
 * Holds the views of the fragment_evaluation_recommend layout: mapBindings resolves a FrameLayout
 * root plus three id'd views once, and the constructor casts them into fields. An
 * EvaluationRecommendFragment can be stored and read back. setFragment neither sets a dirty bit
 * nor requests a rebind, and executeBindings only clears the flags, so no view here takes a value
 * from that variable. Static inflate and bind overloads create instances, and bind throws when the
 * view's tag does not name this layout.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.evaluation.EvaluationRecommendFragment;

public class FragmentEvaluationRecommendBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 3 are for views with ids; slot 0 is the root FrameLayout, which is not
        // listed.
        sViewsWithIds.put(R.id.relative_bg, 1);
        sViewsWithIds.put(R.id.linear_list, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    public final LinearLayout linearList;
    /**
     * The root view, kept private; only the three id'd views are exposed as public fields.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relativeBg;
    // variables
    @Nullable
    private EvaluationRecommendFragment mFragment;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 passed to super means no observed fields, which fits onFieldChange always returning
     * false.
     */
    public FragmentEvaluationRecommendBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots cover the root at 0 plus ids at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.linearList = (LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root, the one view not in sViewsWithIds, has its tag reset.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.relativeBg = (RelativeLayout) bindings[1];
        setRootTag(root);
        // Marks bit 0x2 and requests a rebind. That rebind only clears the flags, so afterwards
        // hasPendingBindings reports false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the flag table at the end maps to null. The fragment bit 0x1 is
                // never set anywhere in this class.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until the next executeBindings zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 selects fragment, as in the other bindings shown. Any other id returns false and
        // changes nothing.
        if (3 == variableId) {
            setFragment((EvaluationRecommendFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. For example, after setFragment(f) on a binding with no pending
     * flags, hasPendingBindings still returns false.
     */
    public void setFragment(@Nullable EvaluationRecommendFragment Fragment) {
        this.mFragment = Fragment;
    }
    @Nullable
    public EvaluationRecommendFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock; the copy is not used afterwards because no
        // view depends on the fragment.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentEvaluationRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEvaluationRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a parent lets attachToRoot decide whether the view is added to root.
        return android.databinding.DataBindingUtil.<FragmentEvaluationRecommendBinding>inflate(inflater, R.layout.fragment_evaluation_recommend, root, attachToRoot, bindingComponent);
    }
    public static FragmentEvaluationRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEvaluationRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, then goes through bind so the tag is checked.
        return bind(inflater.inflate(R.layout.fragment_evaluation_recommend, null, false), bindingComponent);
    }
    public static FragmentEvaluationRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEvaluationRecommendBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or one without a tag, throws here before any slot
        // is cast.
        if (!"layout/fragment_evaluation_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEvaluationRecommendBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
