/*
 * Fills an answer list item from a TeachAnswerInfoBean: the head portrait goes into ivHeader, and
 * the content and nickname go into two text views, while tvBottomInfo is only exposed by ID. bind
 * checks the root tag, and the constructor maps the five views into slots and marks a full
 * refresh. setBean sets a bit and requests a rebind. executeBindings later consumes the bits under
 * the instance lock and updates the views when bit 0x1 or 0x2 is set.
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

public class TeachRecycleItemAnswerInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_bottom_info, 4);
    }
    @NonNull
    public final android.widget.ImageView ivHeader;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvBottomInfo;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvNickname;
    @Nullable
    private cn.melrovel.teacherapp.module.teach.model.TeachAnswerInfoBean mBean;

    public TeachRecycleItemAnswerInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots, 0 to 4, matching the casts below; a layout whose views differ would make a cast
        // fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivHeader = (android.widget.ImageView) bindings[1];
        this.ivHeader.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBottomInfo = (android.widget.TextView) bindings[4];
        this.tvContent = (android.widget.TextView) bindings[3];
        this.tvContent.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[2];
        this.tvNickname.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2, so the first pass binds whatever bean is
        // set, or nulls if none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Assigning it drops a pending 0x1, but the 0x3 mask
                // in executeBindings accepts either bit, so the bean is still read.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, the bean, belongs to this layout; every other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setBean((cn.melrovel.teacherapp.module.teach.model.TeachAnswerInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and blanks the bound views on the next pass. Several calls between passes
     * OR into the same bit and give one rebind with the latest bean.
     */
    public void setBean(@Nullable cn.melrovel.teacherapp.module.teach.model.TeachAnswerInfoBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public cn.melrovel.teacherapp.module.teach.model.TeachAnswerInfoBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-clear under the lock, so a setBean during the pass leaves its bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanNickName = null;
        java.lang.String beanContent = null;
        java.lang.String beanHeadPortrait = null;
        cn.melrovel.teacherapp.module.teach.model.TeachAnswerInfoBean bean = mBean;

        // Mask 0x3 covers the bean bit 0x1 and the full-refresh bit 0x2. For example, after
        // setBean the flags are 0x1, and 0x1 & 0x3 = 1, so the bean is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves all three locals null, and the views get a null image and
                // null text.
                if (bean != null) {
                    // read bean.nickName
                    beanNickName = bean.getNickName();
                    // read bean.content
                    beanContent = bean.getContent();
                    // read bean.headPortrait
                    beanHeadPortrait = bean.getHeadPortrait();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // showHeader is the app's loader for the portrait URL, and text goes through
            // TextViewBindingAdapter.setText. tvBottomInfo is never written here; callers set it
            // through the public field.
            cn.melrovel.teacherapp.utils.ImageLoadUtil.showHeader(this.ivHeader, beanHeadPortrait);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, beanContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, beanNickName);
        }
    }

    @NonNull
    public static TeachRecycleItemAnswerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachRecycleItemAnswerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TeachRecycleItemAnswerInfoBinding>inflate(inflater, R.layout.teach_recycle_item_answer_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TeachRecycleItemAnswerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachRecycleItemAnswerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and sends the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.teach_recycle_item_answer_info, null, false), bindingComponent);
    }
    @NonNull
    public static TeachRecycleItemAnswerInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachRecycleItemAnswerInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a root from another layout or with no tag, before any slot is cast.
        if (!"layout/teach_recycle_item_answer_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachRecycleItemAnswerInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
