/*
 * Shows or hides a loading spinner purely from player events, with no state of its own. Data
 * source set, buffering start and seek show it. The first rendered frame, buffering end, seek
 * complete, stop, reset, destroy, completion and any error hide it. Events outside these groups
 * leave the visibility unchanged.
 */
package cn.melrovel.teacherapp.media.video.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.melrovel.teacherapp.R;

import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;

/**
 * 加载覆盖层：设置资源、缓冲和拖动进度时显示转圈，开始出画面、缓冲结束、出错、停止、播放完成时隐藏。
 */
public class LoadingCover extends BaseCover {

    public LoadingCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_loading_cover, null);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO:
                setLoadingState(true);
                break;
            // Plain start events are not listed, so the spinner shown on data source set stays
            // until the first frame renders or buffering ends.
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END:
            case OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE:
            case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
            case OnPlayerEventListener.PLAYER_EVENT_ON_RESET:
            case OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY:
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                setLoadingState(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // Hidden on every error, so the spinner does not keep turning under the error cover.
        setLoadingState(false);
    }

    private void setLoadingState(boolean show) {
        setCoverVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getCoverLevel() {
        // Medium level 1, below CompleteCover's medium level of 20.
        return levelMedium(1);
    }
}
