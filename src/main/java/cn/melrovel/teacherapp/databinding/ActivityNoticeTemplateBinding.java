package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.notice.NoticeTemplateActivity;

/**
 * Binds the activity_notice_template layout. Only the back area is wired, calling
 * NoticeTemplateActivity.click with the tapped view.
 */
public class ActivityNoticeTemplateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView and the FrameLayout are found by id in slots 2 and 3. The root (slot 0)
        // and back area (slot 1) are found by tag.
        sViewsWithIds.put(R.id.recycler_template, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    @NonNull
    public final FrameLayout container;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerTemplate;

    @NonNull
    public final RelativeLayout relativeBack;

    public ActivityNoticeTemplateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots cover indices 0 to 3. A new view needs the count raised and its index kept
        // within it.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Tag-mapped views lose their binding tag here. The id-mapped RecyclerView and container
        // keep theirs.
        this.rootLayout.setTag(null);
        this.recyclerTemplate = (RecyclerView) bindings[2];
        this.relativeBack = (RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the back listener state is set from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 requests a full rebind and 0x1 records a new activity. Overwriting with 0x2 is
            // enough since it covers both.
            mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((NoticeTemplateActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed and makes the next pass remove the back listener.
     */
    public void setActivity(@Nullable NoticeTemplateActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public NoticeTemplateActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and reset atomically, so an activity set mid-pass triggers one more
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl activityClickListener = null;

        cn.melrovel.teacherapp.ui.notice.NoticeTemplateActivity activity = mActivity;

        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // reuse one listener instance, pointing it at the current activity
                    if(mOnClickListener == null) {
                        mOnClickListener = new OnClickListenerImpl();
                    }
                    // Reuses a single listener and repoints it at the current activity. With a
                    // null activity the local stays null.
                    activityClickListener = mOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null here detaches the listener, so back taps are ignored while no activity is set.
            this.relativeBack.setOnClickListener(activityClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private NoticeTemplateActivity value;
        public OnClickListenerImpl setValue(NoticeTemplateActivity value) {
            this.value = value;
            // Null in gives null out, so clearing the activity also clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0); 
        }
    }
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private cn.melrovel.teacherapp.ui.notice.NoticeTemplateActivity mActivity;
    private OnClickListenerImpl mOnClickListener;
    /**
     * Inflates the layout with the default binding component.
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The binding.
     */
    @NonNull
    public static ActivityNoticeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
	
    /**
     * Inflates the layout with the given binding component.
     * @param inflater The LayoutInflater used to inflate the view.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding.
     */
    @NonNull
    public static ActivityNoticeTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, layout params on the layout's root are dropped. Use the ViewGroup
        // overloads to keep them.
        return bind(inflater.inflate(R.layout.activity_notice_template, null, false), bindingComponent);
    }
    /**
     * Inflates the layout into the given root with the default binding component.
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The root with which to inflate the view.
     * @param attachToRoot whether to attach the view to the root.
     * @return The binding.
     */
    @NonNull
    public static ActivityNoticeTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into the given root with the given binding component.
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The root with which to inflate the view.
     * @param attachToRoot whether to attach the view to the root.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding.
     */
    @NonNull
    public static ActivityNoticeTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNoticeTemplateBinding)DataBindingUtil.<ActivityNoticeTemplateBinding>inflate(inflater, R.layout.activity_notice_template, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds an already inflated view with the default binding component.
     * @param view The root view.
     * @return The binding.
     */
    @NonNull
    public static ActivityNoticeTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view with the given binding component.
     * @param view The root view.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding.
     */
    @NonNull
    public static ActivityNoticeTemplateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws. Slot 0's tag is cleared in the constructor, so when
        // that slot is this view it binds only once.
        if (!"layout/activity_notice_template_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoticeTemplateBinding(bindingComponent, view);
    }
}
