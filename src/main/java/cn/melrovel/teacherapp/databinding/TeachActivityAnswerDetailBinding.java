/*
 * Binds the answer-detail layout to a TeachAnswerDetailActivity. The constructor maps 22 view
 * slots into the public fields and then schedules a first pass. setActivity sets dirty bit 1, and
 * invalidateAll sets bit 4. executeBindings masks the flags with 0x5, so either change makes it
 * re-point the shared listener and install it on the four clickable views. The static inflate
 * methods inflate the layout and end in bind, which checks the root tag before building the
 * binding.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.module.teach.view.activity.TeachAnswerDetailActivity;

/**
 * Binding for the teach_activity_answer_detail layout. The only binding logic is that the activity
 * variable supplies one shared click listener for ivBack, ivRead, rlQuestionInfo and ivQuitRead.
 * Every other field is just a view reference.
 */
public class TeachActivityAnswerDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the 17 views that are only referenced, not bound, to slots 5 to 21; slots 1 to 4 are
     * the tagged clickable views and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.toolbar, 5);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.tv_read_status, 6);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.nsv_question_info, 7);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.tv_que_title, 8);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.tv_que_time, 9);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.iv_write_answer, 10);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.view_empty, 11);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.iv_header, 12);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.tv_nickname, 13);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.tv_answer, 14);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.tv_answer_time, 15);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.view_line, 16);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.ll_agree, 17);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.iv_agree_status, 18);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.tv_agree_status, 19);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.tv_agree_number, 20);
        sViewsWithIds.put(cn.melrovel.teacherapp.R.id.fl_bottombar, 21);
    }

    @NonNull
    public final android.widget.FrameLayout flBottombar;
    @NonNull
    public final android.widget.ImageView ivAgreeStatus;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivHeader;
    @NonNull
    public final android.widget.ImageView ivQuitRead;
    @NonNull
    public final android.widget.ImageView ivRead;
    @NonNull
    public final android.widget.ImageView ivWriteAnswer;
    @NonNull
    public final android.widget.LinearLayout llAgree;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nsvQuestionInfo;
    @NonNull
    public final RelativeLayout rlQuestionInfo;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final TextView tvAgreeNumber;
    @NonNull
    public final TextView tvAgreeStatus;
    @NonNull
    public final TextView tvAnswer;
    @NonNull
    public final TextView tvAnswerTime;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvQueTime;
    @NonNull
    public final TextView tvQueTitle;
    @NonNull
    public final TextView tvReadStatus;
    @NonNull
    public final View viewEmpty;
    @NonNull
    public final View viewLine;
    /**
     * Every bit starts set until the constructor's invalidateAll replaces this value with 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private TeachAnswerDetailActivity mActivity;
    @Nullable
    private String mImageUrl;
    /**
     * The listener object is reused across passes; executeBindings creates it only once, for the
     * first non-null activity.
     */
    private TeachActivityAnswerDetailBinding.OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    public TeachActivityAnswerDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 22 slots in all: the root, the four clickable views found by tag, and the 17 views
        // mapped by id above. Each cast below must match that slot's view type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.flBottombar = ((android.widget.FrameLayout) bindings[21]);
        this.ivAgreeStatus = ((android.widget.ImageView) bindings[18]);
        this.ivBack = ((android.widget.ImageView) bindings[1]);
        // Clears the tag that mapBindings matched this view by; the same happens for ivQuitRead,
        // ivRead, rlQuestionInfo and the root, which setRootTag re-tags.
        this.ivBack.setTag(null);
        this.ivHeader = ((android.widget.ImageView) bindings[12]);
        this.ivQuitRead = ((android.widget.ImageView) bindings[4]);
        this.ivQuitRead.setTag(null);
        this.ivRead = ((android.widget.ImageView) bindings[2]);
        this.ivRead.setTag(null);
        this.ivWriteAnswer = ((android.widget.ImageView) bindings[10]);
        this.llAgree = ((android.widget.LinearLayout) bindings[17]);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.nsvQuestionInfo = ((android.support.v4.widget.NestedScrollView) bindings[7]);
        this.rlQuestionInfo = ((RelativeLayout) bindings[3]);
        this.rlQuestionInfo.setTag(null);
        this.toolbar = ((android.support.v7.widget.Toolbar) bindings[5]);
        this.tvAgreeNumber = ((TextView) bindings[20]);
        this.tvAgreeStatus = ((TextView) bindings[19]);
        this.tvAnswer = ((TextView) bindings[14]);
        this.tvAnswerTime = ((TextView) bindings[15]);
        this.tvNickname = ((TextView) bindings[13]);
        this.tvQueTime = ((TextView) bindings[9]);
        this.tvQueTitle = ((TextView) bindings[8]);
        this.tvReadStatus = ((TextView) bindings[6]);
        this.viewEmpty = ((View) bindings[11]);
        this.viewLine = ((View) bindings[16]);
        setRootTag(root);
        // Schedules the first pass, so the four views get listeners (null while no activity is
        // set) without waiting for setActivity.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Keeps only bit 4; since 4 & 0x5 is 4, the next pass reinstalls the listeners.
            mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 goes to setActivity and id 4 to setImageUrl; any other id is refused with false.
        if (1 == variableId) {
            setActivity((TeachAnswerDetailActivity) variable);
        } else if (4 == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable TeachAnswerDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Shares the lock with executeBindings' read-and-clear, so this bit is not lost
            // between that read and the reset.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property 1 changed, then schedules the pass that installs the
        // listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public TeachAnswerDetailActivity getActivity() {
        return mActivity;
    }

    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
    }

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and resets them under the lock; anything set later
            // waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeachAnswerDetailActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // For example, 1 after setActivity or 4 after invalidateAll gives a non-zero mask; with 0
        // nothing changed and the listeners stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            if (activity != null) {
                // read activity::click
                if (mActivityClickAndroidViewViewOnClickListener == null) {
                    mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    // Both branches point the listener at the current activity, so a new activity
                    // reuses the same object.
                    mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                } else {
                    mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                }
                // Only reached with a non-null activity; otherwise the local stays null.
                activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener;
            }
        }
        // With a null activity this passes null, clearing the clicks on all four views.
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivQuitRead.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivRead.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.rlQuestionInfo.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static TeachActivityAnswerDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeachActivityAnswerDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which may attach the layout to root and builds this
        // binding from it.
        return android.databinding.DataBindingUtil.<TeachActivityAnswerDetailBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.teach_activity_answer_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TeachActivityAnswerDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeachActivityAnswerDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.teach_activity_answer_detail, null, false), bindingComponent);
    }

    @NonNull
    public static TeachActivityAnswerDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeachActivityAnswerDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag; any other view, or a null tag, throws.
        if (!"layout/teach_activity_answer_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachActivityAnswerDetailBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private TeachAnswerDetailActivity value;

        public OnClickListenerImpl setValue(TeachAnswerDetailActivity value) {
            this.value = value;
            // Returns null for a null activity, so a caller can use the result directly as "no
            // listener".
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Hands the clicked view to the activity's single click method, which serves all four
            // views.
            this.value.click(view);
        }
    }
}
