/*
 * Binds the web screen layout: a root linear layout holding an included toolbar, a progress bar
 * and a web view, all exposed as public fields. A binding is made either by inflating the layout
 * or by wrapping an already inflated root through bind, which checks the root tag before the
 * constructor maps views into slots. No variable is stored here, so each binding pass only runs
 * the included toolbar binding. A long of dirty bits, guarded by synchronizing on the binding,
 * records whether a full rebind or a toolbar change is pending until executeBindings reads and
 * clears it.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.melrovel.teacherapp.R;

public class ActivityWebLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ToolbarBinding includeWeb;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final WebView webview;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bits: 1 means the toolbar binding reported a change, 2 means full invalidation. All bits
     * start set, and the constructor's invalidateAll then replaces them with 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; the included toolbar binding is observed as
        // local field 0, and its changes arrive in onFieldChange.
        super(bindingComponent, root, 1);
        // Fills four slots: 0 is the root, 1 is the toolbar binding built from the include table,
        // and 2 and 3 are the progress bar and web view placed by the id table in the static
        // block.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.includeWeb = (ToolbarBinding) bindings[1];
        // Registering the toolbar as contained ties its rebinding to this binding.
        this.setContainedBinding(this.includeWeb);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.pb = (ProgressBar) bindings[2];
        this.webview = (WebView) bindings[3];
        this.setRootTag(root);
        // Marks everything dirty so the first binding pass runs.
        this.invalidateAll();
    }

    public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWebLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_web_layout, root, attachToRoot, bindingComponent);
    }

    public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_web_layout, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityWebLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag is exactly this layout marker is accepted. Any other tag,
        // including null, throws, so a view from a different layout is never mapped with the wrong
        // slots.
        if (!"layout/activity_web_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityWebLayoutBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        // Invalidates the toolbar too, so a full rebind here also rebinds the included layout.
        this.includeWeb.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work when this binding has dirty bits; otherwise the answer comes
            // from the toolbar binding.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.includeWeb.hasPendingBindings();
    }

    /**
     * Accepts any variable id and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives the toolbar the same lifecycle owner, so both bindings observe under it.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeWeb.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar binding; any other id reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludeWeb((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeWeb(ToolbarBinding IncludeWeb, int fieldId) {
        // Only field id 0 sets bit 1 and returns true, which tells the base class to schedule a
        // rebind. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a change arriving during the
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Runs the toolbar's pending bindings now rather than waiting for its own scheduled pass.
        this.executeBindingsOn(this.includeWeb);
    }

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
        // Declares that the view in slot 0 contains one include of the toolbar layout, whose
        // binding goes into slot 1.
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        // Maps the two view ids to slots 2 and 3 so mapBindings can place them.
        viewsWithIds.put(R.id.pb, 2);
        viewsWithIds.put(R.id.webview, 3);
        sViewsWithIds = viewsWithIds;
    }
}
