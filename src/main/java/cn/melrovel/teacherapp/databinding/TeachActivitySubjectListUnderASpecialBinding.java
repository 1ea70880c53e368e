/*
 * Binds the layout for the subject list under a special: a root LinearLayout holding an included
 * toolbar, a ViewStub for a loading hint, a SwipeRefreshLayout and an XRecyclerView. The
 * constructor maps five slots and wraps the stub in a ViewStubProxy, so the hint's binding exists
 * only once the stub is inflated. No value is bound to any view here. executeBindings clears the
 * dirty flags and forwards rebinding to the toolbar and, when present, the inflated hint. The
 * activity variable is stored for callers but never read by the binding.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.teach.view.activity.TeachSubjectListUnderASpecialActivity;

import com.common.module.recyclerview.XRecyclerView;

public class TeachActivitySubjectListUnderASpecialBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Held only for getActivity; setting it requests no rebind.
     */
    @Nullable
    private TeachSubjectListUnderASpecialActivity mActivity;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * invalidateAll, hasPendingBindings and setLifecycleOwner call this without a null check, so
     * the toolbar include in slot 1 must be in the layout.
     */
    @Nullable
    public final ToolbarBinding title;
    /**
     * Wraps the stub so the hint's view and binding can be reached after inflation; until then
     * getBinding returns null.
     */
    @NonNull
    public final ViewStubProxy vsLoadingHint;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bits as used here: 1 from onChangeTitle and 4 from invalidateAll, always accessed under
     * synchronized(this).
     */
    private long mDirtyFlags;

    public TeachActivitySubjectListUnderASpecialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Five slots: root 0, toolbar include 1, stub 2, refresh layout 3, list 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (XRecyclerView)bindings[4];
        this.swipeRefreshLayout = (SwipeRefreshLayout)bindings[3];
        this.title = (ToolbarBinding)bindings[1];
        this.setContainedBinding(this.title);
        // Attaches the proxy to this binding, so the hint's binding created on inflation is tied
        // to this one.
        this.vsLoadingHint = new ViewStubProxy((ViewStub)bindings[2]);
        this.vsLoadingHint.setContainingBinding(this);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 makes hasPendingBindings report true until the next executeBindings clears it.
            this.mDirtyFlags = 4L;
        }

        this.title.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the toolbar counts as pending work here too.
        if (this.title.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            this.setActivity((TeachSubjectListUnderASpecialActivity)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setActivity(@Nullable TeachSubjectListUnderASpecialActivity Activity) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mActivity = Activity;
    }

    @Nullable
    public TeachSubjectListUnderASpecialActivity getActivity() {
        return this.mActivity;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        // Local field 0 is the toolbar; other ids report no change.
        case 0:
            return this.onChangeTitle((ToolbarBinding)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeTitle(ToolbarBinding TitleIn, int fieldId) {
        // Only a change reported with field id 0 marks bit 1; anything else returns false.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings report false until the next invalidation or
        // toolbar change.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.title);
        // The stub may not have been inflated yet, in which case there is no inner binding to run.
        if (this.vsLoadingHint.getBinding() != null) {
            executeBindingsOn(this.vsLoadingHint.getBinding());
        }

    }

    @NonNull
    public static TeachActivitySubjectListUnderASpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeachActivitySubjectListUnderASpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and returns its binding, attaching to root
        // only when attachToRoot is true.
        return (TeachActivitySubjectListUnderASpecialBinding)DataBindingUtil.inflate(inflater, R.layout.teach_activity_subject_list_under_a_special, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TeachActivitySubjectListUnderASpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeachActivitySubjectListUnderASpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates and binds through bind.
        return bind(inflater.inflate(R.layout.teach_activity_subject_list_under_a_special, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static TeachActivitySubjectListUnderASpecialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeachActivitySubjectListUnderASpecialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, naming the tag it found.
        if (!"layout/teach_activity_subject_list_under_a_special_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new TeachActivitySubjectListUnderASpecialBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar is included at root index 0 and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // The remaining slots hold views reached by id only.
        sViewsWithIds.put(R.id.vs_loading_hint, 2);
        sViewsWithIds.put(R.id.swipeRefresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
}
