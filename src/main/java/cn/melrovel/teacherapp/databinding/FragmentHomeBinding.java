/*
 * Connects the views of the fragment_home layout to fields and keeps the search bar's click
 * listener pointed at a HomeFragment. A binding is built through inflate or bind: bind checks the
 * root's tag, and the constructor maps the views into an array and marks everything dirty.
 * setFragment, or setVariable with id 3, stores the fragment, sets a dirty bit and requests a
 * rebind. executeBindings then takes and clears the dirty bits under the object's lock and
 * installs or removes the listener. The bits in mDirtyFlags are the state shared between the
 * setters and that pass.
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
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.homepage.HomeFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_home: the search bar over a refresh layout holding the recommended subjects
 * (whose header is layout_home_header). The search bar calls the fragment's click(View).
 */
public class FragmentHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id alone, with the slot each takes in the array from mapBindings; slots 0
        // and 1 hold the root and the search bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.rv_recommend, 3);
    }

    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvRecommend;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private HomeFragment mFragment;
    /**
     * Created on the first pass that sees a non-null fragment and reused on every later pass.
     */
    private OnClickListenerImpl mFragmentClickAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 = fragment set, 0x2 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has four slots, 0 to 3; each cast below must match the view type at that slot
        // in the layout, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root and the search bar have their tags cleared; refresh and rvRecommend, found
        // by id, keep theirs.
        this.mboundView0.setTag(null);
        this.llSearch = (LinearLayout) bindings[1];
        this.llSearch.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[2];
        this.rvRecommend = (RecyclerView) bindings[3];
        // Links the root to this binding so that a later lookup on the view finds it.
        setRootTag(root);
        // Runs after every field is assigned, so the first pass can reach llSearch; it installs
        // the listener, or none if no fragment is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending 0x1 bit is dropped, but 0x2 alone still
            // passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, because the flags start at -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted; any other id changes nothing and returns false. An object of the
        // wrong type for id 3 fails the cast.
        if (3 == variableId) {
            setFragment((HomeFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable HomeFragment Fragment) {
        // Null is allowed; the next pass then removes the search bar's listener.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that id 3 changed, then schedules the pass that applies
        // the change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public HomeFragment getFragment() {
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
            // Reading and clearing under one lock means a setFragment arriving during this pass
            // sets a fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeFragment fragment = mFragment;
        OnClickListenerImpl fragmentClickAndroidViewViewOnClickListener = null;
        // Example: after setFragment(f), dirtyFlags is 0x1; 0x1 & 0x3 is non-zero and f is
        // non-null, so the shared listener is pointed at f.
        if ((dirtyFlags & 0x3L) != 0 && fragment != null) {
            // One listener object is kept and pointed at the current fragment.
            if (mFragmentClickAndroidViewViewOnClickListener == null) {
                mFragmentClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            fragmentClickAndroidViewViewOnClickListener = mFragmentClickAndroidViewViewOnClickListener.setValue(fragment);
        }
        // Runs even when the fragment is null; the listener is then null, and
        // setOnClickListener(null) removes any earlier one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llSearch.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for the layout and can attach the inflated view
        // to root.
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag is checked.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs, including a null tag.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private HomeFragment value;

        public OnClickListenerImpl setValue(HomeFragment value) {
            this.value = value;
            // Returns null for a null fragment so the result can go straight to setOnClickListener
            // and clear it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the fragment most recently given to setValue.
            this.value.click(arg0);
        }
    }
}
