/*
 * Builds the set of overlay covers drawn over the video player: loading, error, playback controls
 * and completion, each registered under a string key.
 */
package cn.melrovel.teacherapp.media.video.core;

import android.content.Context;

import cn.melrovel.teacherapp.media.video.cover.CompleteCover;
import cn.melrovel.teacherapp.media.video.cover.ControllerCover;
import cn.melrovel.teacherapp.media.video.cover.ErrorCover;
import cn.melrovel.teacherapp.media.video.cover.LoadingCover;

import com.kk.taurus.playerbase.receiver.ReceiverGroup;

/**
 * Description 设置覆盖层 {@link ReceiverGroup}
 */

public class ReceiverGroupHelper {

    /**
     * A new group and new cover instances are created on every call, so each player should get its
     * own result.
     */
    public static ReceiverGroup getReceiverGroup(Context context) {
        ReceiverGroup receiverGroup = new ReceiverGroup();
        //添加loading覆盖层
        receiverGroup.addReceiver("loading_cover", new LoadingCover(context));
        //添加播放失败覆盖层
        receiverGroup.addReceiver("error_cover", new ErrorCover(context));
        //添加控制覆盖层
        receiverGroup.addReceiver("controller_cover", new ControllerCover(context));
        //添加播放完成覆盖层
        receiverGroup.addReceiver("complete_cover", new CompleteCover(context));
        return receiverGroup;
    }
}
