/*
 * Binds the photo share layout to one PhotoShareActivity and embeds the included title bar binding
 * as titleBar. executeBindings attaches one shared click listener to parentApp, tvSuccess,
 * wxCircle and wxFriend, which forwards to the activity's click method, and hands the same
 * activity to titleBar. The title bar is observed as local field 0, so its changes set a dirty bit
 * here. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each also pass
 * through to titleBar. mDirtyFlags holds the dirty bits shared between the setters and the rebind
 * pass.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.photo.PhotoShareActivity;

public class PhotoActivityShareBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Sized 15 to match the bindings array. The entry says the view in slot 1 contains the
        // title bar include, whose binding is placed in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"enroll_include_title_bar_right_text"}, new int[]{6}, new int[]{cn.melrovel.teacherapp.R.layout.enroll_include_title_bar_right_text});
    }

    static {
        // Id slots start at 7 because slots 0 to 6 hold the root, the include's parent, the four
        // click targets and the included binding.
        sViewsWithIds.put(R.id.linear_tip, 7);
        sViewsWithIds.put(R.id.iv_tip, 8);
        sViewsWithIds.put(R.id.tv_tip, 9);
        sViewsWithIds.put(R.id.scrlll_view_share, 10);
        sViewsWithIds.put(R.id.iv_long, 11);
        sViewsWithIds.put(R.id.iv_photo_parent, 12);
        sViewsWithIds.put(R.id.iv_photo_friend, 13);
        sViewsWithIds.put(R.id.iv_photo_friend_circle, 14);
    }

    @NonNull
    public final WebView ivLong;
    @NonNull
    public final ImageView ivPhotoFriend;
    @NonNull
    public final ImageView ivPhotoFriendCircle;
    @NonNull
    public final ImageView ivPhotoParent;
    @NonNull
    public final ImageView ivTip;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout linearTip;
    @NonNull
    public final LinearLayout parentApp;
    @NonNull
    public final ScrollView scrlllViewShare;
    @Nullable
    public final EnrollIncludeTitleBarRightTextBinding titleBar;
    @NonNull
    public final TextView tvSuccess;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final LinearLayout wxCircle;
    @NonNull
    public final LinearLayout wxFriend;
    // views
    @NonNull
    private final LinearLayout mboundView1;
    // variables
    @Nullable
    private PhotoShareActivity mActivity;
    // listeners
    private cn.melrovel.teacherapp.databinding.PhotoActivityShareBinding.OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;


    public PhotoActivityShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observed field, which titleBar later takes as local
        // field id 0.
        super(bindingComponent, root, 1);
        // Fills 15 slots, indices 0 to 14, matching sIncludes and the highest id slot, 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivLong = (WebView) bindings[11];
        this.ivPhotoFriend = (ImageView) bindings[13];
        this.ivPhotoFriendCircle = (ImageView) bindings[14];
        this.ivPhotoParent = (ImageView) bindings[12];
        this.ivTip = (ImageView) bindings[8];
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.linearTip = (LinearLayout) bindings[7];
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.parentApp = (LinearLayout) bindings[2];
        this.parentApp.setTag(null);
        this.scrlllViewShare = (ScrollView) bindings[10];
        this.titleBar = (EnrollIncludeTitleBarRightTextBinding) bindings[6];
        // Registers titleBar as a child binding, so its change notifications reach onFieldChange
        // here with local id 0.
        setContainedBinding(this.titleBar);
        this.tvSuccess = (TextView) bindings[5];
        this.tvSuccess.setTag(null);
        this.tvTip = (TextView) bindings[9];
        this.wxCircle = (LinearLayout) bindings[4];
        this.wxCircle.setTag(null);
        this.wxFriend = (LinearLayout) bindings[3];
        this.wxFriend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 forces a full pass. The title bar is invalidated too, so both rebind
            // together on the next pass.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, so a caller checking this sees both
        // bindings.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted, the id setActivity notifies. Other ids return false, and
        // a wrong type makes the cast throw.
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((PhotoShareActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable PhotoShareActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x2 marks the activity as changed; the 0x6 mask in executeBindings picks it up.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public PhotoShareActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((EnrollIncludeTitleBarRightTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(EnrollIncludeTitleBarRightTextBinding TitleBar, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is outside the 0x6 mask, so a title bar change alone leaves the
                // listeners untouched. For example, flags 0x1 & 0x6 is 0, so only
                // executeBindingsOn(titleBar) does work.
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
            // Swapping the flags out under the lock keeps a concurrent setActivity from being
            // lost: it sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.melrovel.teacherapp.ui.photo.PhotoShareActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        // After setActivity the flags are 0x2, and 0x2 & 0x6 is 2, so the listeners are rebuilt.
        // After invalidateAll the flags are 0x4, which is also selected.
        if ((dirtyFlags & 0x6L) != 0) {
            // the listener is only bound while an activity is set
            if (activity != null) {
                if (mActivityClickAndroidViewViewOnClickListener == null) {
                    mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.parentApp.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            // The title bar gets the same activity, including null when none is set.
            this.titleBar.setActivity(activity);
            this.tvSuccess.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.wxCircle.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.wxFriend.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
        // Runs the included binding's own pending work on every pass, even when no bit in this
        // binding was set.
        executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding observes data under the same lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @NonNull
    public static PhotoActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, including the nested title
        // bar binding.
        return (PhotoActivityShareBinding) DataBindingUtil.<PhotoActivityShareBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.photo_activity_share, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PhotoActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.photo_activity_share, null, false), bindingComponent);
    }

    @NonNull
    public static PhotoActivityShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivityShareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag string is accepted; any other view throws before
        // the slot casts run.
        if (!"layout/photo_activity_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoActivityShareBinding(bindingComponent, view);
    }

    /**
     * Holds the target activity and forwards clicks from all four click targets to its click
     * method.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private PhotoShareActivity value;

        public OnClickListenerImpl setValue(PhotoShareActivity value) {
            this.value = value;
            // Returns null for a null activity, so the result can clear a listener directly.
            // executeBindings passes only non-null activities.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
