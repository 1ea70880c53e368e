/*
 * Single callback that receives a View for the caller to set up a custom layout.
 */
package cn.melrovel.teacherapp.pickerview.listener;

import android.view.View;

/**
 * 自定义布局接口
 */

public interface CustomListener {
    void customLayout(View v);
}
