/*
 * Binds a picture-grid item that shows a student's name from an
 * AlbumListBean.ListBean.StuListBean, along with a card, a picture, a delete icon and a count
 * label exposed for direct use. setBean or setVariable(2, ...) stores the bean, sets dirty bit 1,
 * notifies observers of property 2 and requests a rebind. executeBindings later snapshots and
 * clears mDirtyFlags and, when either bit is set, copies stuName into tvIcloudName. A null bean
 * writes null text to that view.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.AlbumListBean;

public class PhotoRecycleItemPictureBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cardViewUpload;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivPicture;
    @NonNull
    public final TextView tvIcloudCount;
    @NonNull
    public final TextView tvIcloudName;
    @Nullable
    private AlbumListBean.ListBean.StuListBean mBean;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card, picture, delete icon and count label are found by id in slots 2 to 5; the name
        // label in slot 1 and the root in slot 0 come from binding tags.
        sViewsWithIds.put(R.id.card_view_upload, 2);
        sViewsWithIds.put(R.id.iv_picture, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
        sViewsWithIds.put(R.id.tv_icloud_count, 5);
    }

    public PhotoRecycleItemPictureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardViewUpload = (CardView) bindings[2];
        this.ivDelete = (ImageView) bindings[4];
        this.ivPicture = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvIcloudCount = (TextView) bindings[5];
        this.tvIcloudName = (TextView) bindings[1];
        // Only the tag-located views have their tags cleared after mapping.
        this.tvIcloudName.setTag(null);
        setRootTag(root);
        // Queues a first pass, so tvIcloudName is set (to null) even before any bean arrives.
        invalidateAll();
    }

    @NonNull
    public static PhotoRecycleItemPictureBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoRecycleItemPictureBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable DataBindingComponent bindingComponent) {

        return bind(inflater.inflate(R.layout.photo_recycle_item_picture, null, false),
                bindingComponent);
    }

    @NonNull
    public static PhotoRecycleItemPictureBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoRecycleItemPictureBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        return (PhotoRecycleItemPictureBinding) DataBindingUtil.inflate(inflater,
                R.layout.photo_recycle_item_picture, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PhotoRecycleItemPictureBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoRecycleItemPictureBinding bind(@NonNull View view,
                                                      @Nullable DataBindingComponent bindingComponent) {

        // Only this layout's root carries this tag, so a wrong view fails here rather than at a
        // cast in the constructor.
        if (!"layout/photo_recycle_item_picture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoRecycleItemPictureBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 2;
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
        // Id 2 is the only accepted variable; other ids return false, and a value that is not a
        // StuListBean throws ClassCastException at the cast.
        if (2 == variableId) {
            setBean((AlbumListBean.ListBean.StuListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable AlbumListBean.ListBean.StuListBean Bean) {

        this.mBean = Bean;
        synchronized (this) {
            // OR keeps a pending invalidate bit intact; either bit alone is enough for the name to
            // be rebound.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public AlbumListBean.ListBean.StuListBean getBean() {

        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock means a setBean arriving mid-pass re-marks the flags and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanStuName = null;
        AlbumListBean.ListBean.StuListBean bean = mBean;
        if ((dirtyFlags & 3) != 0) {
            // A null bean leaves beanStuName null, so the label's text is cleared, not left stale.
            if (bean != null) {
                // read bean.stuName
                beanStuName = bean.getStuName();
            }
        }
        // Mask 3 covers both the bean-change bit (1) and the invalidate bit (2), e.g. flags 2
        // after construction still set the text.
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.tvIcloudName, beanStuName);
        }
    }
}
