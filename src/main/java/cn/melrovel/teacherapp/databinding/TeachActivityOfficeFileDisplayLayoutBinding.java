/*
 * Binds the office file display layout. The constructor walks the inflated view tree once, picks
 * out the root and nine id-tagged views by slot index, and keeps them as final fields. The static
 * inflate and bind methods are the entry points that reach that constructor. No view in the layout
 * takes a value from code here, so a rebind pass only clears the dirty flags. The activity
 * reference is stored on request and read back through getActivity.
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
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.teach.view.activity.TeachOfficeFileDisplayActivity;

public class TeachActivityOfficeFileDisplayLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the layout root,
        // so the highest slot, 9, makes the array length 10 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.ll_headerbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_ask, 4);
        sViewsWithIds.put(R.id.iv_read, 5);
        sViewsWithIds.put(R.id.iv_stop, 6);
        sViewsWithIds.put(R.id.pb, 7);
        sViewsWithIds.put(R.id.fl_bottombar, 8);
        sViewsWithIds.put(R.id.iv_quit_read, 9);
    }
    // views
    @NonNull
    public final RelativeLayout activityFileDisplay;
    @NonNull
    public final FrameLayout flBottombar;
    @NonNull
    public final ImageView ivAsk;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivQuitRead;
    @NonNull
    public final ImageView ivRead;
    @NonNull
    public final ImageView ivStop;
    @NonNull
    public final RelativeLayout llHeaderbar;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final WebView webview;
    // variables
    @Nullable
    private TeachOfficeFileDisplayActivity mActivity;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2, so the
     * binding counts as pending from the start.
     */
    private long mDirtyFlags = -1L;
    public TeachActivityOfficeFileDisplayLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots follow sViewsWithIds; for example, R.id.webview is slot 1, so bindings[1] is cast
        // to WebView. A view whose type does not match the layout fails here with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.activityFileDisplay = (RelativeLayout) bindings[0];
        // The root carried the layout tag that bind checked; it is cleared once the view has been
        // matched.
        this.activityFileDisplay.setTag(null);
        this.flBottombar = (FrameLayout) bindings[8];
        this.ivAsk = (ImageView) bindings[4];
        this.ivBack = (ImageView) bindings[3];
        this.ivQuitRead = (ImageView) bindings[9];
        this.ivRead = (ImageView) bindings[5];
        this.ivStop = (ImageView) bindings[6];
        this.llHeaderbar = (RelativeLayout) bindings[2];
        this.pb = (ProgressBar) bindings[7];
        this.webview = (WebView) bindings[1];
        // Attaches this binding to the root view so the binding library can look it up from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping at the end of the class, the flag that stands for a
                // full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means no rebind pass has run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "activity" variable
        if (1 == variableId) {
            // A non-null value of another class passed under id 1 throws ClassCastException here.
            setActivity((TeachOfficeFileDisplayActivity) variable);
        }
        else {
            // Unknown ids are reported back with false rather than thrown.
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable TeachOfficeFileDisplayActivity Activity) {
        // Only stores the reference; it sets no dirty flag and schedules no rebind.
        this.mActivity = Activity;
    }
    @Nullable
    public TeachOfficeFileDisplayActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passes 0 to super, so there
        // is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set by another thread after this
            // point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static TeachActivityOfficeFileDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachActivityOfficeFileDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds this binding for the layout; the cast
        // holds only because the resource is this layout.
        return (TeachActivityOfficeFileDisplayLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.teach_activity_office_file_display_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TeachActivityOfficeFileDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachActivityOfficeFileDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, so the root tag
        // check still applies.
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.teach_activity_office_file_display_layout, null, false), bindingComponent);
    }
    @NonNull
    public static TeachActivityOfficeFileDisplayLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachActivityOfficeFileDisplayLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout, such as a view tagged for another layout or
        // an untagged one; the actual tag appears in the message.
        if (!"layout/teach_activity_office_file_display_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachActivityOfficeFileDisplayLayoutBinding(bindingComponent, view);
    }
   
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
