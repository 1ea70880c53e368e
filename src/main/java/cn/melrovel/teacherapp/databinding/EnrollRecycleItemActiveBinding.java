/*
 * Binds one row of the enroll list to a HomePageBean.ListEntity. The constructor maps seventeen
 * views into fields, two of them found through their binding tags and the rest through their ids.
 * setBean or setVariable stores the bean, sets a dirty bit and requests a rebind. executeBindings
 * copies the bean's activity title into the private text view in slot 1. No click listeners are
 * bound here, and every other view field is just a handle for the caller to fill or wire.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.model.HomePageBean;

public class EnrollRecycleItemActiveBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 2 to 16 for the views that have an id but no binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 and 1 are left out of this table because mapBindings fills them from the binding
        // tags on the root and the title text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_item, 2);
        sViewsWithIds.put(R.id.frame_template, 3);
        sViewsWithIds.put(R.id.iv_background, 4);
        sViewsWithIds.put(R.id.iv_type, 5);
        sViewsWithIds.put(R.id.iv_chapter, 6);
        sViewsWithIds.put(R.id.tv_user, 7);
        sViewsWithIds.put(R.id.tv_forward, 8);
        sViewsWithIds.put(R.id.tv_browse, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.tv_edit, 11);
        sViewsWithIds.put(R.id.view_stance_14, 12);
        sViewsWithIds.put(R.id.tv_scan, 13);
        sViewsWithIds.put(R.id.tv_share, 14);
        sViewsWithIds.put(R.id.tv_more, 15);
        sViewsWithIds.put(R.id.view_stance_73, 16);
    }

    // views
    @NonNull
    public final FrameLayout frameTemplate;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivChapter;
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final LinearLayout llHomePage;
    @NonNull
    public final RelativeLayout rlItem;
    @NonNull
    public final TextView tvBrowse;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvForward;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvScan;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUser;
    @NonNull
    public final View viewStance14;
    @NonNull
    public final View viewStance73;
    /**
     * The one text view whose content this binding sets, from the bean's activity title; it has no
     * public field, so only executeBindings writes to it.
     */
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private HomePageBean.ListEntity mBean;

    public EnrollRecycleItemActiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 17 is one more than the highest mapped slot, 16, so every view gets a place.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.frameTemplate = (FrameLayout) bindings[3];
        this.ivBackground = (ImageView) bindings[4];
        this.ivChapter = (ImageView) bindings[6];
        this.ivType = (ImageView) bindings[5];
        this.llHomePage = (LinearLayout) bindings[0];
        // Only the root and the title view had binding tags; clearing them after mapping frees the
        // tag for other uses.
        this.llHomePage.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlItem = (RelativeLayout) bindings[2];
        this.tvBrowse = (TextView) bindings[9];
        this.tvEdit = (TextView) bindings[11];
        this.tvForward = (TextView) bindings[8];
        this.tvMore = (TextView) bindings[15];
        this.tvScan = (TextView) bindings[13];
        this.tvShare = (TextView) bindings[14];
        this.tvTime = (TextView) bindings[10];
        this.tvUser = (TextView) bindings[7];
        this.viewStance14 = (View) bindings[12];
        this.viewStance73 = (View) bindings[16];
        setRootTag(root);
        // Sets the invalidate bit so the title is written on the first pass, even before a bean is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones start value with just bit 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings has consumed every dirty bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2 is accepted and routed to setBean; other ids return false. A value that is not
        // a ListEntity throws on the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setBean((HomePageBean.ListEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each call sets bit 0x1 and requests a rebind, even when the same bean is passed again. A
     * list adapter can therefore call it for each reused row and get the title rewritten.
     */
    public void setBean(@Nullable HomePageBean.ListEntity Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public HomePageBean.ListEntity getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so changes inside the bean do not trigger a
        // rebind; setBean has to be called again.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a concurrent setBean is kept
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanActivityTitle = null;
        cn.melrovel.teacherapp.module.enroll.model.HomePageBean.ListEntity bean = mBean;

        // The mask 0x3 matches the bean bit or the invalidate bit. With a null bean the title
        // stays null and null is what reaches the text view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (bean != null) {
                // read bean.activityTitle
                beanActivityTitle = bean.getActivityTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Goes through the library's TextView adapter rather than calling setText directly.
            TextViewBindingAdapter.setText(this.mboundView1, beanActivityTitle);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    // Inflate
    @NonNull
    public static EnrollRecycleItemActiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollRecycleItemActiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row under root, attaches it only when attachToRoot is true,
        // and returns this binding.
        return DataBindingUtil.<EnrollRecycleItemActiveBinding>inflate(inflater, R.layout.enroll_recycle_item_active,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollRecycleItemActiveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollRecycleItemActiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row is not attached, and then runs bind's tag check.
        return bind(inflater.inflate(R.layout.enroll_recycle_item_active, null, false), bindingComponent);
    }

    @NonNull
    public static EnrollRecycleItemActiveBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollRecycleItemActiveBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the view is not the root of this row layout, before any cast to the field
        // types.
        if (!"layout/enroll_recycle_item_active_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollRecycleItemActiveBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
