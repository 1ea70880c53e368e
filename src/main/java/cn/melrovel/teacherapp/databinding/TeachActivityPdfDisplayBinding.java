/*
 * Binds the PDF display layout. The constructor picks the root LinearLayout and four id-tagged
 * views, including the PDFView, out of the inflated tree by slot index, and the static inflate and
 * bind methods lead to that constructor. No view takes a value from code here, so executeBindings
 * only clears the dirty flags, and the activity reference is kept for getActivity.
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

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.teach.view.activity.TeachPDFDisplayActivity;

import com.github.barteksc.pdfviewer.PDFView;

public class TeachActivityPdfDisplayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The tagged views take slots 1 to 4 and slot 0 is the root, which gives the array size 5
        // used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_headerbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_ask, 3);
        sViewsWithIds.put(R.id.pdf_view, 4);
    }
    // views
    @NonNull
    public final LinearLayout activityFileDisplay;
    @NonNull
    public final ImageView ivAsk;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout llHeaderbar;
    @NonNull
    public final PDFView pdfView;
    // variables
    @Nullable
    private TeachPDFDisplayActivity mActivity;

    /**
     * Starts with every bit set, so the binding is pending until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public TeachActivityPdfDisplayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // bindings[4] holds the view with id pdf_view and is cast to PDFView below; a mismatched
        // type would throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.activityFileDisplay = (LinearLayout) bindings[0];
        // Clears the layout tag that bind verified on the root.
        this.activityFileDisplay.setTag(null);
        this.ivAsk = (ImageView) bindings[3];
        this.ivBack = (ImageView) bindings[2];
        this.llHeaderbar = (RelativeLayout) bindings[1];
        this.pdfView = (PDFView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) from the mapping at the bottom marks everything stale.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings zeroes the flags.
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
            // A non-null value of another class under id 1 throws ClassCastException; null is
            // accepted.
            setActivity((TeachPDFDisplayActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable TeachPDFDisplayActivity Activity) {
        // Stored only; nothing is marked dirty and no rebind is requested.
        this.mActivity = Activity;
    }
    @Nullable
    public TeachPDFDisplayActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so this never has a field to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps any concurrent invalidation
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static TeachActivityPdfDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachActivityPdfDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TeachActivityPdfDisplayBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.teach_activity_pdf_display, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TeachActivityPdfDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachActivityPdfDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then applies the same tag check as for any other view passed
        // to bind.
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.teach_activity_pdf_display, null, false), bindingComponent);
    }
    @NonNull
    public static TeachActivityPdfDisplayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachActivityPdfDisplayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag is accepted; any other tag, including null, throws with the tag in
        // the message.
        if (!"layout/teach_activity_pdf_display_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachActivityPdfDisplayBinding(bindingComponent, view);
    }
   
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
