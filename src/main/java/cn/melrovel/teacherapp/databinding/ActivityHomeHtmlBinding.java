/*
 * Binds the home web page layout, mapping its root layout and web view into fields. It has no
 * variables, listeners or expressions to apply. It follows the same dirty-flag, inflate and bind
 * life cycle as the other screen bindings, except that executeBindings only clears the pending
 * flags.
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
import android.widget.RelativeLayout;

import cn.melrovel.teacherapp.R;

public class ActivityHomeHtmlBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final WebView webViewHome;

    public ActivityHomeHtmlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // With every bit set, the binding reads as pending until invalidateAll below replaces the
        // mask.
        this.mDirtyFlags = -1;
        // There are two slots: 0 is the root, found by its binding tag, and 1 is the web view,
        // found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag was needed only for mapping and is cleared once the view is held.
        this.mboundView0.setTag((Object) null);
        this.webViewHome = (WebView) bindings[1];
        setRootTag(root);
        // With no variables to track, a single bit (value 1) stands for "rebind needed".
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True only between an invalidation and the next executeBindings.
     */
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * There are no views to update. The pass only takes and clears the flags under the lock, which
     * makes hasPendingBindings report false afterwards.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityHomeHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil creating this class for the activity_home_html
        // layout.
        return (ActivityHomeHtmlBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home_html, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHomeHtmlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, without a parent, so bind's tag check decides whether a binding is
        // returned.
        return bind(inflater.inflate(R.layout.activity_home_html, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHomeHtmlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeHtmlBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag, or with a null tag, raises RuntimeException
        // showing the tag found.
        if ("layout/activity_home_html_0".equals(view.getTag())) {
            return new ActivityHomeHtmlBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor got zero observable fields, so there is never a field change to
        // handle.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.web_view_home, 1);
    }
}
