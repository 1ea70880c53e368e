/*
 * Connects the add-message screen's layout to PhotoAddBabyMessageActivity through data binding.
 * The constructor maps the root, the included title bar and two id'd views into slots, then
 * invalidates everything so the first pass runs executeBindings. setActivity raises a dirty bit
 * and requests a rebind. executeBindings then hands the activity down to the included title bar
 * binding and flushes that binding's own pending work. The title bar is a contained binding in
 * observed slot 0, so its whole-object changes come back through onFieldChange.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

import cn.melrovel.teacherapp.BR;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.photo.PhotoAddBabyMessageActivity;

/**
 * Binds photo_activity_add_baby_message: the title bar (its back and next call the activity's
 * click(View) through the included binding) over the message field and its length count.
 */
public class PhotoActivityAddBabyMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 4 sizes the slot array: 0 is the root LinearLayout, 1 the included title bar, 2 the
        // message field and 3 the count view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root, at index 0, holds one include. Its binding is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"photo_include_title_bar_right_text"},
            new int[] {1},
            new int[] {R.layout.photo_include_title_bar_right_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_message, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
    }

    @NonNull
    public final EditText etMessage;
    @Nullable
    public final PhotoIncludeTitleBarRightTextBinding titleBar;
    @NonNull
    public final TextView tvCount;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private PhotoAddBabyMessageActivity mActivity;
    /**
     * Dirty bits: 0x1 = titleBar changed, 0x2 = activity set, 0x4 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public PhotoActivityAddBabyMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed field slot, id 0, which the contained title bar uses to
        // report changes.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and returns the views and the included binding by slot
        // index. The casts below depend on the indices set in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etMessage = (EditText) bindings[2];
        this.titleBar = (PhotoIncludeTitleBarRightTextBinding) bindings[1];
        // Registers the included binding so its changes reach onFieldChange and it takes part in
        // rebinds.
        setContainedBinding(this.titleBar);
        this.tvCount = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, because the full-rebind bit already covers the
            // narrower bits.
            mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1, the activity, is accepted. Other ids return false, so the caller learns the
        // variable does not belong to this layout.
        if (1 == variableId) {
            setActivity((PhotoAddBabyMessageActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable PhotoAddBabyMessageActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x2 is what makes executeBindings push the new activity into the title bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public PhotoAddBabyMessageActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed slot. Any other id returns false and causes no
                // rebind.
                return onChangeTitleBar((PhotoIncludeTitleBarRightTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(PhotoIncludeTitleBarRightTextBinding TitleBar, int fieldId) {
        // Only a whole-object change of the title bar marks this binding dirty. A single-field
        // change returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so bits set during the pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x6 is activity set (0x2) plus full rebind (0x4). After setActivity the flags are 0x2,
        // and 0x2 & 0x6 = 2, so the activity is passed on. After only a title bar change the flags
        // are 0x1, and 0x1 & 0x6 = 0, so this is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setActivity(this.mActivity);
        }
        // Runs the title bar's pending bindings in this same pass, including the activity just set
        // on it.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static PhotoActivityAddBabyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivityAddBabyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PhotoActivityAddBabyMessageBinding>inflate(inflater, R.layout.photo_activity_add_baby_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PhotoActivityAddBabyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivityAddBabyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and so without attaching, then checks the tag and binds the
        // result.
        return bind(inflater.inflate(R.layout.photo_activity_add_baby_message, null, false), bindingComponent);
    }

    @NonNull
    public static PhotoActivityAddBabyMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivityAddBabyMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout fails here with a RuntimeException that names the
        // tag it found.
        if (!"layout/photo_activity_add_baby_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoActivityAddBabyMessageBinding(bindingComponent, view);
    }
}
