/*
 * Binds the photo-share layout to a PhotoShareActivity. mapBindings captures twelve views into
 * final fields. setActivity records bit 1 in mDirtyFlags and requests a rebind, and
 * executeBindings later snapshots and clears the bits under the object lock. Whenever bit 1 or the
 * full-rebind bit 2 is set, the five tagged views (back image, share declaration text, parentApp,
 * wxFriend and wxCircle rows) all receive the same listener forwarding to the activity's click
 * method, or a null listener if no activity is set. No other data is bound.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.photo.PhotoShareActivity;

public class ActivityPhotoShare1Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivBackShare;
    public final ImageView ivLong;
    public final ImageView ivPhotoFriend;
    public final ImageView ivPhotoFriendCircle;
    public final ImageView ivPhotoParent;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private PhotoShareActivity mActivity;
    /**
     * Kept across rebinds, so a new activity only retargets the existing listener.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Bits: 1 = activity set, 2 = full rebind from invalidateAll.
     */
    private long mDirtyFlags;
    public final LinearLayout parentApp;
    public final ScrollView scrlllViewShare;
    public final TextView tvShareDeclare;
    public final TextView tvTimeShare;
    public final LinearLayout wxCircle;
    public final LinearLayout wxFriend;

    static {
        sIncludes = null;
        // Twelve slots: 0 is the root, 1–5 are views found by binding tag that get click
        // listeners, 6–11 are views found by these ids and only exposed as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time_share, 6);
        sViewsWithIds.put(R.id.scrlll_view_share, 7);
        sViewsWithIds.put(R.id.iv_long, 8);
        sViewsWithIds.put(R.id.iv_photo_parent, 9);
        sViewsWithIds.put(R.id.iv_photo_friend, 10);
        sViewsWithIds.put(R.id.iv_photo_friend_circle, 11);
    }

    public ActivityPhotoShare1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle and always
        // returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivBackShare = (ImageView) bindings[1];
        // Tagged views are found through their binding tags; each tag is reset to null once
        // captured.
        this.ivBackShare.setTag(null);
        this.ivLong = (ImageView) bindings[8];
        this.ivPhotoFriend = (ImageView) bindings[10];
        this.ivPhotoFriendCircle = (ImageView) bindings[11];
        this.ivPhotoParent = (ImageView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.parentApp = (LinearLayout) bindings[3];
        this.parentApp.setTag(null);
        this.scrlllViewShare = (ScrollView) bindings[7];
        this.tvShareDeclare = (TextView) bindings[2];
        this.tvShareDeclare.setTag(null);
        this.tvTimeShare = (TextView) bindings[6];
        this.wxCircle = (LinearLayout) bindings[5];
        this.wxCircle.setTag(null);
        this.wxFriend = (LinearLayout) bindings[4];
        this.wxFriend.setTag(null);
        setRootTag(root);
        // Replaces the -1 placeholder with bit 2, which mask 3 in executeBindings still matches,
        // so the first pass attaches listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough to force every listener to be reset on the next pass.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1, the id passed to notifyPropertyChanged in setActivity, is handled; any other
        // id returns false.
        if (1 == variableId) {
            setActivity((PhotoShareActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setActivity(@Nullable PhotoShareActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 1 sits inside mask 3, so the next pass re-attaches the listeners.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public PhotoShareActivity getActivity() {
        return this.mActivity;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Setters add bits under the same lock, so a change after this snapshot waits for the
            // next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        PhotoShareActivity activity = this.mActivity;
        OnClickListenerImpl activityClickListener = null;
        // Example: dirtyFlags 1 or 2 both give a nonzero 3 & dirtyFlags, but the listener is
        // retargeted only when an activity is present.
        if ((3 & dirtyFlags) != 0 && activity != null) {
            if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                activityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mActivityClickAndroidViewViewOnClickListener = activityClickAndroidViewViewOnClickListener;
            } else {
                activityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
            }
            activityClickListener = activityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        // Runs even when the activity is null, leaving activityClickListener null and clearing all
        // five click handlers.
        if ((3 & dirtyFlags) != 0) {
            this.ivBackShare.setOnClickListener(activityClickListener);
            this.parentApp.setOnClickListener(activityClickListener);
            this.tvShareDeclare.setOnClickListener(activityClickListener);
            this.wxCircle.setOnClickListener(activityClickListener);
            this.wxFriend.setOnClickListener(activityClickListener);
        }
    }

    @NonNull
    public static ActivityPhotoShare1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityPhotoShare1Binding) DataBindingUtil.inflate(inflater, R.layout.activity_photo_share_1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoShare1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPhotoShare1Binding) DataBindingUtil.inflate(inflater, R.layout.activity_photo_share_1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPhotoShare1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoShare1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_photo_share_1, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPhotoShare1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoShare1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other view, including an untagged one,
        // ends in a RuntimeException.
        if ("layout/activity_photo_share_1_0".equals(view.getTag())) {
            return new ActivityPhotoShare1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private PhotoShareActivity value;

        public OnClickListenerImpl setValue(PhotoShareActivity value) {
            // A null activity yields a null listener, so no handler is set that would dereference
            // null in onClick.
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View view) {
            this.value.click(view);
        }
    }
}
