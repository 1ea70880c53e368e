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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.notice.NoticeSendActivity;

/**
 * Binds the activity_notice_send layout. Four views (back, next icon, notice row, send button)
 * share one listener that calls NoticeSendActivity.click with the tapped view, so click must tell
 * them apart by that view.
 */
public class ActivityNoticeSendBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 are found by id. Slot 0 (root) and slots 1 to 4 (the clickable views) are
        // found by tag.
        sViewsWithIds.put(R.id.et_title, 5);
        sViewsWithIds.put(R.id.et_content, 6);
        sViewsWithIds.put(R.id.tv_count, 7);
    }

    @NonNull
    public final Button btnSend;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout relativeBack;

    @NonNull
    public final RelativeLayout relativeNotice;

    @NonNull
    public final TextView tvCount;

    public ActivityNoticeSendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the slot count, one past the highest index, 7. A new view needs both a larger count
        // and its own slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSend = (Button) bindings[4];
        // Tagged views have their binding tag cleared once mapped. The id-mapped EditTexts and
        // count TextView keep theirs.
        this.btnSend.setTag(null);
        this.etContent = (EditText) bindings[6];
        this.etTitle = (EditText) bindings[5];
        this.ivNext = (ImageView) bindings[2];
        this.ivNext.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relativeBack = (RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        this.relativeNotice = (RelativeLayout) bindings[3];
        this.relativeNotice.setTag(null);
        this.tvCount = (TextView) bindings[7];
        setRootTag(root);
        // Marks everything dirty so the first pass wires all four listeners even without an
        // activity.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the rebind-all bit, and 0x1 marks an activity change. Assigning rather than
            // OR-ing loses nothing because a full rebind covers both.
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
            setActivity((NoticeSendActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed; the next pass then detaches the listener from all four views.
     */
    public void setActivity(@Nullable NoticeSendActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public NoticeSendActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear under the lock, so a setActivity during this pass raises a new bit and
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl activityClickListener = null;

        cn.melrovel.teacherapp.ui.notice.NoticeSendActivity activity = mActivity;

        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // reuse one listener instance, pointing it at the current activity
                    if(mOnClickListener == null) {
                        mOnClickListener = new OnClickListenerImpl();
                    }
                    // The same listener object is reused and repointed. With a null activity the
                    // local stays null.
                    activityClickListener = mOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views always get the same listener, or all lose it together when it is
            // null.
            this.btnSend.setOnClickListener(activityClickListener);
            this.ivNext.setOnClickListener(activityClickListener);
            this.relativeBack.setOnClickListener(activityClickListener);
            this.relativeNotice.setOnClickListener(activityClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private NoticeSendActivity value;
        /**
         * Returns null for a null activity, so setOnClickListener receives null and clears the
         * listener.
         */
        public OnClickListenerImpl setValue(NoticeSendActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0); 
        }
    }
    /**
     * All bits start set; invalidateAll in the constructor reduces this to 0x2 before the first
     * pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private cn.melrovel.teacherapp.ui.notice.NoticeSendActivity mActivity;
    private OnClickListenerImpl mOnClickListener;
    /**
     * Inflates the layout with the default binding component.
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The binding.
     */
    @NonNull
    public static ActivityNoticeSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
	
    /**
     * Inflates the layout with the given binding component.
     * @param inflater The LayoutInflater used to inflate the view.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding.
     */
    @NonNull
    public static ActivityNoticeSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root's layout params are ignored. Use the ViewGroup overloads to
        // keep them.
        return bind(inflater.inflate(R.layout.activity_notice_send, null, false), bindingComponent);
    }
    /**
     * Inflates the layout into the given root with the default binding component.
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The root with which to inflate the view.
     * @param attachToRoot whether to attach the view to the root.
     * @return The binding.
     */
    @NonNull
    public static ActivityNoticeSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static ActivityNoticeSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNoticeSendBinding)DataBindingUtil.<ActivityNoticeSendBinding>inflate(inflater, R.layout.activity_notice_send, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds an already inflated view with the default binding component.
     * @param view The root view.
     * @return The binding.
     */
    @NonNull
    public static ActivityNoticeSendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view with the given binding component.
     * @param view The root view.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding.
     */
    @NonNull
    public static ActivityNoticeSendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, throws. The constructor clears slot 0's tag, so when
        // that slot is this view a repeat bind on it fails this check.
        if (!"layout/activity_notice_send_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoticeSendBinding(bindingComponent, view);
    }
}
