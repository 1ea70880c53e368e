/*
 * Keeps the views of the activity_evaluation_result_2 layout as fields and makes one
 * ReportAndRecommendActivity the click handler of six of them. The constructor finds every view in
 * one mapBindings pass: slots 0–6 by binding tag, and slots 7–16 by id through sViewsWithIds.
 * setActivity and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and installs or removes the shared OnClickListenerImpl.
 * Instances come from the static inflate and bind methods, and bind refuses a root whose tag does
 * not name this layout.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.evaluation.ReportAndRecommendActivity;

public
class ActivityEvaluationResult2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only views found by id are listed, as slots 7–16 of the bindings array. Slots 0–6 are
        // found by their binding tag, and those are exactly the views the constructor passes to
        // setTag(null).
        sViewsWithIds.put(R.id.relative_report, 7);
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.tv_stu_name, 9);
        sViewsWithIds.put(R.id.tv_sex, 10);
        sViewsWithIds.put(R.id.relative_recommend, 11);
        sViewsWithIds.put(R.id.tv_recommend, 12);
        sViewsWithIds.put(R.id.rg_photo_category, 13);
        sViewsWithIds.put(R.id.rb_report, 14);
        sViewsWithIds.put(R.id.rb_recommend, 15);
        sViewsWithIds.put(R.id.vp_evaluation, 16);
    }

    public final ImageView ivBack;
    public final ImageView ivClickMore;
    public final ImageView ivHead;
    public final RadioButton rbRecommend;
    public final RadioButton rbReport;
    public final RelativeLayout relativeBack;
    public final RelativeLayout relativeBackRecommend;
    public final RelativeLayout relativeMore;
    public final RelativeLayout relativeRecommend;
    public final RelativeLayout relativeReport;
    public final RadioGroup rgPhotoCategory;
    public final TextView tvRecommend;
    public final TextView tvSex;
    public final TextView tvStuName;
    public final ViewPager vpEvaluation;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Has no id, so this private field at slot 6 is the only handle on this click target.
     */
    @NonNull
    private final ImageView mboundView6;
    @Nullable
    private ReportAndRecommendActivity mActivity;
    /**
     * Created at the first bind with a non-null activity, then reused; later binds only swap the
     * activity inside it.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    public ActivityEvaluationResult2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 17 slots, 0 to 16; a view whose type differs from the cast below throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[2];
        this.ivBack.setTag(null);
        this.ivClickMore = (ImageView) bindings[4];
        this.ivClickMore.setTag(null);
        this.ivHead = (ImageView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.rbRecommend = (RadioButton) bindings[15];
        this.rbReport = (RadioButton) bindings[14];
        this.relativeBack = (RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        this.relativeBackRecommend = (RelativeLayout) bindings[5];
        this.relativeBackRecommend.setTag(null);
        this.relativeMore = (RelativeLayout) bindings[3];
        this.relativeMore.setTag(null);
        this.relativeRecommend = (RelativeLayout) bindings[11];
        this.relativeReport = (RelativeLayout) bindings[7];
        this.rgPhotoCategory = (RadioGroup) bindings[13];
        this.tvRecommend = (TextView) bindings[12];
        this.tvSex = (TextView) bindings[10];
        this.tvStuName = (TextView) bindings[9];
        this.vpEvaluation = (ViewPager) bindings[16];
        setRootTag(root);
        // Flags the first bind as pending, so listeners are assigned on the first executeBindings
        // even if no activity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 0x2 alone passes the 0x3 test in executeBindings, so
            // every listener is reassigned.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is handled. Its value is cast, so a wrong object type throws
        // ClassCastException, and any other id returns false and changes nothing.
        if (1 == variableId) {
            setActivity((ReportAndRecommendActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable ReportAndRecommendActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Set under the same lock executeBindings takes, so a change made during a bind pass
            // survives for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public ReportAndRecommendActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observed fields, so no field change ever forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset as one step; bits set afterwards belong to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportAndRecommendActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // Example: construction leaves 0x2, setActivity(a) makes it 0x3, and 0x3 & 0x3 is
        // non-zero, so the listener is prepared. With activity null the local stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                // read activity::click
                if (mActivityClickAndroidViewViewOnClickListener == null) {
                    mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null here removes earlier handlers, so setting the activity to null also
            // stops clicks on these six views.
            this.ivBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivClickMore.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeBackRecommend.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeMore.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ActivityEvaluationResult2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationResult2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEvaluationResult2Binding) DataBindingUtil.<ActivityEvaluationResult2Binding>inflate(inflater, R.layout.activity_evaluation_result_2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEvaluationResult2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationResult2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_evaluation_result_2, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEvaluationResult2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationResult2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws RuntimeException, so a view from another layout
        // cannot be bound as this one.
        if (!"layout/activity_evaluation_result_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEvaluationResult2Binding(bindingComponent, view);
    }

    public static
    class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ReportAndRecommendActivity value;

        public OnClickListenerImpl setValue(ReportAndRecommendActivity value) {
            this.value = value;
            // Returning null for a null activity makes executeBindings install no listener instead
            // of one with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Every click on the six views reaches the same click method, which receives the
            // clicked view to tell them apart.
            value.click(view);
        }
    }
}
