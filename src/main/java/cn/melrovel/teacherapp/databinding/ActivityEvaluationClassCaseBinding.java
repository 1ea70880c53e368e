/*
 * Binds the activity_evaluation_class_case layout, a frame holding a drop-down menu, a scrolling
 * area with a radar view, five text views and a recycler view, and wires its back and more
 * controls to a ClassCaseActivity. The inflate and bind factories produce or check the root view
 * and construct the binding, which collects sixteen views by slot and flags a full rebind.
 * setActivity sets a dirty bit and requests a rebind; executeBindings clears the bits under the
 * lock and gives ivBack, ivClickMore, relativeBack and relativeMore one shared OnClickListenerImpl
 * that forwards clicks to the activity's click method. The other views take no part in binding and
 * are only exposed as fields.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melrovel.teacherapp.R;

public class ActivityEvaluationClassCaseBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The eleven views found by id rather than by binding tag take slots 5 to 15; slots 0 to 4
     * belong to the root frame and the four clickable views, which carry binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_bg, 5);
        sViewsWithIds.put(R.id.linear_layout, 6);
        sViewsWithIds.put(R.id.drop_down_menu, 7);
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.radar_view, 9);
        sViewsWithIds.put(R.id.tv_growth, 10);
        sViewsWithIds.put(R.id.tv_rank, 11);
        sViewsWithIds.put(R.id.tv_participate, 12);
        sViewsWithIds.put(R.id.tv_high_level, 13);
        sViewsWithIds.put(R.id.tv_low_level, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
    }
    // views
    @NonNull
    public final cn.melrovel.teacherapp.ui.view.dropdownmenu.DropDownMenu dropDownMenu;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivClickMore;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    public final cn.melrovel.teacherapp.ui.view.RadarView radarView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout relativeBack;
    @NonNull
    public final android.widget.RelativeLayout relativeBg;
    @NonNull
    public final android.widget.RelativeLayout relativeMore;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView tvGrowth;
    @NonNull
    public final android.widget.TextView tvHighLevel;
    @NonNull
    public final android.widget.TextView tvLowLevel;
    @NonNull
    public final android.widget.TextView tvParticipate;
    @NonNull
    public final android.widget.TextView tvRank;
    // variables
    @Nullable
    private cn.melrovel.teacherapp.ui.evaluation.ClassCaseActivity mActivity;
    // listeners
    private OnClickListenerImpl activityClickListener;

    /**
     * Bit 0x1 marks a changed activity and bit 0x2 a full rebind; the initial -1 sets every bit,
     * but the constructor's invalidateAll call replaces it with 2 immediately.
     */
    private long mDirtyFlags = -1L;

    public ActivityEvaluationClassCaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots in all. Only the five tagged views in slots 0 to 4 have their tags cleared
        // below; the id-mapped views in slots 5 to 15 are left as they are.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.dropDownMenu = (cn.melrovel.teacherapp.ui.view.dropdownmenu.DropDownMenu) bindings[7];
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.ivBack.setTag(null);
        this.ivClickMore = (android.widget.ImageView) bindings[4];
        this.ivClickMore.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[6];
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.radarView = (cn.melrovel.teacherapp.ui.view.RadarView) bindings[9];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[15];
        this.relativeBack = (android.widget.RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        this.relativeBg = (android.widget.RelativeLayout) bindings[5];
        this.relativeMore = (android.widget.RelativeLayout) bindings[3];
        this.relativeMore.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[8];
        this.tvGrowth = (android.widget.TextView) bindings[10];
        this.tvHighLevel = (android.widget.TextView) bindings[13];
        this.tvLowLevel = (android.widget.TextView) bindings[14];
        this.tvParticipate = (android.widget.TextView) bindings[12];
        this.tvRank = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // Flags a full rebind so the first binding pass sets the four click listeners, to null if
        // no activity has been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending activity bit is dropped; that is harmless
                // because executeBindings tests both bits with 0x3 and reads mActivity afresh.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first clears the flags, and again after
            // every setActivity or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one handled; any other id returns false, while a value of the
        // wrong type throws ClassCastException from the cast.
        if (1 == variableId) {
            setActivity((cn.melrovel.teacherapp.ui.evaluation.ClassCaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable cn.melrovel.teacherapp.ui.evaluation.ClassCaseActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Setting the activity bit alone is enough, since it falls inside the 0x3 mask that
            // executeBindings checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public cn.melrovel.teacherapp.ui.evaluation.ClassCaseActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing the flags under the lock means a setActivity made while
            // binding runs leaves a new bit and another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.melrovel.teacherapp.ui.evaluation.ClassCaseActivity activity = mActivity;

        // control listener inits
        OnClickListenerImpl jActivityClickListener = null;
        // Example: after construction and setActivity(a) the flags are 2 | 1 = 3, so the listener
        // is aimed at a; after setActivity(null) the flags are 1, this block is skipped and the
        // local listener stays null.
        if (((dirtyFlags & 0x3L) != 0) && (activity) != null) {
            if (activityClickListener == null) {
                activityClickListener = new OnClickListenerImpl();
                // The listener object is created on the first pass and re-aimed afterwards;
                // setValue returns this because the activity is non-null inside this block.
                activityClickListener = activityClickListener.setValue(activity);
            }
            else {
                activityClickListener = activityClickListener.setValue(activity);
            }
            jActivityClickListener = activityClickListener;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All four clickable views share one listener, so the activity's click method receives
            // the clicked view and has to tell them apart; passing null removes listeners once the
            // activity is cleared.
            this.ivBack.setOnClickListener(jActivityClickListener);
            this.ivClickMore.setOnClickListener(jActivityClickListener);
            this.relativeBack.setOnClickListener(jActivityClickListener);
            this.relativeMore.setOnClickListener(jActivityClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.melrovel.teacherapp.ui.evaluation.ClassCaseActivity value;
        public OnClickListenerImpl setValue(cn.melrovel.teacherapp.ui.evaluation.ClassCaseActivity value) {
            this.value = value;
            // A null activity yields a null result, which callers can use directly as "no
            // listener".
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // Forwards the clicked view unchanged to the activity's single click method.
            this.value.click(view);
        }
    }

    // View Binding Factory methods
    @NonNull
    public static ActivityEvaluationClassCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingUtil component; the four-argument overload delegates
        // inflation and binding creation to DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationClassCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<cn.melrovel.teacherapp.databinding.ActivityEvaluationClassCaseBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.activity_evaluation_class_case, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEvaluationClassCaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationClassCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then passed through bind so the
        // root tag is still checked.
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.activity_evaluation_class_case, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEvaluationClassCaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationClassCaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag, including a root with no tag, is rejected
        // with a RuntimeException naming the tag found.
        if (!"layout/activity_evaluation_class_case_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEvaluationClassCaseBinding(bindingComponent, view);
    }
}
