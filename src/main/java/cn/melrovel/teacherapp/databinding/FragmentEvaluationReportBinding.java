/*
 * Holds the views of the fragment_evaluation_report layout: mapBindings resolves a
 * NestedScrollView root and fifteen id'd text, image and container views once, and the constructor
 * casts them into public fields. An EvaluationReportFragment can be stored and read back, but
 * setFragment does not mark anything dirty. executeBindings only clears the flags, so the views
 * are left for callers to fill through the fields. Static inflate overloads create the view tree;
 * bind checks the root tag and throws on a mismatch before wrapping it.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.evaluation.EvaluationReportFragment;

public class FragmentEvaluationReportBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each id to its slot, 1 through 15, in the array from mapBindings. Slot 0, the root,
        // is not listed; the constructor takes it from the same array.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_normal, 3);
        sViewsWithIds.put(R.id.tv_level, 4);
        sViewsWithIds.put(R.id.tv_summary, 5);
        sViewsWithIds.put(R.id.tv_1, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.linear_image, 8);
        sViewsWithIds.put(R.id.relative_1, 9);
        sViewsWithIds.put(R.id.iamge_1, 10);
        sViewsWithIds.put(R.id.relative_2, 11);
        sViewsWithIds.put(R.id.iamge_2, 12);
        sViewsWithIds.put(R.id.relative_3, 13);
        sViewsWithIds.put(R.id.iamge_3, 14);
        sViewsWithIds.put(R.id.tv_reason, 15);
    }
    // views
    @NonNull
    public final ImageView iamge1;
    @NonNull
    public final ImageView iamge2;
    @NonNull
    public final ImageView iamge3;
    @NonNull
    public final LinearLayout linearImage;
    /**
     * The root scroll view, kept private; every other captured view is public.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RelativeLayout relative1;
    @NonNull
    public final RelativeLayout relative2;
    @NonNull
    public final RelativeLayout relative3;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNormal;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final TextView tvSummary;
    @NonNull
    public final TextView tvTime;
    // variables
    @Nullable
    private EvaluationReportFragment mFragment;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 passed to super means no locally observed fields, consistent with onFieldChange always
     * returning false.
     */
    public FragmentEvaluationReportBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 slots cover the root at 0 plus the fifteen ids at 1 to 15. A slot past 15 in
        // sViewsWithIds would need this count raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.iamge1 = (ImageView) bindings[10];
        this.iamge2 = (ImageView) bindings[12];
        this.iamge3 = (ImageView) bindings[14];
        this.linearImage = (LinearLayout) bindings[8];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Only the root, the one view not in sViewsWithIds, has its tag reset after capture.
        this.mboundView0.setTag(null);
        this.relative1 = (RelativeLayout) bindings[9];
        this.relative2 = (RelativeLayout) bindings[11];
        this.relative3 = (RelativeLayout) bindings[13];
        this.tv1 = (TextView) bindings[6];
        this.tvContent = (TextView) bindings[7];
        this.tvLevel = (TextView) bindings[4];
        this.tvName = (TextView) bindings[1];
        this.tvNormal = (TextView) bindings[3];
        this.tvReason = (TextView) bindings[15];
        this.tvSummary = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[2];
        // Attaches this binding to the root before the first rebind is requested.
        setRootTag(root);
        // Sets flags to 0x2 and requests a rebind whose only effect is to zero them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the flag table at the end maps to null. Bit 0x1, for fragment, is
                // never set in this class.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between construction or invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 selects fragment. Other ids return false and leave the binding unchanged.
        if (3 == variableId) {
            setFragment((EvaluationReportFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no bit is set, no property change is sent and no rebind is
     * scheduled, so getFragment simply returns it.
     */
    public void setFragment(@Nullable EvaluationReportFragment Fragment) {
        this.mFragment = Fragment;
    }
    @Nullable
    public EvaluationReportFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed inside the lock; no view reads the copied value because
        // nothing here is bound to an expression.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentEvaluationReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEvaluationReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a parent lets attachToRoot decide whether the view is added to root.
        return android.databinding.DataBindingUtil.<FragmentEvaluationReportBinding>inflate(inflater, R.layout.fragment_evaluation_report, root, attachToRoot, bindingComponent);
    }
    public static FragmentEvaluationReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEvaluationReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the result to bind, which validates the tag.
        return bind(inflater.inflate(R.layout.fragment_evaluation_report, null, false), bindingComponent);
    }
    public static FragmentEvaluationReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEvaluationReportBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view, or a null tag,
        // throws before the constructor casts slots.
        if (!"layout/fragment_evaluation_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEvaluationReportBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
