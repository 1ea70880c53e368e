/*
 * Holds a share screen made of an included toolbar binding, a view stub for a loading hint, and a
 * refreshable list. The constructor takes the views from mapBindings, registers the toolbar
 * binding as contained in this one, and wraps the stub in a ViewStubProxy. No variable reaches any
 * view. executeBindings only clears its own dirty bits and then runs pending work on the toolbar
 * and, once the stub is inflated, on the stub's binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to the toolbar binding so the two stay in step.
 */
package cn.melrovel.teacherapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.melrovel.teacherapp.R;

public class StuManageActivityWxShareBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 6 matches the bindings array. The root at slot 0 includes the "toolbar" layout at
        // slot 1, which is why bindings[1] holds a ToolbarBinding rather than a View.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {cn.melrovel.teacherapp.R.layout.toolbar});
        // Slots 2 to 5 are found by id; slot 1 comes from the include table above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_list, 2);
        sViewsWithIds.put(R.id.vs_loading_hint, 3);
        sViewsWithIds.put(R.id.swipeRefresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flList;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    public final cn.melrovel.teacherapp.databinding.ToolbarBinding title;
    @NonNull
    public final android.databinding.ViewStubProxy vsLoadingHint;
    // variables
    @Nullable
    private cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageWXShareActivity mActivity;
    @Nullable
    private cn.melrovel.teacherapp.model.UserInfoBean mBean;
    /**
     * All bits start set. Bit 0x1 is set when the toolbar reports a change, and 0x8 is set by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public StuManageActivityWxShareBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: the included toolbar binding under local field id 0, handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flList = (android.widget.FrameLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[4];
        this.title = (cn.melrovel.teacherapp.databinding.ToolbarBinding) bindings[1];
        // Marks the toolbar as contained in this binding, so a rebind the toolbar requests is
        // routed through this one.
        setContainedBinding(this.title);
        // The stub is wrapped so its layout can be inflated later; setContainingBinding links any
        // binding created then back to this one.
        this.vsLoadingHint = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[3]);
        this.vsLoadingHint.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate-all bit here, then invalidates the toolbar too so its views
                // are refreshed in the same pass.
                mDirtyFlags = 0x8L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work held by the toolbar, even when this binding's own bits are
        // clear.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Accepts id 1 for the activity and id 2 for the bean and returns false for any other id. A
     * value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 1 = activity, 2 = bean
        if (1 == variableId) {
            setActivity((cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageWXShareActivity) variable);
        }
        else if (2 == variableId) {
            setBean((cn.melrovel.teacherapp.model.UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageWXShareActivity Activity) {
        this.mActivity = Activity;
    }
    @Nullable
    public cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageWXShareActivity getActivity() {
        return mActivity;
    }

    /**
     * Only stores the bean: it sets no dirty bit, and executeBindings does not read mBean.
     */
    public void setBean(@Nullable cn.melrovel.teacherapp.model.UserInfoBean Bean) {
        this.mBean = Bean;
    }
    @Nullable
    public cn.melrovel.teacherapp.model.UserInfoBean getBean() {
        return mBean;
    }

    /**
     * Passes the owner on to the toolbar as well, so both bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar. Any other id returns false, which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((cn.melrovel.teacherapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For field id 0, sets bit 0x1 and returns true, which asks the base class to schedule a
     * rebind. Other field ids return false.
     */
    private boolean onChangeTitle(cn.melrovel.teacherapp.databinding.ToolbarBinding TitleBinding, int fieldId) {
        switch (fieldId) {
            // 0: any property of the included toolbar changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock but never tested, since no view here takes a
     * bound value; the pass only runs the child bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
        // getBinding stays null until the stub has been inflated with a bound layout, so the stub
        // is skipped before then.
        if (vsLoadingHint.getBinding() != null) {
            executeBindingsOn(vsLoadingHint.getBinding());
        }
    }
    @NonNull
    public static StuManageActivityWxShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageActivityWxShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<StuManageActivityWxShareBinding>inflate(inflater, R.layout.stu_manage_activity_wx_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StuManageActivityWxShareBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageActivityWxShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.stu_manage_activity_wx_share, null, false), bindingComponent);
    }
    @NonNull
    public static StuManageActivityWxShareBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageActivityWxShareBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag, null included, is refused with a
        // RuntimeException.
        if (!"layout/stu_manage_activity_wx_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageActivityWxShareBinding(bindingComponent, view);
    }
}
