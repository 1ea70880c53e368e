/*
 * Binds the enroll_assemble_activity_search layout to an EnrollAssembleSearchActivity, so that
 * taps on the delete area and the cancel text are sent to the activity's click method. Every
 * static inflate and bind factory ends in the constructor, which maps the layout's views into
 * public fields and marks everything dirty. setActivity and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits under the same lock,
 * then installs or clears one shared OnClickListenerImpl on both views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollAssembleSearchActivity;

public class EnrollAssembleActivitySearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 6 of the array that mapBindings fills. Slots 0 to 2 are not
     * listed here; they hold the root and the two views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.iv_delete, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relativeDelete;
    @NonNull
    public final TextView tvCancel;
    /**
     * Created on the first bind that has a non-null activity and reused after that; later binds
     * only change the activity it forwards to through setValue.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Bit 1 means the activity changed and bit 2 means a full invalidation. Starting at -1 sets
     * every bit, so the first executeBindings treats everything as changed.
     */
    private long mDirtyFlags = -1L;

    public EnrollAssembleActivitySearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, 1 is relativeDelete, 2 is tvCancel, and 3 to 6 are the
        // id-mapped views from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[4];
        this.ivDelete = (ImageView) bindings[5];
        this.ivSearch = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags of bound views are reset to null once they have been mapped.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.relativeDelete = (RelativeLayout) bindings[1];
        this.relativeDelete.setTag(null);
        this.tvCancel = (TextView) bindings[2];
        this.tvCancel.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 start value with bit 2 and schedules the first rebind: 2 & 3 = 2, so the
        // first pass sets the click listeners.
        this.invalidateAll();
    }

    @NonNull
    public static EnrollAssembleActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return EnrollAssembleActivitySearchBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollAssembleActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it created for it. The cast
        // holds only because this layout id belongs to this class.
        return (EnrollAssembleActivitySearchBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.enroll_assemble_activity_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollAssembleActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return EnrollAssembleActivitySearchBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollAssembleActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply. It then goes through bind
        // and its tag check.
        return EnrollAssembleActivitySearchBinding.bind(inflater.inflate(R.layout.enroll_assemble_activity_search, null, false), bindingComponent);
    }

    @NonNull
    public static EnrollAssembleActivitySearchBinding bind(@NonNull View view) {
        return EnrollAssembleActivitySearchBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollAssembleActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view is accepted only if its tag equals this layout's root tag. Any other view,
        // including one with a null tag, throws a RuntimeException.
        if (!"layout/enroll_assemble_activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollAssembleActivitySearchBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with the full-invalidation bit, so the next executeBindings sets
            // the click listeners again even if no activity was ever set.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left by setActivity or invalidateAll counts as pending until executeBindings
            // clears it.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and the object is cast to the activity type, so a wrong
        // type throws ClassCastException. Any other id returns false to tell the caller nothing
        // was set.
        if (1 == variableId) {
            this.setActivity((EnrollAssembleSearchActivity) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the constructor passes 0 to super, so this
        // override never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setActivity that arrives
            // during the bind keeps its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EnrollAssembleSearchActivity activity = this.mActivity;
        OnClickListenerImpl ativityClickAndroidViewViewOnClickListener = null;
        // Mask 3 covers both the activity bit and the invalidation bit. For example, flags 1 after
        // setActivity give 1 and flags 2 after invalidateAll give 2, both non-zero.
        long l1 = dirtyFlags & 3L;
        // With a null activity this block is skipped and the listener stays null, so the
        // setOnClickListener calls below remove click handling from both views.
        if (l1 != 0L && activity != null) {
            if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                this.mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                ativityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
            } else {
                ativityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
            }
            // For a non-null activity, setValue returns the listener itself, so the same instance
            // ends up on both views.
            ativityClickAndroidViewViewOnClickListener = ativityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        if (l1 != 0L) {
            this.relativeDelete.setOnClickListener(ativityClickAndroidViewViewOnClickListener);
            this.tvCancel.setOnClickListener(ativityClickAndroidViewViewOnClickListener);
        }
    }

    @Nullable
    private EnrollAssembleSearchActivity mActivity;

    public void setActivity(@Nullable EnrollAssembleSearchActivity Activity) {
        // Only the flag update is under the lock; the rebind it requests reads mActivity later, in
        // executeBindings.
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public EnrollAssembleSearchActivity getActivity() {
        return this.mActivity;
    }

    /**
     * Sends every click, from either view, to the activity's click method along with the tapped
     * view, so the activity has to tell the two views apart itself.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private EnrollAssembleSearchActivity value;

        public OnClickListenerImpl setValue(EnrollAssembleSearchActivity value) {
            this.value = value;
            // Returning null for a null activity lets executeBindings pass the result straight to
            // setOnClickListener, which clears the listener.
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // This listener is only installed while value is non-null, because setValue returns
            // null otherwise.
            this.value.click(arg0);
        }
    }
}
