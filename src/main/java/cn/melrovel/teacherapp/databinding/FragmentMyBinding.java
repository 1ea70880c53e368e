/*
 * Connects the views of the fragment_my layout to fields and routes clicks on six of them (the
 * personal info row and five text rows) to one MyFragment. inflate and bind create the binding;
 * bind checks the root's tag, and the constructor maps views into a nine-slot array and marks
 * everything dirty. setFragment, or setVariable with id 3, stores the fragment, sets bit 0x1 and
 * asks for a rebind. executeBindings takes and clears the bits under the lock, points one shared
 * listener at the fragment and gives it to all six views. The head image and nickname are only
 * exposed as fields.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.my.MyFragment;

/**
 * Binds fragment_my: the head and nickname row and the menu rows (parent likes, my questions,
 * my collection, settings, suggestions). Each row calls the fragment's click(View).
 */
public class FragmentMyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The head image and nickname are found by id only, in slots 7 and 8; slots 0 to 6 hold
        // the root and the six clickable views.
        sViewsWithIds.put(R.id.iv_head, 7);
        sViewsWithIds.put(R.id.tv_nickname, 8);
    }

    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final RelativeLayout rlPersonalInfo;
    @NonNull
    public final TextView tvMyask;
    @NonNull
    public final TextView tvMycollect;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvParentLike;
    @NonNull
    public final TextView tvSetting;
    @NonNull
    public final TextView tvSuggest;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private MyFragment mFragment;
    /**
     * One instance serves all six views, so changing its fragment redirects every row at once.
     */
    private OnClickListenerImpl mFragmentClickAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 = fragment set, 0x2 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentMyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots, 0 to 8; each cast below must match the view type in that slot or it throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // ivHead and tvNickname keep their tags; only the root and the six clickable views have
        // theirs cleared.
        this.ivHead = (ImageView) bindings[7];
        this.rlPersonalInfo = (RelativeLayout) bindings[1];
        this.rlPersonalInfo.setTag(null);
        this.tvMyask = (TextView) bindings[3];
        this.tvMyask.setTag(null);
        this.tvMycollect = (TextView) bindings[4];
        this.tvMycollect.setTag(null);
        this.tvNickname = (TextView) bindings[8];
        this.tvParentLike = (TextView) bindings[2];
        this.tvParentLike.setTag(null);
        this.tvSetting = (TextView) bindings[5];
        this.tvSetting.setTag(null);
        this.tvSuggest = (TextView) bindings[6];
        this.tvSuggest.setTag(null);
        // Links the root to this binding for later lookups from the view.
        setRootTag(root);
        // Must come last, once every field is set, so the first pass finds all six views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 bit; 0x2 alone still passes the 0x3 mask, so the next
            // pass still rebinds the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, and -1L keeps this true until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the only one accepted; other ids leave the binding unchanged and return false,
        // and a non-MyFragment object for id 3 fails the cast.
        if (3 == variableId) {
            setFragment((MyFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable MyFragment Fragment) {
        // A null fragment is accepted, and the next pass then clears the listener on all six
        // views.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 3 and schedules a pass that applies the new fragment.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public MyFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits in one locked step lets a setFragment made during this
            // pass set a new bit and request a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyFragment fragment = mFragment;
        OnClickListenerImpl fragmentClickAndroidViewViewOnClickListener = null;
        // Example: with the initial flags 0x2 and a fragment f already set, 0x2 & 0x3 is non-zero,
        // so the shared listener is created and pointed at f.
        if ((dirtyFlags & 0x3L) != 0 && fragment != null) {
            // One listener object is kept and pointed at the current fragment.
            if (mFragmentClickAndroidViewViewOnClickListener == null) {
                mFragmentClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // Yields the listener itself for a non-null fragment.
            fragmentClickAndroidViewViewOnClickListener = mFragmentClickAndroidViewViewOnClickListener.setValue(fragment);
        }
        // With no fragment, the null listener is set on all six views, removing earlier ones.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rlPersonalInfo.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvMyask.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvMycollect.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvParentLike.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvSetting.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvSuggest.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil maps the layout to this class and may attach the view to root.
        return DataBindingUtil.<FragmentMyBinding>inflate(inflater, R.layout.fragment_my, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the tag in bind.
        return bind(inflater.inflate(R.layout.fragment_my, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, means the view did not come from fragment_my.
        if (!"layout/fragment_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private MyFragment value;

        public OnClickListenerImpl setValue(MyFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the caller can clear listeners with the result.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Every row sends its own view, so the fragment's click(View) can tell the rows apart.
            this.value.click(arg0);
        }
    }
}
