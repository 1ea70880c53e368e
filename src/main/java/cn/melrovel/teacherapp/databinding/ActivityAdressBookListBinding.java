/*
 * Connects the address book list layout to its activity: the back, search and next views share one
 * click listener that forwards to the activity. Setting the activity sets a dirty bit and requests
 * a rebind; executeBindings then takes and clears the flags and, when the activity or a full
 * rebind is pending, points the shared listener at the activity and attaches it to all three
 * views. Every static inflate and bind overload ends in the constructor, which maps five slots and
 * forces the first pass.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.address.AddressBookListActivity;

/**
 * Binds activity_adress_book_list: back, search and next buttons over the class/student list.
 * The three buttons call the activity's click(View).
 */
public class ActivityAdressBookListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, and only the list is looked up by id, in slot 4; the clickable
        // views in slots 1 to 3 are located through their tags, which the constructor clears
        // afterwards.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expandable, 4);
    }

    @NonNull
    public final ExpandableListView expandable;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final RelativeLayout relativeBack;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private AddressBookListActivity mActivity;
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 = activity set, 0x2 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityAdressBookListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observed fields, so onFieldChange never has a field to handle and
        // always returns false.
        super(bindingComponent, root, 0);
        // Five slots, 0 to 4: the root, the three clickable views and the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.expandable = (ExpandableListView) bindings[4];
        this.ivNext = (ImageView) bindings[3];
        this.ivNext.setTag(null);
        this.ivSearch = (ImageView) bindings[2];
        this.ivSearch.setTag(null);
        this.relativeBack = (RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit 0x2, which together with the activity bit 0x1 makes up the
            // 0x3 mask tested in executeBindings.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable; any other id returns false and leaves the binding unchanged.
        if (1 == variableId) {
            setActivity((AddressBookListActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable AddressBookListActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // The bit is set before the rebind is requested, so the pass that follows sees the new
            // activity.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public AddressBookListActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under one lock keeps a change made during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressBookListActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        // Example: after setActivity(a) the flags hold 0x1, and 0x1 & 0x3 is nonzero, so the
        // single listener object is created on first use, reused after that and pointed at a.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // One listener object is kept and pointed at the current activity.
            if (mActivityClickAndroidViewViewOnClickListener == null) {
                mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        // Runs even when the activity is null: the local then stays null and all three views lose
        // their listener instead of keeping one that points at an old activity.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivNext.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivSearch.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityAdressBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdressBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAdressBookListBinding>inflate(inflater, R.layout.activity_adress_book_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAdressBookListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdressBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_adress_book_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAdressBookListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdressBookListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout's root, before any cast in the
        // constructor runs.
        if (!"layout/activity_adress_book_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAdressBookListBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private AddressBookListActivity value;

        public OnClickListenerImpl setValue(AddressBookListActivity value) {
            this.value = value;
            // Returning null for a null activity lets executeBindings detach the listeners with
            // the same assignment.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The same click(View) receives clicks from all three views, which only the passed
            // view tells apart.
            this.value.click(arg0);
        }
    }
}
