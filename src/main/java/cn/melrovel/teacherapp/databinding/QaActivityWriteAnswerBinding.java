/*
 * Binds the answer-writing layout to a QAWriteAnswerActivity. The constructor maps the layout's
 * views into fields. setActivity marks dirty bit 1 and asks for a rebind. executeBindings then
 * gives the cancel and publish views one shared listener that sends clicks to the activity's click
 * method. invalidateAll marks bit 2 instead, and executeBindings acts when either bit is set. The
 * static inflate and bind methods are the ways to get an instance from the layout or from an
 * already inflated view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.qa.view.activity.QAWriteAnswerActivity;

/**
 * Binds qa_activity_write_answer. The cancel and publish views share one click listener that
 * forwards to the activity.
 */
public class QaActivityWriteAnswerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private QAWriteAnswerActivity mActivity;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final TextView tvTitle;
    /**
     * One listener object, created on the first bind with a non-null activity and then pointed at
     * each later activity instead of being rebuilt.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public QaActivityWriteAnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit starts set; invalidateAll below narrows this to bit 2 before any bind runs.
        this.mDirtyFlags = -1L;
        // mapBindings fills 5 slots. Slot 0 is the root, slots 1 and 2 are cancel and publish
        // (found by their binding tags), and slots 3 and 4 are title and content, found by id
        // through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etContent = (EditText)bindings[4];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the binding tag that mapBindings used to find this view, so only the root keeps a
        // tag, set by setRootTag.
        this.mboundView0.setTag(null);
        this.tvCancel = (TextView)bindings[1];
        this.tvCancel.setTag(null);
        this.tvPublish = (TextView)bindings[2];
        this.tvPublish.setTag(null);
        this.tvTitle = (TextView)bindings[3];
        this.setRootTag(root);
        // Schedules a first pass, so executeBindings sets the click listeners even if setActivity
        // is never called; with no activity they are set to null.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with bit 2 alone; since 2 & 3 is 2, the next
            // executeBindings rebinds the listeners.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 belongs to this layout; any other id leaves the binding untouched and
        // returns false.
        if (1 == variableId) {
            this.setActivity((QAWriteAnswerActivity)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setActivity(@Nullable QAWriteAnswerActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Uses the same lock as the read-and-clear in executeBindings, so this bit cannot be
            // lost between that read and the reset.
            this.mDirtyFlags |= 1L;
        }

        // Tells property observers that variable 1 changed, then schedules the pass that installs
        // the listener.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public QAWriteAnswerActivity getActivity() {
        return this.mActivity;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Takes a snapshot of the flags and resets them, so a change made during this pass
            // sets bits for the next one.
            this.mDirtyFlags = 0L;
        }

        QAWriteAnswerActivity activity = this.mActivity;
        View.OnClickListener javaLangObjectNullActivityClickAndroidViewViewOnClickListener = null;
        // For example, flags of 1 after setActivity or 2 after invalidateAll both give a non-zero
        // mask; flags of 0 leave the listeners as they are.
        long dirtyFlagsOfActivity = dirtyFlags & 3L;
        if (dirtyFlagsOfActivity != 0L && activity != null) {
            if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                this.mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }

            OnClickListenerImpl activityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
            // Because activity is non-null here, setValue returns the listener itself.
            javaLangObjectNullActivityClickAndroidViewViewOnClickListener = activityClickAndroidViewViewOnClickListener.setValue(activity);
        }

        // With a null activity the local stays null, so this clears the click listeners on both
        // views.
        if (dirtyFlagsOfActivity != 0L) {
            this.tvCancel.setOnClickListener(javaLangObjectNullActivityClickAndroidViewViewOnClickListener);
            this.tvPublish.setOnClickListener(javaLangObjectNullActivityClickAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static QaActivityWriteAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityWriteAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which may attach the layout to root and builds this
        // binding from it.
        return (QaActivityWriteAnswerBinding)DataBindingUtil.inflate(inflater, R.layout.qa_activity_write_answer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QaActivityWriteAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityWriteAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then checks and binds the result through bind.
        return bind(inflater.inflate(R.layout.qa_activity_write_answer, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static QaActivityWriteAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityWriteAnswerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view, or a null tag, throws.
        if (!"layout/qa_activity_write_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new QaActivityWriteAnswerBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Title and content have no binding expressions, so they are found by id; their values are
        // the slots the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.et_content, 4);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private QAWriteAnswerActivity value;

        public OnClickListenerImpl() {
        }

        public OnClickListenerImpl setValue(QAWriteAnswerActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller install no listener at all.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Passes the clicked view on, so the activity's single click method serves both cancel
            // and publish.
            this.value.click(arg0);
        }
    }
}
