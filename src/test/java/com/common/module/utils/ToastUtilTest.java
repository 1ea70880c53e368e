/*
 * Checks with Robolectric's ShadowToast that ToastUtil shows a toast both for a plain string and
 * for a string resource, and that the resource is resolved to its text.
 */
package com.common.module.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import cn.melrovel.teacherapp.R;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    @Test
    public void aNewToastReplacesTheOneOnScreenWithTheResourceText() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ToastUtil.showToast("first");
        ToastUtil.showToast(R.string.no_network_check_label);
        assertEquals(app.getString(R.string.no_network_check_label), ShadowToast.getTextOfLatestToast());
        // The replaced first toast is still counted, so the count is 2, not 1.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
