/*
 * Captures the image-preview layout's root, title bar, back image, count text and FixedViewPager
 * into fields once, through mapBindings. No variables are bound, so a rebind only clears the dirty
 * flags, and all behaviour comes from callers working with the exposed fields.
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
import cn.melrovel.teacherapp.ui.view.FixedViewPager;

public class ActivityPreviewMultiImageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivBack;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Only bit 1 is used; invalidateAll sets it and executeBindings clears it.
     */
    private long mDirtyFlags;

    public final RelativeLayout rlTitle;
    public final TextView tvNum;
    public final FixedViewPager viewPager;

    static {
        sIncludes = null;
        // Five slots: 0 is the root, found by its binding tag; 1–4 are looked up by these ids and
        // are not re-tagged.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public ActivityPreviewMultiImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Zero observed fields are declared, and the -1 placeholder is replaced by invalidateAll
        // before the constructor returns.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root carries a binding tag; it is reset to null here, and setRootTag then links
        // the root back to this binding.
        this.mboundView0.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvNum = (TextView) bindings[3];
        this.viewPager = (FixedViewPager) bindings[4];
        setRootTag(root);
        // Leaves bit 1 set, so hasPendingBindings reports true until the first executeBindings
        // clears it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every variable id is reported as handled and the value is dropped.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is the whole rebind; the snapshot is not used
            // afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPreviewMultiImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityPreviewMultiImageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_preview_multi_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreviewMultiImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPreviewMultiImageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_preview_multi_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPreviewMultiImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreviewMultiImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_preview_multi_image, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPreviewMultiImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreviewMultiImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other view, including an untagged one,
        // ends in a RuntimeException.
        if ("layout/activity_preview_multi_image_0".equals(view.getTag())) {
            return new ActivityPreviewMultiImageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
