/*
 * Connects the photo_activity_item_pre layout, with its embedded title bar binding, to a
 * PhotoItemPreActivity so that taps on the share, relevance, seat and delete rows reach the
 * activity's click method. The constructor pulls nine slots out of mapBindings, registers the
 * title bar as a child and calls invalidateAll, which resets both this binding and the title bar.
 * setActivity and title bar change notifications set bits in mDirtyFlags. executeBindings later
 * consumes them: it installs one shared OnClickListenerImpl on the four rows, passes the activity
 * to the title bar and then runs the title bar's pending bindings. The view pager, relevance icon
 * and relevance text are only exposed as fields and receive no bound values.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.photo.PhotoItemPreActivity;
import cn.melrovel.teacherapp.ui.view.LazyViewPager;

public class PhotoActivityItemPreBinding extends ViewDataBinding {

    @Nullable
    public final EnrollIncludeTitleBarRightTextBinding titleBar;

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are nine slots. The title bar include hangs off the root in slot 0 and its binding
        // fills slot 5. view_pager, iv_relevance and tv_relevance are found by id and placed in
        // slots 6, 7 and 8.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"enroll_include_title_bar_right_text"}
            , new int[] {5}
            , new int[] {R.layout.enroll_include_title_bar_right_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.iv_relevance, 7);
        sViewsWithIds.put(R.id.tv_relevance, 8);
    }

    @NonNull
    public final ImageView ivRelevance;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final RelativeLayout relativeDelete;

    @NonNull
    public final RelativeLayout relativeRelanvace;

    @NonNull
    public final RelativeLayout relativeSeat;

    @NonNull
    public final RelativeLayout relativeShare;

    @Nullable
    private PhotoItemPreActivity mActivity;

    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    @NonNull
    public final TextView tvRelevance;

    @NonNull
    public final LazyViewPager viewPager;

    /**
     * Bit 0x1 is a title bar change, 0x2 an activity change and 0x4 a full invalidate. The value
     * -1 marks everything dirty until the constructor's invalidateAll sets exactly 0x4.
     */
    private long mDirtyFlags = -1L;

    public PhotoActivityItemPreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observed local field, the title bar binding, which onFieldChange receives
        // as local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Views located by id keep their tags. Only the tagged root and the four rows have their
        // tags cleared below.
        this.ivRelevance = (ImageView) bindings[7];
        this.linearLayout2 = (LinearLayout) bindings[0];
        this.linearLayout2.setTag(null);
        this.relativeDelete = (RelativeLayout) bindings[4];
        this.relativeDelete.setTag(null);
        this.relativeRelanvace = (RelativeLayout) bindings[2];
        this.relativeRelanvace.setTag(null);
        this.relativeSeat = (RelativeLayout) bindings[3];
        this.relativeSeat.setTag(null);
        this.relativeShare = (RelativeLayout) bindings[1];
        this.relativeShare.setTag(null);
        this.titleBar = (EnrollIncludeTitleBarRightTextBinding) bindings[5];
        // Registers the include as a child so that its rebinds run through this binding.
        setContainedBinding(this.titleBar);
        this.tvRelevance = (TextView) bindings[8];
        this.viewPager = (LazyViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Without this, the title bar would keep stale values after a full invalidate of the
        // parent.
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
        // The title bar's own unapplied changes count as pending work here even when the parent's
        // flags are 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one handled, and any other id returns false. A value for id 1
        // that is not a PhotoItemPreActivity throws ClassCastException.
        if (1 == variableId) {
            setActivity((PhotoItemPreActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable PhotoItemPreActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // OR-ing preserves other pending bits: after construction the flags are 0x4, and
            // setActivity makes them 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public PhotoItemPreActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the title bar observes under the same owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((EnrollIncludeTitleBarRightTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(EnrollIncludeTitleBarRightTextBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the title bar bit and requests a rebind by returning true. Any other
            // field id is ignored.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so that changes made while views are updated set fresh
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        PhotoItemPreActivity activity = mActivity;

        // Mask 0x6 means only an activity change or a full invalidate rebuilds the listener. A
        // bare 0x1 from the title bar skips to the child pass at the end.
        if ((dirtyFlags & 0x6L) != 0) {
            if (activity != null) {
                // read activity::click
                if (mActivityClickAndroidViewViewOnClickListener == null) {
                    mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener;
                activityClickAndroidViewViewOnClickListener = activityClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All four rows share one listener, so the tapped view passed to the activity's click
            // method is the only thing that tells them apart. A null activity leaves the listener
            // null and removes the handlers from all four rows.
            this.relativeDelete.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeRelanvace.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeSeat.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeShare.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.titleBar.setActivity(activity);
        }
        // Runs after setActivity on the title bar, so the child applies that activity in this same
        // pass.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static PhotoActivityItemPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivityItemPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PhotoActivityItemPreBinding) DataBindingUtil.<PhotoActivityItemPreBinding>inflate(inflater, R.layout.photo_activity_item_pre, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PhotoActivityItemPreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivityItemPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the root tag through bind, so this path never
        // attaches the view.
        return bind(inflater.inflate(R.layout.photo_activity_item_pre, null, false), bindingComponent);
    }

    @NonNull
    public static PhotoActivityItemPreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivityItemPreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag for photo_activity_item_pre, otherwise bind throws instead
        // of mapping the views of another layout.
        if (!"layout/photo_activity_item_pre_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoActivityItemPreBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PhotoItemPreActivity value;
        public OnClickListenerImpl setValue(PhotoItemPreActivity value) {
            this.value = value;
            // Returns null for a null activity, so no listener is installed that would dereference
            // null in onClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0); 
        }
    }
}
