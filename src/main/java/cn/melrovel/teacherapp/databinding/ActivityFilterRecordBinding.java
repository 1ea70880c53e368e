/*
 * Keeps the views of the activity_filter_record layout as fields: a DropDownMenu, a back button, a
 * title, a list frame with a SwipeRefreshLayout and an XRecyclerView, and a loading-hint ViewStub.
 * No view takes a value from any variable, since the activity is only stored. executeBindings
 * merely clears the dirty flags and, once the stub has inflated a layout with a binding, runs that
 * binding's pending work. The static inflate and bind methods create instances, and bind rejects a
 * root whose tag does not name this layout.
 */
package cn.melrovel.teacherapp.databinding;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.evaluation.FilterRecordActivity;
import cn.melrovel.teacherapp.ui.view.dropdownmenu.DropDownMenu;

import com.common.module.recyclerview.XRecyclerView;

public
class ActivityFilterRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1–7 are all found by id. Only the root in slot 0 is found by its binding tag,
        // which is why it alone gets setTag(null).
        sViewsWithIds.put(R.id.drop_down_menu, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.fl_list, 4);
        sViewsWithIds.put(R.id.vs_loading_hint, 5);
        sViewsWithIds.put(R.id.swipeRefresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    public final DropDownMenu dropDownMenu;
    public final FrameLayout flList;
    public final ImageView ivBack;
    public final XRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvTitle;
    public final ViewStubProxy vsLoadingHint;
    /**
     * Root LinearLayout at slot 0, found by its binding tag and held privately.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private FilterRecordActivity mActivity;

    public ActivityFilterRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root plus the seven ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.dropDownMenu = (DropDownMenu) bindings[1];
        this.flList = (FrameLayout) bindings[4];
        this.ivBack = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[7];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[6];
        this.tvTitle = (TextView) bindings[3];
        // Wraps the stub so its later inflation can be reached; until then getBinding() returns
        // null.
        this.vsLoadingHint = new ViewStubProxy((ViewStub) bindings[5]);
        // Registers this binding as the stub's container, so a binding created on inflation is
        // tied to it.
        this.vsLoadingHint.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nothing reads this bit; its only effect is that hasPendingBindings returns true
            // until executeBindings runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts id 1, cast to FilterRecordActivity; any other id returns false.
        if (1 == variableId) {
            setActivity((FilterRecordActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable FilterRecordActivity Activity) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads mActivity, so no view changes.
        this.mActivity = Activity;
    }

    @Nullable
    public FilterRecordActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags is all this pass does to its own state.
            mDirtyFlags = 0;
        }
        // Present only once the stub has inflated a layout with its own binding; that binding's
        // pending work then runs inside this pass.
        if (vsLoadingHint.getBinding() != null) {
            executeBindingsOn(vsLoadingHint.getBinding());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityFilterRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFilterRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFilterRecordBinding) DataBindingUtil.<ActivityFilterRecordBinding>inflate(inflater, R.layout.activity_filter_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFilterRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFilterRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent so bind can check the root's tag.
        return bind(inflater.inflate(R.layout.activity_filter_record, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFilterRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFilterRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with another tag, or none, throws RuntimeException.
        if (!"layout/activity_filter_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFilterRecordBinding(bindingComponent, view);
    }
}
