/*
 * A cover that stays hidden until the player reports play complete, then shows a replay button.
 * Tapping it hides the cover and asks the player to replay from the start. A new data source, a
 * start, or the first rendered frame hides the cover again, so it never shows over playing video.
 */
package cn.melrovel.teacherapp.media.video.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.melrovel.teacherapp.R;

import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;

/**
 * 播放完成覆盖层：播放完显示“重播”，点了从头播放；设置新资源或重新开始后隐藏。
 */
public class CompleteCover extends BaseCover {

    public CompleteCover(Context context) {
        super(context);
        findViewById(R.id.tv_replay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the cover before the replay request, so it is already gone when the start
                // events arrive.
                setPlayCompleteState(false);
                requestReplay(null);
            }
        });
        // Starts hidden, so the cover stays invisible until a completion event.
        setPlayCompleteState(false);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_complete_cover, null);
    }

    private void setPlayCompleteState(boolean state) {
        setCoverVisibility(state ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
            case OnPlayerEventListener.PLAYER_EVENT_ON_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START:
                setPlayCompleteState(false);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                setPlayCompleteState(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public int getCoverLevel() {
        // Medium level with value 20, above LoadingCover's medium level of 1.
        return levelMedium(20);
    }
}
