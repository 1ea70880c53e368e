/*
 * Binds the question-home screen's root, top-row views, swipe-refresh container and list to fields
 * in one mapping pass. All six child views are found through the id table, so only the root
 * carries a layout tag. The activity and image-URL variables are stored for callers to read back.
 * Each rebind clears the dirty-flag word without touching any view.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.qa.view.activity.QAHomeActivity;

import com.common.module.recyclerview.XRecyclerView;

public class QaActivityHomeBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings creates no nested bindings here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvAsk;
    @NonNull
    public final TextView tvTitle;
    /**
     * Starts with every bit set so a binding is pending from the start; invalidateAll narrows it
     * to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private QAHomeActivity mActivity;
    @Nullable
    private String mImageUrl;

    public QaActivityHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root at index 0 plus the six views listed in the id table at 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivBack = ((ImageView) bindings[1]);
        this.ivSearch = ((ImageView) bindings[3]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Clears the root's layout tag once it has been mapped to the field.
        this.mboundView0.setTag(null);
        this.recyclerView = ((XRecyclerView) bindings[6]);
        this.swipeRefreshLayout = ((SwipeRefreshLayout) bindings[5]);
        this.tvAsk = ((TextView) bindings[4]);
        this.tvTitle = ((TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x4, so hasPendingBindings reports true until the scheduled pass clears it.
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
     * Accepts the activity and image-URL ids and returns false for any other.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((QAHomeActivity) variable);
        } else if (4 == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable QAHomeActivity Activity) {
        // Stores the value without setting a dirty bit, so no rebind is scheduled.
        this.mActivity = Activity;
    }

    @Nullable
    public QAHomeActivity getActivity() {
        return mActivity;
    }

    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
    }

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing marks this binding dirty through here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the pending bits under the lock; no views depend on them here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static QaActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<QaActivityHomeBinding>inflate(inflater, R.layout.qa_activity_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QaActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.qa_activity_home, null, false), bindingComponent);
    }

    @NonNull
    public static QaActivityHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaActivityHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root inflated from another layout fails here with its actual tag in the message.
        if (!"layout/qa_activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QaActivityHomeBinding(bindingComponent, view);
    }

    static {
        // Static initializers run in source order when the class loads, and that finishes before
        // any constructor calls mapBindings. So this block at the end of the class still fills the
        // table in time.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.tv_ask, 4);
        sViewsWithIds.put(R.id.swipeRefresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
}
