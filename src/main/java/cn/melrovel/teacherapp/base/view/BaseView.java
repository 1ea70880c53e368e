package cn.melrovel.teacherapp.base.view;

/**
 * The view side of a presenter: a screen or fragment that a presenter reports to.
 */
public interface BaseView {

    /**
     * Closes the screen (e.g. once its work is published).
     */
    void closePage();

    /**
     * Shows a short message to the user.
     */
    void showMsg(String msg);
}
