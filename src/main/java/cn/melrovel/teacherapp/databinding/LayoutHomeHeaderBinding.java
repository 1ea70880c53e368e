/*
 * Wraps the layout_home_header tree, keeps thirteen of its views as final fields, and routes
 * clicks on six of them to a HomeFragment. Callers set the fragment through setFragment, or
 * through setVariable with id 3; either path sets dirty bit 0x1 and requests a rebind.
 * executeBindings then points one reused OnClickListenerImpl at the current fragment and installs
 * it on the question, teaching and review layouts, both image views and the focus-more text. The
 * banner, the grapefruit, focus and class layouts, and the three RecyclerViews get no listener
 * here.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.homepage.HomeFragment;
import cn.melrovel.teacherapp.ui.view.bgabanner.BGABanner;

/**
 * Binds layout_home_header, the header of the home list: the banner, the Q&A, teaching and
 * review entries, the four modules, the group project, the focus list and the class grid. The
 * entries call the fragment's click(View).
 */
public class LayoutHomeHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the seven views without a listener are found by id, in slots 7 to 13; slots 1 to 6
        // hold the clickable views, which have no entry here and are matched through their binding
        // tags instead.
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.ll_grapefruit, 8);
        sViewsWithIds.put(R.id.rv_recommend_question, 9);
        sViewsWithIds.put(R.id.ll_focus, 10);
        sViewsWithIds.put(R.id.rv_focus_list, 11);
        sViewsWithIds.put(R.id.ll_class, 12);
        sViewsWithIds.put(R.id.rv_class, 13);
    }

    @NonNull
    public final BGABanner banner;
    @NonNull
    public final ImageView ivProject;
    @NonNull
    public final ImageView ivReview;
    @NonNull
    public final LinearLayout llClass;
    @NonNull
    public final LinearLayout llFocus;
    @NonNull
    public final LinearLayout llGrapefruit;
    @NonNull
    public final LinearLayout llQuestion;
    @NonNull
    public final LinearLayout llReview;
    @NonNull
    public final LinearLayout llTeaching;
    @NonNull
    public final RecyclerView rvClass;
    @NonNull
    public final RecyclerView rvFocusList;
    @NonNull
    public final RecyclerView rvRecommendQuestion;
    @NonNull
    public final TextView tvFocusMore;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The fragment that receives clicks; stays null until setFragment or setVariable(3, ...) is
     * called.
     */
    @Nullable
    private HomeFragment mFragment;
    /**
     * Created lazily on the first pass that has a fragment, then reused for every later fragment.
     */
    private OnClickListenerImpl mFragmentClickAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 = fragment set, 0x2 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public LayoutHomeHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: the root at 0, the six clickable views at 1 to 6, and the seven id-only
        // views at 7 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.banner = (BGABanner) bindings[7];
        this.ivProject = (ImageView) bindings[5];
        // Each clickable view has its binding tag cleared after mapping, so getTag() on it returns
        // null afterwards.
        this.ivProject.setTag(null);
        this.ivReview = (ImageView) bindings[4];
        this.ivReview.setTag(null);
        this.llClass = (LinearLayout) bindings[12];
        this.llFocus = (LinearLayout) bindings[10];
        this.llGrapefruit = (LinearLayout) bindings[8];
        this.llQuestion = (LinearLayout) bindings[1];
        this.llQuestion.setTag(null);
        this.llReview = (LinearLayout) bindings[3];
        this.llReview.setTag(null);
        this.llTeaching = (LinearLayout) bindings[2];
        this.llTeaching.setTag(null);
        this.rvClass = (RecyclerView) bindings[13];
        this.rvFocusList = (RecyclerView) bindings[11];
        this.rvRecommendQuestion = (RecyclerView) bindings[9];
        this.tvFocusMore = (TextView) bindings[6];
        this.tvFocusMore.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass installs listeners even before a fragment exists; with no
        // fragment they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1, which loses nothing because executeBindings tests both
            // bits together with mask 0x3.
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
        // Accepts only id 3 and casts the value to HomeFragment, so another type under that id
        // throws ClassCastException; every other id returns false and changes nothing.
        if (3 == variableId) {
            setFragment((HomeFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable HomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // ORs so a pending full-rebind bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks on this binding for property 3, the id setVariable matches, then
        // schedules the pass that installs the listener.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so both checks below act on the same fragment.
        HomeFragment fragment = mFragment;
        OnClickListenerImpl fragmentClickAndroidViewViewOnClickListener = null;
        // Example: with fragment A set, flags 0x1 & 0x3 is non-zero, so the cached listener is
        // aimed at A; setting fragment B later reuses the same object and only changes its target.
        if ((dirtyFlags & 0x3L) != 0 && fragment != null) {
            // One listener object is kept and pointed at the current fragment.
            if (mFragmentClickAndroidViewViewOnClickListener == null) {
                mFragmentClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            fragmentClickAndroidViewViewOnClickListener = mFragmentClickAndroidViewViewOnClickListener.setValue(fragment);
        }
        // Runs for either bit even when the fragment is null; the local then stays null and every
        // listener on these six views is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivProject.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.ivReview.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.llQuestion.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.llReview.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.llTeaching.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvFocusMore.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutHomeHeaderBinding>inflate(inflater, R.layout.layout_home_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_home_header, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutHomeHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root's tag is exactly layout/layout_home_header_0,
        // which also refuses a root this constructor already bound and cleared.
        if (!"layout/layout_home_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHomeHeaderBinding(bindingComponent, view);
    }

    /**
     * Holds the fragment in one mutable field so executeBindings can retarget the same listener
     * instead of building a new one per fragment.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private HomeFragment value;

        public OnClickListenerImpl setValue(HomeFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the result can go straight to
            // setOnClickListener and clear the listener; otherwise returns itself.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on, so HomeFragment.click can tell the six sources apart;
            // value is non-null here, since executeBindings only installs this listener after
            // setValue with a fragment.
            this.value.click(arg0);
        }
    }
}
