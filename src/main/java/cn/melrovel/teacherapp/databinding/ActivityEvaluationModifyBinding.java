/*
 * Connects the evaluation-modify layout to an EvaluationModifyActivity so that eleven views pass
 * their clicks to the activity's click method. These are the back icon and back row, the save
 * text, the modify icon, the case-more row, three image rows and their three delete icons. The
 * constructor maps 30 views into public fields. setActivity records the activity and raises a
 * dirty bit, and executeBindings uses up the bits and installs or removes one shared
 * OnClickListenerImpl on all eleven views. The edit fields, text views and images are only exposed
 * for the activity to read and fill; this class writes nothing into them.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.evaluation.EvaluationModifyActivity;

public class ActivityEvaluationModifyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etReason;
    @NonNull
    public final ImageView iamge1;
    @NonNull
    public final ImageView iamge2;
    @NonNull
    public final ImageView iamge3;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDelete1;
    @NonNull
    public final ImageView ivDelete2;
    @NonNull
    public final ImageView ivDelete3;
    @NonNull
    public final ImageView ivModify;
    @NonNull
    public final LinearLayout linearImage;
    @NonNull
    public final LinearLayout linearLevel;
    @NonNull
    public final RelativeLayout relative1;
    @NonNull
    public final RelativeLayout relative2;
    @NonNull
    public final RelativeLayout relative3;
    @NonNull
    public final RelativeLayout relativeBack;
    @NonNull
    public final RelativeLayout relativeCaseMore;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView tvClass;
    @NonNull
    public final TextView tvDomain;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvNormal;
    @NonNull
    public final TextView tvNormal2;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvStuName;
    @NonNull
    public final TextView tvSummary;
    @NonNull
    public final TextView tvTime;
    @Nullable
    private EvaluationModifyActivity mActivity;
    /**
     * A single listener instance serves all eleven clickable views and is kept across rebinds. A
     * change of activity only retargets it through setValue.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means setActivity ran and bit 0x2 means invalidateAll ran. executeBindings rebinds
     * only when one of them (mask 0x3) is set, and hasPendingBindings reports any nonzero value.
     * Every access is locked on this.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        ActivityEvaluationModifyBinding.sViewsWithIds.put(R.id.linear_level, 12);
        ActivityEvaluationModifyBinding.sViewsWithIds.put(R.id.tv_normal, 13);
        ActivityEvaluationModifyBinding.sViewsWithIds.put(R.id.tv_level, 14);
        ActivityEvaluationModifyBinding.sViewsWithIds.put(R.id.tv_summary, 15);
        ActivityEvaluationModifyBinding.sViewsWithIds.put(R.id.et_content, 16);
        ActivityEvaluationModifyBinding.sViewsWithIds.put(R.id.linear_image, 17);
        ActivityEvaluationModifyBinding.sViewsWithIds.put(R.id.iamge_1, 18);
        ActivityEvaluationModifyBinding.sViewsWithIds.put(R.id.text_1, 19);
        ActivityEvaluationModifyBinding.sViewsWithIds.put(R.id.iamge_2, 20);
        ActivityEvaluationModifyBinding.sViewsWithIds.put(R.id.text_2, 21);
        ActivityEvaluationModifyBinding.sViewsWithIds.put(R.id.iamge_3, 22);
        ActivityEvaluationModifyBinding.sViewsWithIds.put(R.id.text_3, 23);
        ActivityEvaluationModifyBinding.sViewsWithIds.put(R.id.et_reason, 24);
        ActivityEvaluationModifyBinding.sViewsWithIds.put(R.id.tv_class, 25);
        ActivityEvaluationModifyBinding.sViewsWithIds.put(R.id.tv_time, 26);
        ActivityEvaluationModifyBinding.sViewsWithIds.put(R.id.tv_stu_name, 27);
        ActivityEvaluationModifyBinding.sViewsWithIds.put(R.id.tv_domain, 28);
        ActivityEvaluationModifyBinding.sViewsWithIds.put(R.id.tv_normal_2, 29);
    }

    public ActivityEvaluationModifyBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Every bit is set at first, but invalidateAll at the end of the constructor replaces this
        // with 2. The first executeBindings sees 2 & 0x3 = 2 and applies listeners, which are null
        // if no activity has been set.
        this.mDirtyFlags = -1;
        // Fills 30 slots from the view tree: tagged views at their tag index, and ids from
        // sViewsWithIds at their mapped slot. Each cast below depends on these fixed slot numbers.
        final Object[] bindings = ActivityEvaluationModifyBinding.mapBindings(bindingComponent, root, 30, ActivityEvaluationModifyBinding.sIncludes, ActivityEvaluationModifyBinding.sViewsWithIds);
        // Views that were found by id, such as this one, carry no lookup tag, so no setTag(null)
        // follows them.
        this.etContent = (EditText)bindings[16];
        this.etReason = (EditText)bindings[24];
        this.iamge1 = (ImageView)bindings[18];
        this.iamge2 = (ImageView)bindings[20];
        this.iamge3 = (ImageView)bindings[22];
        this.ivBack = (ImageView)bindings[2];
        // Clears the lookup tag that mapBindings read, so the view's tag is free again. Only the
        // tagged views, slots 0 to 11, get this step.
        this.ivBack.setTag((Object)null);
        this.ivDelete1 = (ImageView)bindings[7];
        this.ivDelete1.setTag((Object)null);
        this.ivDelete2 = (ImageView)bindings[9];
        this.ivDelete2.setTag((Object)null);
        this.ivDelete3 = (ImageView)bindings[11];
        this.ivDelete3.setTag((Object)null);
        this.ivModify = (ImageView)bindings[5];
        this.ivModify.setTag((Object)null);
        this.linearImage = (LinearLayout)bindings[17];
        this.linearLevel = (LinearLayout)bindings[12];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.relative1 = (RelativeLayout)bindings[6];
        this.relative1.setTag((Object)null);
        this.relative2 = (RelativeLayout)bindings[8];
        this.relative2.setTag((Object)null);
        this.relative3 = (RelativeLayout)bindings[10];
        this.relative3.setTag((Object)null);
        this.relativeBack = (RelativeLayout)bindings[1];
        this.relativeBack.setTag((Object)null);
        this.relativeCaseMore = (RelativeLayout)bindings[4];
        this.relativeCaseMore.setTag((Object)null);
        this.text1 = (TextView)bindings[19];
        this.text2 = (TextView)bindings[21];
        this.text3 = (TextView)bindings[23];
        this.tvClass = (TextView)bindings[25];
        this.tvDomain = (TextView)bindings[28];
        this.tvLevel = (TextView)bindings[14];
        this.tvNormal = (TextView)bindings[13];
        this.tvNormal2 = (TextView)bindings[29];
        this.tvSave = (TextView)bindings[3];
        this.tvSave.setTag((Object)null);
        this.tvStuName = (TextView)bindings[27];
        this.tvSummary = (TextView)bindings[15];
        this.tvTime = (TextView)bindings[26];
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first bind, so the click listeners are set
        // without waiting for setActivity.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityEvaluationModifyBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationModifyBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A root from another layout, or one with a null
        // tag, fails equals and leads to the RuntimeException below.
        if ("layout/activity_evaluation_modify_0".equals(view.getTag())) {
            return new ActivityEvaluationModifyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityEvaluationModifyBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationModifyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and with attachToRoot false, so the caller must attach the
        // returned root itself.
        return bind(inflater.inflate(R.layout.activity_evaluation_modify, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEvaluationModifyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationModifyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates under the given parent and produces the
        // binding for this layout.
        return DataBindingUtil.<ActivityEvaluationModifyBinding>inflate(inflater, R.layout.activity_evaluation_modify, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public EvaluationModifyActivity getActivity() {
        return this.mActivity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under one lock means a setActivity call made during
            // the update raises a new bit and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final EvaluationModifyActivity mActivity = this.mActivity;
        OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener = null;
        resolveListener: {
            // Example: setActivity(a) leaves the flags at 1, and 1 & 0x3 = 1 enters this branch. A
            // rebind with flags 0 skips the branch, and the null below is then never applied.
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (mActivity != null) {
                    if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                        mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        this.mActivityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener;
                    }
                    else {
                        mActivityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
                    }
                    // The activity is non-null here, so setValue returns the same listener, now
                    // pointing at this activity.
                    mActivityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(mActivity);
                    break resolveListener;
                }
            }
            // Covers both "no activity" and "nothing dirty". Only in the first case does the block
            // below install this null.
            mActivityClickAndroidViewViewOnClickListener = null;
        }
        // Either all eleven views get the shared listener or all eleven get null. Adding a
        // clickable view means adding a line here and giving it a tagged slot.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.ivBack.setOnClickListener((View.OnClickListener)mActivityClickAndroidViewViewOnClickListener);
            this.ivDelete1.setOnClickListener((View.OnClickListener)mActivityClickAndroidViewViewOnClickListener);
            this.ivDelete2.setOnClickListener((View.OnClickListener)mActivityClickAndroidViewViewOnClickListener);
            this.ivDelete3.setOnClickListener((View.OnClickListener)mActivityClickAndroidViewViewOnClickListener);
            this.ivModify.setOnClickListener((View.OnClickListener)mActivityClickAndroidViewViewOnClickListener);
            this.relative1.setOnClickListener((View.OnClickListener)mActivityClickAndroidViewViewOnClickListener);
            this.relative2.setOnClickListener((View.OnClickListener)mActivityClickAndroidViewViewOnClickListener);
            this.relative3.setOnClickListener((View.OnClickListener)mActivityClickAndroidViewViewOnClickListener);
            this.relativeBack.setOnClickListener((View.OnClickListener)mActivityClickAndroidViewViewOnClickListener);
            this.relativeCaseMore.setOnClickListener((View.OnClickListener)mActivityClickAndroidViewViewOnClickListener);
            this.tvSave.setOnClickListener((View.OnClickListener)mActivityClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                // A nonzero value means a setter or invalidateAll has run since the last
                // executeBindings.
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending 0x1 bit is replaced. 2 also passes the 0x3
            // mask, so the current activity is still applied on the next rebind.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The superclass was given 0 observed fields, so this is never expected to report a change
        // that needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean set = true;
        // Id 1 is the only variable this binding accepts; other ids return false without changing
        // anything. A value that is not an EvaluationModifyActivity fails the cast.
        if (1 == variableId) {
            this.setActivity((EvaluationModifyActivity)variable);
        }
        else {
            set = false;
        }
        return set;
    }

    public void setActivity(@Nullable final EvaluationModifyActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        // Tells observers of this binding that property 1 changed, then schedules the rebind that
        // installs the listeners.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private EvaluationModifyActivity value;

        public OnClickListenerImpl setValue(final EvaluationModifyActivity value) {
            this.value = value;
            // A null return lets executeBindings clear the listeners instead of keeping one whose
            // target is null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            // Hands each click, with the clicked view, to the activity's click method. The eleven
            // views share this single entry point.
            this.value.click(view);
        }
    }
}
