/*
 * Connects the views of the photo_activity_dir layout to a PhotoDirActivity so that taps on the
 * switch-directory row reach the activity's click method. The constructor locates the views
 * through mapBindings, then invalidateAll marks the binding dirty and schedules a rebind.
 * setActivity records a new activity the same way. executeBindings later reads the dirty bits,
 * wraps the activity in one reused OnClickListenerImpl and installs it on buttonSwithDir. The
 * static inflate and bind methods are the ways to obtain an instance, and bind refuses any root
 * whose tag does not name this layout.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.photo.PhotoDirActivity;

import com.common.module.recyclerview.XRecyclerView;

public class PhotoActivityDirBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Views found by resource id rather than by layout tag, keyed to their slot in the bindings
     * array. The title goes to slot 2 and the recycler to slot 3, while slots 0 and 1 are the
     * tagged root and button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.xrecycler_photo_dir, 3);
    }

    @NonNull
    public final RelativeLayout buttonSwithDir;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    private final LinearLayout mboundView0;

    @Nullable
    private PhotoDirActivity mActivity;

    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    @NonNull
    public final XRecyclerView xrecyclerPhotoDir;

    /**
     * Bit 0x1 means the activity changed and bit 0x2 means a full invalidate. Starting at -1 marks
     * everything dirty until the constructor's invalidateAll sets exactly 0x2.
     */
    private long mDirtyFlags = -1L;

    public PhotoActivityDirBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buttonSwithDir = (RelativeLayout) bindings[1];
        // Clears the layout tag that mapBindings used to locate this view, as with the root below.
        // The views located by id keep their tags.
        this.buttonSwithDir.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.xrecyclerPhotoDir = (XRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Only variable id 1 is recognised and any other id returns false. A value of the wrong type
     * for id 1 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((PhotoDirActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable PhotoDirActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so after construction plus
            // setActivity the flags read 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public PhotoDirActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared 0 observed fields, so no field change arrives here and none
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so that a setActivity arriving while the views are
        // updated sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        PhotoDirActivity activity = mActivity;

        // Mask 0x3 covers both the activity bit and the full-invalidate bit. With flags 0x2 and a
        // null activity, the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                // read activity::click
                if (mActivityClickAndroidViewViewOnClickListener == null) {
                    mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener;
                activityClickAndroidViewViewOnClickListener = activityClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null here removes any earlier click handler, so clearing the activity
            // disables the button.
            this.buttonSwithDir.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static PhotoActivityDirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivityDirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PhotoActivityDirBinding) DataBindingUtil.<PhotoActivityDirBinding>inflate(inflater, R.layout.photo_activity_dir, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PhotoActivityDirBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivityDirBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.photo_activity_dir, null, false), bindingComponent);
    }

    @NonNull
    public static PhotoActivityDirBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivityDirBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is compared with equals on the string, so a root with no tag at all also throws.
        if (!"layout/photo_activity_dir_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoActivityDirBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PhotoDirActivity value;
        /**
         * Repoints the single shared listener at the given activity. It returns null for a null
         * activity, so callers install no listener instead of one whose onClick would dereference
         * null.
         */
        public OnClickListenerImpl setValue(PhotoDirActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0); 
        }
    }
}
