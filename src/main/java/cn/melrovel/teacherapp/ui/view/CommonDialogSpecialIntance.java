/*
 * Builds and shows preconfigured CommonDialog instances through static helpers. createDialog shows
 * a title and message, and its positive button only dismisses the dialog. createNoticeDialog
 * forwards each button click to the caller's SendListener, then dismisses the dialog. It sets the
 * button color and title visibility only after show().
 */
package cn.melrovel.teacherapp.ui.view;

import android.content.Context;

/**
 * 描述：对话框的静态实现
 */
public class CommonDialogSpecialIntance {

    /**
     * 只有确认的对话框,点击确认按钮就消失了
     * @param context
     */
    public static void createDialog(Context context, String title, String content){
        // Declared final so the anonymous click listener can dismiss this same dialog instance.
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setTitle(title);
        commonDialog.setMessage(content);
        commonDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                commonDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {

            }
        });
        commonDialog.show();
    }

    /**
     * The listener is dereferenced on every click without a null check, so callers must pass one.
     */
    public static void createNoticeDialog(Context context, String title, String message, final SendListener listener){
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setSingle(false);
        commonDialog.setTitle(message);
        commonDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // The callback runs before dismiss, so the caller's work happens while the dialog
                // is still showing.
                listener.sendToParent();
                commonDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                listener.sendDidiss();
                commonDialog.dismiss();
            }
        });
        //打开并设置属性
        commonDialog.show();
        commonDialog.setPositiveBnTextColor("#FB9C84");
        commonDialog.setTitleInvisiable();//不可见
    }

    /**
     * sendToParent answers the positive button and sendDidiss answers the negative button.
     */
    public interface SendListener {
        void sendToParent();

        void sendDidiss();
    }
}
