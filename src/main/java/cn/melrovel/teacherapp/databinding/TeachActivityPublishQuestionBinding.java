/*
 * Binds the publish question layout and wires its cancel and publish text views to the activity's
 * click method. setActivity stores the activity, marks flag 0x1 and requests a rebind.
 * executeBindings then wraps the activity in a reused OnClickListenerImpl and sets that one
 * listener on both text views, so the activity's click receives the tapped view and must tell the
 * two apart. The constructor picks the remaining views out of the tree by slot index, and the
 * static inflate and bind methods lead to it.
 */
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.teach.view.activity.TeachPublishQuestionActivity;

public class TeachActivityPublishQuestionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tvCancel and tvPublish fill slots 1 and 2 through their own tags, which the constructor
        // clears, so this list starts at 3. The root plus seven more views gives size 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.et_title, 4);
        sViewsWithIds.put(R.id.inner_line1, 5);
        sViewsWithIds.put(R.id.et_content, 6);
        sViewsWithIds.put(R.id.rv_search_result, 7);
    }
    // views
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final View innerLine1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvSearchResult;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private TeachPublishQuestionActivity mActivity;
    // listeners
    @Nullable
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    /**
     * All bits are set until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    public TeachActivityPublishQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[6];
        this.etTitle = (EditText) bindings[4];
        this.innerLine1 = (View) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvSearchResult = (RecyclerView) bindings[7];
        this.tvCancel = (TextView) bindings[1];
        // The two clickable views carried tags that located them in the tree; like the root's tag,
        // these are cleared after mapping.
        this.tvCancel.setTag(null);
        this.tvPublish = (TextView) bindings[2];
        this.tvPublish.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "activity" variable
        if (1 == variableId) {
            setActivity((TeachPublishQuestionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable TeachPublishQuestionActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Flag 0 marks the activity as changed, so the next executeBindings rebuilds the click
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property id 1, the activity variable, changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings rather than running it now, so several sets before the pass
        // collapse into one rebind.
        super.requestRebind();
    }
    @Nullable
    public TeachPublishQuestionActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so the whole pass uses one activity, even if
        // setActivity runs meanwhile.
        TeachPublishQuestionActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // 0x3 covers flag 0 (activity set) and flag 1 (invalidateAll). For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the listeners are bound.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity the listener stays null, so both views are left without a
                // click listener.
                if (activity != null) {
                    // read activity::click
                    activityClickAndroidViewViewOnClickListener = (mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener;
                    // setValue returns the same instance for a non-null activity.
                    activityClickAndroidViewViewOnClickListener = activityClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null here removes any earlier listener from the view.
            this.tvCancel.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvPublish.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static TeachActivityPublishQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachActivityPublishQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TeachActivityPublishQuestionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.teach_activity_publish_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TeachActivityPublishQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachActivityPublishQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.teach_activity_publish_question, null, false), bindingComponent);
    }
    @NonNull
    public static TeachActivityPublishQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachActivityPublishQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; anything else, including null,
        // throws.
        if (!"layout/teach_activity_publish_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachActivityPublishQuestionBinding(bindingComponent, view);
    }
    /**
     * Both clickable views share this listener; it holds one activity and forwards each click to
     * it.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TeachPublishQuestionActivity value;
        public OnClickListenerImpl setValue(TeachPublishQuestionActivity value) {
            this.value = value;
            // Returns null for a null activity, so callers set no listener instead of one whose
            // onClick would throw.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the tapped view so the activity can tell cancel from publish by the view it
            // receives.
            this.value.click(view); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
