/*
 * Shows a full-width, bottom-anchored sheet with two QR-code source choices and a cancel button.
 * Each choice forwards to the listener registered through the static setter, if there is one, and
 * then dismisses the dialog. The mCancel flag decides whether back presses and outside touches
 * close the dialog. initView applies the flag once the dialog exists, and
 * setCanceledOnTouchOutside re-applies it to a dialog that is already showing.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.EnrollPosterDialogAddQrcodeBinding;

import com.common.module.base.BaseDialogFragment;

public class EnrollPosterAddQRCodeDialog extends BaseDialogFragment<EnrollPosterDialogAddQrcodeBinding> {

    /**
     * Defaults to true. When false, the back key is consumed and outside touches are ignored, so
     * the dialog can only be closed through its buttons.
     */
    private boolean mCancel = true;

    public interface OnAddQRCodeDialogListener {
        public void onCameraClick();

        public void onSelectFromAlbumClick();
    }

    /**
     * Static, so it is shared by every instance of this dialog and stays set until the setter
     * replaces it.
     */
    private static OnAddQRCodeDialogListener mListener;

    public static void setOnAddQRCodeDialogListener(OnAddQRCodeDialogListener listener) {
        mListener = listener;
    }

    public Dialog mDialog;


    @Override
    protected void initView() {
        mVB.setFragment(this);
        // Cached so that setCanceledOnTouchOutside can update a live dialog. It stays null until
        // initView runs.
        mDialog = getDialog();
        mDialog.setCancelable(mCancel);
        mDialog.setCanceledOnTouchOutside(mCancel);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key. With mCancel true this returns false, so
                // the dialog's normal cancel-on-back handling still runs.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return !mCancel;
                }
                return false;
            }
        });
    }

    /**
     * MATCH_PARENT width together with Gravity.BOTTOM lays the dialog out as a sheet along the
     * bottom edge.
     */
    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setContentView() {
        return R.layout.enroll_poster_dialog_add_qrcode;
    }

    @Override
    public void click(View view) {
        super.click(view);
        switch (view.getId()) {
            case R.id.tv_camera:
                //拍照
                if (mListener != null) {
                    mListener.onSelectFromAlbumClick();
                }
                dismiss();
                break;
            case R.id.tv_select_from_album:
                //从相册选取
                if (mListener != null) {
                    mListener.onCameraClick();
                }
                dismiss();
                break;
            // Closes the dialog without notifying the listener.
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Safe to call before the dialog is created. In that case only the flag is stored, and
     * initView applies it later.
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        mCancel = cancel;
        if (mDialog != null) {
            mDialog.setCancelable(mCancel);
            mDialog.setCanceledOnTouchOutside(mCancel);
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return !mCancel;
                    }
                    return false;
                }
            });
        }
    }

}
