/*
 * Wraps the parent-info row layout so its four child views are reachable as typed fields instead
 * of findViewById calls. A static table maps each view id to a slot, the constructor lets the data
 * binding library fill a five-slot array from the inflated tree and casts each slot to its field,
 * and the static inflate and bind methods are the ways to build it. The layout declares no
 * variables, so the dirty flags only ever carry the single invalidate bit and a binding pass
 * writes nothing to the views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

/**
 * Binds stu_manage_item_parent_info, one parent row on the student detail screen (picture, relation name,
 * phone, call icon). The screen inflates it plainly and fills the views by id.
 */
public class StuManageItemParentInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is left out of the table because the root is found by its binding tag. Slots 1 to
        // 4 are found by id, and these numbers must match the bindings indexes the constructor
        // casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_parent_header, 1);
        sViewsWithIds.put(R.id.tv_parent_name, 2);
        sViewsWithIds.put(R.id.tv_parent_phone, 3);
        sViewsWithIds.put(R.id.iv_call_phone, 4);
    }

    // views
    @NonNull
    public final ImageView ivCallPhone;
    @NonNull
    public final ImageView ivParentHeader;
    @NonNull
    public final TextView tvParentName;
    @NonNull
    public final TextView tvParentPhone;
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public StuManageItemParentInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 5 is the slot count, with the root at 0 and the four id-mapped views at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivCallPhone = (ImageView) bindings[4];
        this.ivParentHeader = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the string tag the layout put on the root for lookup. After this, a second static
        // bind call on this same root fails the tag check.
        this.mboundView0.setTag(null);
        this.tvParentName = (TextView) bindings[2];
        this.tvParentPhone = (TextView) bindings[3];
        // Records this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Starts with a pending pass, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this layout has, and it stands for a full invalidate.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. Only executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables there is nothing to store, and true is returned whatever the id.
        boolean variableSet = true;
        // This layout declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen under one lock, so a flag set concurrently is either seen
        // now or kept for the next pass. The value read goes unused because no view takes bound
        // data.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static StuManageItemParentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component registered through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageItemParentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the row is added to root. With false, root only supplies layout
        // parameters.
        return DataBindingUtil.<StuManageItemParentInfoBinding>inflate(inflater, R.layout.stu_manage_item_parent_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StuManageItemParentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageItemParentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the layout parameters on the XML root are not applied. The view
        // is then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.stu_manage_item_parent_info, null, false), bindingComponent);
    }

    @NonNull
    public static StuManageItemParentInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageItemParentInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root carries this tag only when inflated from this layout. Any other view, or a root
        // already bound here, throws with the tag actually found, which prints null for an
        // untagged view.
        if (!"layout/stu_manage_item_parent_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageItemParentInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
