/*
 * A cover that stays hidden until an error event, then shows a message and a retry button. It
 * records the latest reported position from timer updates, so retry can restart at the point of
 * failure. A new data source resets that position to 0. A start or the first rendered frame hides
 * the cover.
 */
package cn.melrovel.teacherapp.media.video.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;

/**
 * 播放失败覆盖层：出错时显示提示和“重试”，重试从出错时的位置重新播放；设置新资源或开始播放后隐藏。
 */
public class ErrorCover extends BaseCover {

    private TextView mInfo;
    private TextView mRetry;
    /**
     * Last position from a timer update. It is reset only when a new data source is set.
     */
    private int mCurrPosition;

    public ErrorCover(Context context) {
        super(context);
        mInfo = findViewById(R.id.tv_error_info);
        mRetry = findViewById(R.id.tv_retry);
        mRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
        setErrorState(false);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_error_cover, null);
    }

    private void retry() {
        Bundle bundle = new Bundle();
        // The restart point goes in INT_DATA. An error at position 42000 sends a retry bundle
        // holding 42000.
        bundle.putInt(EventKey.INT_DATA, mCurrPosition);
        setErrorState(false);
        requestRetry(bundle);
    }

    private void setErrorState(boolean show) {
        setCoverVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                // Reset here so a retry after switching sources does not restart at the previous
                // video's position.
                mCurrPosition = 0;
                setErrorState(false);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START:
                setErrorState(false);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE:
                if (bundle != null) {
                    mCurrPosition = bundle.getInt(EventKey.INT_ARG1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // The same two string resources are shown for every error code. The error bundle is not
        // read.
        mInfo.setText(getContext().getString(R.string.video_play_error));
        mRetry.setText(getContext().getString(R.string.video_retry));
        setErrorState(true);
    }

    @Override
    public int getCoverLevel() {
        // High level, the highest of the covers here, so the error message sits above the loading
        // and complete covers.
        return levelHigh(0);
    }
}
