/*
 * Wraps the Q&A home header layout for data binding, giving typed access to the two recommend
 * tiles (a frame, an image and a text each) and the look-more text. The constructor maps eight
 * slots by id and invalidates all. setActivity and setBean only store their values, and
 * onFieldChange always returns false because no slots are observed. executeBindings only clears
 * the dirty flags, so what these views show has to be set on the public fields by the code holding
 * this binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.qa.model.QAHomeTopInfoBean;
import cn.melrovel.teacherapp.module.qa.view.activity.QAHomeActivity;

/**
 * Binds qa_home_head_layout, the header of the Q&A home list: two module tiles and the "more"
 * link of the recommended questions. The activity and bean are kept; QAHomeActivity fills the
 * tiles itself.
 */
public class QaHomeHeadLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings has no includes to place.
        sIncludes = null;
        // Each of the seven views is found by id and put in the slot given here. The root takes
        // slot 0, making 8 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_recommend_left, 1);
        sViewsWithIds.put(R.id.iv_recommend_left, 2);
        sViewsWithIds.put(R.id.tv_recommend_left, 3);
        sViewsWithIds.put(R.id.fl_recommend_right, 4);
        sViewsWithIds.put(R.id.iv_recommend_right, 5);
        sViewsWithIds.put(R.id.tv_recommend_right, 6);
        sViewsWithIds.put(R.id.tv_look_more, 7);
    }

    @NonNull
    public final FrameLayout flRecommendLeft;
    @NonNull
    public final FrameLayout flRecommendRight;
    @NonNull
    public final ImageView ivRecommendLeft;
    @NonNull
    public final ImageView ivRecommendRight;
    @NonNull
    public final TextView tvLookMore;
    @NonNull
    public final TextView tvRecommendLeft;
    @NonNull
    public final TextView tvRecommendRight;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private QAHomeActivity mActivity;
    @Nullable
    private QAHomeTopInfoBean mBean;
    /**
     * Dirty bits: 0x1 = activity set, 0x2 = bean set, 0x4 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public QaHomeHeadLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves no observed field slots, so no change can reach onFieldChange.
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 and the id'd views at 1 to 7. The casts below rely on that
        // order, so slot 4 is the right frame and slot 7 the look-more text.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read. setRootTag then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.flRecommendLeft = (FrameLayout) bindings[1];
        this.flRecommendRight = (FrameLayout) bindings[4];
        this.ivRecommendLeft = (ImageView) bindings[2];
        this.ivRecommendRight = (ImageView) bindings[5];
        this.tvLookMore = (TextView) bindings[7];
        this.tvRecommendLeft = (TextView) bindings[3];
        this.tvRecommendRight = (TextView) bindings[6];
        setRootTag(root);
        // Sets the full-rebind bit and schedules a pass that only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's flags count, because there is no included binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the activity and id 2 the bean. Any other id returns false.
        if (1 == variableId) {
            setActivity((QAHomeActivity) variable);
        } else if (2 == variableId) {
            setBean((QAHomeTopInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable QAHomeActivity Activity) {
        // Stores the value only. No dirty bit or rebind follows.
        this.mActivity = Activity;
    }

    @Nullable
    public QAHomeActivity getActivity() {
        return mActivity;
    }

    public void setBean(@Nullable QAHomeTopInfoBean Bean) {
        // Like setActivity, this only keeps the bean for getBean.
        this.mBean = Bean;
    }

    @Nullable
    public QAHomeTopInfoBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed slots, nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are cleared under the lock and the pass ends without writing any view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static QaHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<QaHomeHeadLayoutBinding>inflate(inflater, R.layout.qa_home_head_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QaHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.qa_home_head_layout, null, false), bindingComponent);
    }

    @NonNull
    public static QaHomeHeadLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QaHomeHeadLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag passes. Anything else throws with the tag found.
        if (!"layout/qa_home_head_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QaHomeHeadLayoutBinding(bindingComponent, view);
    }
}
