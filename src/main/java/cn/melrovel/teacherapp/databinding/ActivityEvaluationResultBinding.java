/*
 * Keeps the views of the activity_evaluation_result layout as fields and makes one
 * ChildCaseSecondActivity the click handler of five of them. The root is a DrawerLayout holding a
 * list, a menu and a header. All views are located in one mapBindings pass: slots 0–5 come from
 * binding tags and slots 6–13 from the ids in sViewsWithIds. Setting the activity or invalidating
 * marks bits in mDirtyFlags and requests a rebind. executeBindings consumes those bits to attach
 * or detach one shared OnClickListenerImpl. Instances come from the static inflate and bind
 * methods.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.evaluation.ChildCaseSecondActivity;

public
class ActivityEvaluationResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers continue after the six tag-found views (0–5). Id-only views, such as the
        // RecyclerView and ListView, never have their tags cleared.
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.view_status, 7);
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.tv_stu_name, 9);
        sViewsWithIds.put(R.id.tv_class_name, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.drawer_menu, 12);
        sViewsWithIds.put(R.id.lv_menu, 13);
    }

    public final LinearLayout content;
    public final DrawerLayout drawerLayout;
    public final LinearLayout drawerMenu;
    public final ImageView ivBack;
    public final ImageView ivClickMore;
    public final ImageView ivHead;
    public final ListView lvMenu;
    public final RecyclerView recyclerView;
    public final RelativeLayout relative;
    public final RelativeLayout relativeBack;
    public final RelativeLayout relativeMore;
    public final TextView tvClassName;
    public final TextView tvStuName;
    public final View viewStatus;
    @Nullable
    private ChildCaseSecondActivity mActivity;
    /**
     * One listener object per binding, created lazily and re-pointed at the current activity on
     * each bind.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    public ActivityEvaluationResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array length 14 covers slots 0 to 13; each entry is cast to its field type below.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.content = (LinearLayout) bindings[6];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // The root DrawerLayout is slot 0; its tag and those of the other tag-found views are
        // cleared once stored.
        this.drawerLayout.setTag(null);
        this.drawerMenu = (LinearLayout) bindings[12];
        this.ivBack = (ImageView) bindings[2];
        this.ivBack.setTag(null);
        this.ivClickMore = (ImageView) bindings[4];
        this.ivClickMore.setTag(null);
        this.ivHead = (ImageView) bindings[8];
        this.lvMenu = (ListView) bindings[13];
        this.recyclerView = (RecyclerView) bindings[11];
        this.relative = (RelativeLayout) bindings[5];
        this.relative.setTag(null);
        this.relativeBack = (RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        this.relativeMore = (RelativeLayout) bindings[3];
        this.relativeMore.setTag(null);
        this.tvClassName = (TextView) bindings[10];
        this.tvStuName = (TextView) bindings[9];
        this.viewStatus = (View) bindings[7];
        setRootTag(root);
        // Leaves 0x2 pending so the first bind sets all five listeners, to null if no activity has
        // been given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full rebind; because it is assigned, a pending 0x1 is replaced,
            // yet the 0x3 mask still reassigns everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, whether from setActivity or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable. A non-null value of another type fails the cast with
        // ClassCastException, and other ids report false.
        if (1 == variableId) {
            setActivity((ChildCaseSecondActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable ChildCaseSecondActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public ChildCaseSecondActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so there is nothing to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock so a concurrent setActivity is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChildCaseSecondActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null activity skips listener creation, leaving the local null so the views below
            // lose their handlers.
            if (activity != null) {
                // read activity::click
                if (mActivityClickAndroidViewViewOnClickListener == null) {
                    mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // Same instance every time for a non-null activity; only its stored activity
                // changes.
                activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both 0x1 and 0x2 lead here. For example, flags of 0x1 after setActivity(b) give 0x1
            // & 0x3 = 0x1, so the five views are re-pointed to b.
            this.ivBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivClickMore.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relative.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeMore.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ActivityEvaluationResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout, optionally attaching it to root, and return its
        // binding.
        return (ActivityEvaluationResultBinding) DataBindingUtil.<ActivityEvaluationResultBinding>inflate(inflater, R.layout.activity_evaluation_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEvaluationResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_evaluation_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEvaluationResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag string identifies this layout; a view carrying any other tag, or none, triggers
        // RuntimeException.
        if (!"layout/activity_evaluation_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEvaluationResultBinding(bindingComponent, view);
    }

    public static
    class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ChildCaseSecondActivity value;

        public OnClickListenerImpl setValue(ChildCaseSecondActivity value) {
            this.value = value;
            // Null in, null out, so executeBindings never installs a listener holding a null
            // activity.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Delegates every click of the five views to the activity's click, passing the clicked
            // view.
            value.click(view);
        }
    }
}
