/*
 * Connects the main screen's tab bar to a MainActivity so that a tap on any of the four tabs
 * reaches its click(View), with the view passed in telling the tabs apart. inflate or bind check
 * the root tag, pull the views out of the mapped array and call invalidateAll. setActivity marks
 * bit 0x1 and schedules a rebind. executeBindings reads and clears the bits under the lock and
 * gives all four tabs one shared listener, or null when no activity is set. The content frame and
 * the tab bar are only exposed as fields for the activity to use.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.main.MainActivity;

/**
 * Binds activity_main: the frame that holds the current tab's fragment and the bar of four tabs
 * (home, assistant, training, my). Each tab calls the activity's click(View).
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The frame and the tab bar are found by id alone and take slots 5 and 6; slots 1 to 4
        // hold the tabs that get listeners.
        sViewsWithIds.put(R.id.fl_content, 5);
        sViewsWithIds.put(R.id.ll_tabs, 6);
    }

    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final LinearLayout llTabs;
    @NonNull
    public final TextView tvTabAssistant;
    @NonNull
    public final TextView tvTabHome;
    @NonNull
    public final TextView tvTabMy;
    @NonNull
    public final TextView tvTabTrain;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private MainActivity mActivity;
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 = activity set, 0x2 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields: nothing here is watched for changes, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Returns an array of 7 views; a slot count smaller than the highest slot used would break
        // the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tags have done their job once the views are mapped, so they are cleared; the
        // id-only frame and tab bar never had one.
        this.mboundView0.setTag(null);
        this.flContent = (FrameLayout) bindings[5];
        this.llTabs = (LinearLayout) bindings[6];
        this.tvTabAssistant = (TextView) bindings[2];
        this.tvTabAssistant.setTag(null);
        // The home tab sits in slot 1 and the assistant tab in slot 2, so the fields follow slot
        // order, not declaration order.
        this.tvTabHome = (TextView) bindings[1];
        this.tvTabHome.setTag(null);
        this.tvTabMy = (TextView) bindings[4];
        this.tvTabMy.setTag(null);
        this.tvTabTrain = (TextView) bindings[3];
        this.tvTabTrain.setTag(null);
        setRootTag(root);
        // Queues the first bind with bit 0x2 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough because a full rebind (0x2) redoes everything that bit
            // 0x1 would.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true before the first bind, since the flags start as -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the activity, belongs to this layout; any other id gives false.
        if (1 == variableId) {
            setActivity((MainActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable MainActivity Activity) {
        // Stored before the bit is set so the scheduled rebind reads this activity.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public MainActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot lets setActivity run during the bind without its bit being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        // The mask 0x3 covers both the activity bit and the full-rebind bit, so either one rewires
        // the tabs.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // One listener object is kept and pointed at the current activity.
            if (mActivityClickAndroidViewViewOnClickListener == null) {
                mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four tabs share the one listener; with no activity each gets null, and a tap
            // calls nothing through this binding.
            this.tvTabAssistant.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvTabHome.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvTabMy.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvTabTrain.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil applies the parent's layout params and adds the view only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent here, so the root's layout_ attributes are not applied.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout lacks this exact tag and throws.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private MainActivity value;

        public OnClickListenerImpl setValue(MainActivity value) {
            this.value = value;
            // A null activity yields no listener at all instead of one that would fail on click.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Safe from null only because setValue refuses to hand back a listener holding null.
            this.value.click(arg0);
        }
    }
}
