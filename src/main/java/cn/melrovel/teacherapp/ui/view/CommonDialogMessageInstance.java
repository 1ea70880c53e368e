package cn.melrovel.teacherapp.ui.view;

import android.content.Context;

/**
 * 描述：消息对话框的静态实现 — a dialog that tells the user something: the title, the message under
 * it, and one confirm button that closes it.
 */
public class CommonDialogMessageInstance {

    /**
     * Each call builds and shows its own dialog.
     */
    public static void createDialog(Context context, String title, String message) {
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setSingle(true);
        commonDialog.setTitle(title);
        commonDialog.setMessage(message);
        commonDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                commonDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }
}
