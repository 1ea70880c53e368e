/*
 * Binds the views of the fragment_assistant layout to typed fields and routes clicks on three of
 * them to an AssistantFragment. The constructor has mapBindings walk the inflated tree into an
 * array indexed by slot, casts each slot into a field, then marks the binding dirty. setFragment
 * sets bit 0x1 and asks for a rebind. executeBindings later takes and clears the flags under the
 * object's lock and, when either bit is set, installs or removes one shared OnClickListenerImpl on
 * ivNotice, rlException and rlIdentyNo. Static inflate and bind overloads create instances, and
 * bind throws when the view's tag does not name this layout.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.assistant.AssistantFragment;
import cn.melrovel.teacherapp.ui.view.CircleProgressBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentAssistantBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry maps a layout id to its slot in the array that mapBindings returns. Slots 0
        // to 3 are not listed here; the constructor reads those four views (root, ivNotice,
        // rlException, rlIdentyNo) from the same array and then resets their tags.
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.iv_1, 6);
        sViewsWithIds.put(R.id.text_1, 7);
        sViewsWithIds.put(R.id.iv_2, 8);
        sViewsWithIds.put(R.id.text_2, 9);
        sViewsWithIds.put(R.id.iv_3, 10);
        sViewsWithIds.put(R.id.text_3, 11);
        sViewsWithIds.put(R.id.iv_4, 12);
        sViewsWithIds.put(R.id.text_4, 13);
        sViewsWithIds.put(R.id.progress, 14);
        sViewsWithIds.put(R.id.iv_5, 15);
        sViewsWithIds.put(R.id.tv_exception_count, 16);
        sViewsWithIds.put(R.id.iv_right, 17);
        sViewsWithIds.put(R.id.iv_6, 18);
        sViewsWithIds.put(R.id.tv_identy_count, 19);
        sViewsWithIds.put(R.id.iv_right_2, 20);
    }
    // views
    @NonNull
    public final com.scwang.smartrefresh.layout.header.ClassicsHeader header;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final ImageView iv4;
    @NonNull
    public final ImageView iv5;
    @NonNull
    public final ImageView iv6;
    @NonNull
    public final ImageView ivNotice;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final ImageView ivRight2;
    @NonNull
    public final CircleProgressBar progress;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlException;
    @NonNull
    public final RelativeLayout rlIdentyNo;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView tvExceptionCount;
    @NonNull
    public final TextView tvIdentyCount;
    // variables
    @Nullable
    private AssistantFragment mFragment;
    /**
     * Cached listener reused across rebinds. executeBindings creates it the first time a non-null
     * fragment is bound.
     */
    private OnClickListenerImpl mFragmentClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 passed to super is the number of locally observed fields, which matches onFieldChange
     * always returning false.
     */
    public FragmentAssistantBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 is the slot count, indices 0 to 20, so the highest slot used in sViewsWithIds
        // (iv_right_2 at 20) fits.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.header = (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[4];
        this.iv1 = (ImageView) bindings[6];
        this.iv2 = (ImageView) bindings[8];
        this.iv3 = (ImageView) bindings[10];
        this.iv4 = (ImageView) bindings[12];
        this.iv5 = (ImageView) bindings[15];
        this.iv6 = (ImageView) bindings[18];
        this.ivNotice = (ImageView) bindings[1];
        // Only the views that are not in sViewsWithIds have their tag reset after capture.
        this.ivNotice.setTag(null);
        this.ivRight = (ImageView) bindings[17];
        this.ivRight2 = (ImageView) bindings[20];
        this.progress = (CircleProgressBar) bindings[14];
        this.recyclerView = (RecyclerView) bindings[5];
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.rlException = (RelativeLayout) bindings[2];
        this.rlException.setTag(null);
        this.rlIdentyNo = (RelativeLayout) bindings[3];
        this.rlIdentyNo.setTag(null);
        this.text1 = (TextView) bindings[7];
        this.text2 = (TextView) bindings[9];
        this.text3 = (TextView) bindings[11];
        this.text4 = (TextView) bindings[13];
        this.tvExceptionCount = (TextView) bindings[16];
        this.tvIdentyCount = (TextView) bindings[19];
        // Attaches this binding to the root view before the first rebind is requested.
        setRootTag(root);
        // Leaves the flags at 0x2, so the first executeBindings passes its 0x3 test even if no
        // fragment was ever set. In that case the three click listeners are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that the flag table at the end maps to null. On its own it is
                // enough to make executeBindings rerun the listener step.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 left by setFragment.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the id this class notifies as fragment. Any other id leaves the binding
        // untouched and returns false, so the caller learns the variable was not applied.
        if (3 == variableId) {
            setFragment((AssistantFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before bit 0x1 is set, so the scheduled rebind reads the new value. Null
     * is accepted and later clears the click listeners.
     */
    public void setFragment(@Nullable AssistantFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public AssistantFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setFragment that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl fragmentClickAndroidViewViewOnClickListener = null;
        AssistantFragment fragment = mFragment;

        // 0x3 covers both the fragment bit 0x1 and the invalidate-all bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // Trace: setFragment(F) leaves flags at 0x1, the cache is created or reused,
                // setValue(F) returns it, and all three views get it. After setFragment(null) this
                // branch is skipped, the local stays null, and the calls below remove the
                // listeners.
                if (fragment != null) {
                    // read fragment::click
                    fragmentClickAndroidViewViewOnClickListener = (((mFragmentClickAndroidViewViewOnClickListener == null) ? (mFragmentClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // The three views share one listener instance, or null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivNotice.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.rlException.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.rlIdentyNo.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are forwarded to. It is replaced only when setValue receives a
         * non-null fragment.
         */
        private AssistantFragment value;
        /**
         * Returns null for a null fragment, so the caller can install a null listener in one
         * expression. Otherwise it returns this.
         */
        public OnClickListenerImpl setValue(AssistantFragment value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view through, so one handler serves all three views.
            this.value.click(view); 
        }
    }
    /**
     * These overloads fill in DataBindingUtil's default component when the caller supplies none.
     */
    public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a parent lets attachToRoot decide whether the new view is added to root.
        return android.databinding.DataBindingUtil.<FragmentAssistantBinding>inflate(inflater, R.layout.fragment_assistant, root, attachToRoot, bindingComponent);
    }
    public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates and wraps the result through
        // bind.
        return bind(inflater.inflate(R.layout.fragment_assistant, null, false), bindingComponent);
    }
    public static FragmentAssistantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAssistantBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view, or one with no
        // tag, throws here instead of being cast slot by slot.
        if (!"layout/fragment_assistant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAssistantBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
