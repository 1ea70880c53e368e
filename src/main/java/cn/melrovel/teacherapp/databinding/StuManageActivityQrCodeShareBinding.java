/*
 * Binds the QR-code sharing screen to typed fields and forwards its binding work to the included
 * toolbar. Static tables give the toolbar include slot 1 and nine ID'd views slots 2 to 10, and
 * the constructor casts them from the mapBindings array into public fields. Two variables are
 * accepted, an activity and a user bean, and their setters only store them. The dirty bits in
 * mDirtyFlags are guarded by the instance lock. invalidateAll sets them and toolbar changes add to
 * them, and executeBindings clears them while rebinding the toolbar. Instances are made through
 * inflate or bind, which rejects views whose root tag does not match this layout.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.UserInfoBean;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageQRCodeShareActivity;

public class StuManageActivityQrCodeShareBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flDownload;
    @NonNull
    public final FrameLayout flQrCode;
    @NonNull
    public final FrameLayout flSaveLayout;
    @NonNull
    public final FrameLayout flWxShare;
    @NonNull
    public final ImageView ivCreateQrTips;
    @NonNull
    public final ImageView ivQrcode;
    @NonNull
    public final ImageView ivQrcodeSaved;
    @Nullable
    public final ToolbarBinding title;
    @NonNull
    public final TextView tvClassName;
    @NonNull
    public final TextView tvClassNameSave;
    /**
     * Value 1 marks a toolbar field change and 8 a full invalidation; neither the activity nor the
     * bean has a bit, since their setters schedule nothing.
     */
    private long mDirtyFlags;
    @Nullable
    private UserInfoBean mBean;
    @Nullable
    private StuManageQRCodeShareActivity mActivity;
    /**
     * Root RelativeLayout from slot 0; its tag is cleared once mapped.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Eleven slots: 0 root, 1 toolbar, 2 to 10 the views registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the constructor's casts; e.g. R.id.fl_download goes to slot
        // 10, read back as the FrameLayout flDownload.
        sViewsWithIds.put(R.id.fl_save_layout, 2);
        sViewsWithIds.put(R.id.tv_class_name_save, 3);
        sViewsWithIds.put(R.id.iv_qrcode_saved, 4);
        sViewsWithIds.put(R.id.tv_class_name, 5);
        sViewsWithIds.put(R.id.iv_create_qr_tips, 6);
        sViewsWithIds.put(R.id.fl_qr_code, 7);
        sViewsWithIds.put(R.id.iv_qrcode, 8);
        sViewsWithIds.put(R.id.fl_wx_share, 9);
        sViewsWithIds.put(R.id.fl_download, 10);
    }

    public StuManageActivityQrCodeShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, reserved for the toolbar binding.
        super(bindingComponent, root, 1);

        this.mDirtyFlags = -1;

        // Builds the 11-slot array from the view tree with both tables; a layout change that moves
        // a view to another type would fail on these casts.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

        this.flDownload = (FrameLayout) bindings[10];
        this.flQrCode = (FrameLayout) bindings[7];
        this.flSaveLayout = (FrameLayout) bindings[2];
        this.flWxShare = (FrameLayout) bindings[9];
        this.ivCreateQrTips = (ImageView) bindings[6];
        this.ivQrcode = (ImageView) bindings[8];
        this.ivQrcodeSaved = (ImageView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (ToolbarBinding) bindings[1];
        // Makes the toolbar a child binding so its changes propagate here and it follows this
        // binding's lifecycle.
        this.setContainedBinding(this.title);

        this.tvClassName = (TextView) bindings[5];
        this.tvClassNameSave = (TextView) bindings[3];
        // Attaches this binding to the root view for later lookup from that view.
        this.setRootTag(root);

        // Replaces the initial all-ones flags with the full-rebind bit and schedules the first
        // pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-rebind bit for this binding; the toolbar is invalidated too, which
            // requires title to be assigned already.
            mDirtyFlags = 8L;
        }
        this.title.invalidateAll();
        this.requestRebind();
    }

    /**
     * True when a local bit is set or the toolbar has work pending; the toolbar is asked outside
     * the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 1 sets the activity and id 2 the bean; e.g. setVariable(2, bean) stores it and returns
     * true, while setVariable(3, x) changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setActivity((StuManageQRCodeShareActivity) variable);
        }
        else if (2 == variableId) {
            this.setBean((UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable StuManageQRCodeShareActivity Activity) {
        this.mActivity = Activity;
    }

    @Nullable
    public StuManageQRCodeShareActivity getActivity() {
        return this.mActivity;
    }

    /**
     * Plain storage: no dirty bit, no notification, no rebind request.
     */
    public void setBean(@Nullable UserInfoBean Bean) {
        this.mBean = Bean;
    }

    @Nullable
    public UserInfoBean getBean() {
        return this.mBean;
    }

    /**
     * Passes the owner down so the toolbar observes on the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return this.onChangeTitle((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 of the toolbar ORs in bit 1 and reports a change; other ids report none.
     */
    private boolean onChangeTitle(ToolbarBinding TitleBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        this.mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Swaps the bits to zero under the lock, then only rebinds the toolbar; the captured flags
     * select nothing else here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.title);
    }

    @NonNull
    public static StuManageActivityQrCodeShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageActivityQrCodeShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<StuManageActivityQrCodeShareBinding>inflate(inflater, R.layout.stu_manage_activity_qr_code_share, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StuManageActivityQrCodeShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent and passes the result through bind's tag check.
     */
    @NonNull
    public static StuManageActivityQrCodeShareBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.stu_manage_activity_qr_code_share, null, false), bindingComponent);
    }

    @NonNull
    public static StuManageActivityQrCodeShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects a view whose tag is not this layout's root tag and includes the actual tag in the
     * exception message.
     */
    @NonNull
    public static StuManageActivityQrCodeShareBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/stu_manage_activity_qr_code_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageActivityQrCodeShareBinding(bindingComponent, view);
    }
}
