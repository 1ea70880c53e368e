// Stand-in for PlayerBase's BaseVideoView (com.kk.taurus.playerbase), which no registry serves. No
// media engine runs here: the view keeps the player's state machine (data source set, prepared,
// started, paused, stopped) and a position clock, tells every receiver of its group each player
// event, lays the covers' views over itself, and passes the receivers' events to its event handler.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiver;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

public class BaseVideoView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ReceiverGroup receiverGroup;
    private OnVideoViewEventHandler eventHandler;
    private DataSource dataSource;
    private int state = IPlayer.STATE_IDLE;
    private float speed = 1f;
    private long positionBase;
    private long startedAt;

    private final OnReceiverEventListener receiverEventListener = new OnReceiverEventListener() {
        @Override
        public void onReceiverEvent(int eventCode, Bundle bundle) {
            if (eventHandler != null) {
                eventHandler.onAssistHandle(BaseVideoView.this, eventCode, bundle);
            }
        }
    };

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReceiverGroup(ReceiverGroup group) {
        if (receiverGroup != null) {
            for (IReceiver r : receiverGroup.getReceivers()) {
                if (r instanceof BaseCover) {
                    removeView(((BaseCover) r).getView());
                }
            }
        }
        receiverGroup = group;
        if (group == null) {
            return;
        }
        for (IReceiver r : group.getReceivers()) {
            r.bindReceiverEventListener(receiverEventListener);
            if (r instanceof BaseCover && ((BaseCover) r).getView() != null) {
                // Every cover view fills the whole view and is stacked in group order, while
                // PlayerBase stacks covers in layers by cover level.
                addView(((BaseCover) r).getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public void setEventHandler(OnVideoViewEventHandler handler) {
        this.eventHandler = handler;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        positionBase = dataSource == null ? 0 : dataSource.getStartPos();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EventKey.SERIALIZABLE_DATA, dataSource);
        if (dataSource == null || dataSource.getData() == null || dataSource.getData().isEmpty()) {
            state = IPlayer.STATE_ERROR;
            dispatchError(OnErrorEventListener.ERROR_EVENT_DATA_PROVIDER_ERROR, bundle);
            return;
        }
        state = IPlayer.STATE_INITIALIZED;
        dispatchPlayer(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
    }

    public void start() {
        if (state == IPlayer.STATE_ERROR || dataSource == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != IPlayer.STATE_INITIALIZED && state != IPlayer.STATE_STOPPED) {
                    return;
                }
                // No media is prepared: prepared, start and render-start fire together in one
                // posted step, where PlayerBase sends them from the decoder as they happen.
                state = IPlayer.STATE_PREPARED;
                dispatchPlayer(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, null);
                state = IPlayer.STATE_STARTED;
                startedAt = SystemClock.elapsedRealtime();
                dispatchPlayer(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
                dispatchPlayer(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
            }
        });
    }

    public void pause() {
        if (state == IPlayer.STATE_STARTED) {
            positionBase = getCurrentPosition();
            state = IPlayer.STATE_PAUSED;
            dispatchPlayer(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
        }
    }

    public void resume() {
        if (state == IPlayer.STATE_PAUSED) {
            state = IPlayer.STATE_STARTED;
            startedAt = SystemClock.elapsedRealtime();
            dispatchPlayer(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
        }
    }

    public void seekTo(int msc) {
        if (!isInPlaybackState()) {
            return;
        }
        positionBase = Math.max(0, msc);
        startedAt = SystemClock.elapsedRealtime();
        Bundle bundle = new Bundle();
        bundle.putInt(EventKey.INT_DATA, msc);
        // The seek completes at once here, while in PlayerBase seek-complete comes when the
        // decoder finishes seeking.
        dispatchPlayer(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, bundle);
        dispatchPlayer(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, bundle);
    }

    public void rePlay(int msc) {
        if (dataSource == null) {
            return;
        }
        stop();
        DataSource source = dataSource;
        source.setStartPos(msc);
        setDataSource(source);
        start();
    }

    public void stop() {
        if (state != IPlayer.STATE_IDLE && state != IPlayer.STATE_STOPPED && state != IPlayer.STATE_END) {
            positionBase = 0;
            state = IPlayer.STATE_STOPPED;
            dispatchPlayer(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
        }
    }

    public void stopPlayback() {
        stop();
        state = IPlayer.STATE_END;
        dispatchPlayer(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
    }

    public boolean isInPlaybackState() {
        return state != IPlayer.STATE_ERROR && state != IPlayer.STATE_IDLE && state != IPlayer.STATE_INITIALIZED
                && state != IPlayer.STATE_STOPPED && state != IPlayer.STATE_END;
    }

    public void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        // Speed only rescales the position clock here, while PlayerBase passes it to the decoder.
        positionBase = getCurrentPosition();
        startedAt = SystemClock.elapsedRealtime();
        this.speed = speed;
    }

    /** Milliseconds played, by the clock and the speed (no media is decoded here). */
    public int getCurrentPosition() {
        if (state == IPlayer.STATE_STARTED) {
            return (int) (positionBase + (SystemClock.elapsedRealtime() - startedAt) * speed);
        }
        return (int) positionBase;
    }

    private void dispatchPlayer(int eventCode, Bundle bundle) {
        if (receiverGroup != null) {
            for (IReceiver r : receiverGroup.getReceivers()) {
                r.onPlayerEvent(eventCode, bundle);
            }
        }
    }

    private void dispatchError(int eventCode, Bundle bundle) {
        if (receiverGroup != null) {
            for (IReceiver r : receiverGroup.getReceivers()) {
                r.onErrorEvent(eventCode, bundle);
            }
        }
    }
}
