/*
 * Keeps the on-screen controls in step with the player. Taps become either direct player requests
 * (pause, resume, seek) or custom receiver events with negative codes for the host to handle.
 * Player events drive the play icon, seek bar, buffered amount and time labels. Three fields carry
 * shared state: mPlaying decides whether the icon pauses or resumes, mTrackingTouch stops timer
 * updates while the user drags, and mBufferPercentage is stored until the next redraw. The
 * listener for the landscape group value is registered on bind and removed on unbind.
 */
package cn.melrovel.teacherapp.media.video.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;

import java.util.Locale;

/**
 * 控制覆盖层：顶栏有返回、标题、倍速和资源问题反馈，底栏有播放/暂停、进度、时间和横竖屏切换。
 * 点画面显示/隐藏两栏。返回、倍速、横竖屏、反馈这几个事件交给播放页（TeachPlayerActivity）处理，
 * 暂停/继续/拖动进度交给播放器。播放页把横竖屏写进组值 "isLandscape"，这里据此换切换按钮的图标。
 */
public class ControllerCover extends BaseCover implements IReceiverGroup.OnGroupValueUpdateListener {

    /**
     * These codes go out through notifyReceiverEvent. The handler matches on these exact values,
     * so changing one breaks the matching case there.
     */
    public static final int EVENT_CODE_REQUEST_BACK = -100;
    public static final int EVENT_CODE_REQUEST_SPEED = -101;
    public static final int EVENT_CODE_REQUEST_TOGGLE_SCREEN = -104;
    public static final int EVENT_CODE_REQUEST_FEEDBACK = -112;

    /**
     * Must equal the key the host writes into the group value. filterKeys also returns it, so only
     * this key reaches onValueUpdate.
     */
    public static final String KEY_IS_LANDSCAPE = "isLandscape";

    /**
     * 倍速按顺序循环
     */
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f};

    private View mTopContainer;
    private View mBottomContainer;
    private TextView mTopTitle;
    private TextView mSpeed;
    private ImageView mStateIcon;
    private TextView mCurrTime;
    private TextView mTotalTime;
    private SeekBar mSeekBar;
    private ImageView mSwitchScreen;

    /**
     * Index into SPEEDS. It starts at 0, so the first label reads 1.0X.
     */
    private int speedIndex = 0;
    /**
     * Starts true, so the first tap on the cover hides both bars.
     */
    private boolean mControllerShow = true;
    /**
     * Only setPlayState changes this, from player events. A tap before any start event therefore
     * requests resume.
     */
    private boolean mPlaying;
    /**
     * True while the user holds the seek bar thumb, which keeps timer updates from moving it.
     */
    private boolean mTrackingTouch;
    /**
     * Percentage from buffering events. It is read in updateUI as a fraction of the duration.
     */
    private int mBufferPercentage;

    public ControllerCover(Context context) {
        super(context);
        mTopContainer = findViewById(R.id.cover_player_controller_top_container);
        mBottomContainer = findViewById(R.id.cover_player_controller_bottom_container);
        mTopTitle = findViewById(R.id.cover_player_controller_text_view_video_title);
        mSpeed = findViewById(R.id.cover_player_controller_text_view_speed);
        mStateIcon = findViewById(R.id.cover_player_controller_image_view_play_state);
        mCurrTime = findViewById(R.id.cover_player_controller_text_view_curr_time);
        mTotalTime = findViewById(R.id.cover_player_controller_text_view_total_time);
        mSeekBar = findViewById(R.id.cover_player_controller_seek_bar);
        mSwitchScreen = findViewById(R.id.cover_player_controller_image_view_switch_screen);

        findViewById(R.id.cover_player_controller_image_view_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyReceiverEvent(EVENT_CODE_REQUEST_BACK, null);
            }
        });
        findViewById(R.id.cover_player_controller_text_view_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyReceiverEvent(EVENT_CODE_REQUEST_FEEDBACK, null);
            }
        });
        mSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles through the speeds and wraps. From index 3 (2.0) it becomes (3+1)%4 = 0,
                // so 1.0 again.
                speedIndex = (speedIndex + 1) % SPEEDS.length;
                setSpeedText(SPEEDS[speedIndex]);
                Bundle bundle = new Bundle();
                // The cover only shows the new speed; the handler of the speed event applies it to
                // the player.
                bundle.putFloat(EventKey.FLOAT_DATA, SPEEDS[speedIndex]);
                notifyReceiverEvent(EVENT_CODE_REQUEST_SPEED, bundle);
            }
        });
        mStateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This follows the last player event, not the last tap. If the player never
                // reports pause, the icon keeps requesting pause.
                if (mPlaying) {
                    requestPause(null);
                } else {
                    requestResume(null);
                }
            }
        });
        mSwitchScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyReceiverEvent(EVENT_CODE_REQUEST_TOGGLE_SCREEN, null);
            }
        });
        // Taps on the cover background that no child button consumes toggle both bars together.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setControllerState(!mControllerShow);
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // updateUI's own setProgress also fires this callback with fromUser false; the
                // check stops that from looping back. While dragging, the time label follows the
                // thumb.
                if (fromUser) {
                    updateUI(progress, seekBar.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Set on touch-down. The timer branch in onPlayerEvent then skips updates until
                // the finger lifts.
                mTrackingTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTrackingTouch = false;
                // Seeks once, on release, to the progress value. Progress uses the same unit as
                // the timer's position, which formatTime treats as milliseconds.
                requestSeek(seekBar.getProgress());
            }
        });
        // Shows the starting speed before any tap.
        setSpeedText(SPEEDS[speedIndex]);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_controller_cover, null);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // Without this, onValueUpdate never fires and the screen toggle icon keeps its layout
        // default.
        getGroupValue().registerOnGroupValueUpdateListener(this);
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        getGroupValue().unregisterOnGroupValueUpdateListener(this);
    }

    @Override
    public String[] filterKeys() {
        return new String[]{KEY_IS_LANDSCAPE};
    }

    @Override
    public void onValueUpdate(String key, Object value) {
        if (KEY_IS_LANDSCAPE.equals(key)) {
            // Unboxes directly, so the value written under this key must be a non-null Boolean.
            boolean landscape = (Boolean) value;
            mSwitchScreen.setImageResource(landscape ? R.drawable.video_icon_exit_full_screen : R.drawable.video_icon_full_screen);
        }
    }

    private void setSpeedText(float speed) {
        // Float concatenation gives 1.0X, 1.25X, 1.5X and 2.0X for the values in SPEEDS.
        mSpeed.setText(speed + "X");
    }

    private void setControllerState(boolean show) {
        mControllerShow = show;
        mTopContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        mBottomContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setPlayState(boolean playing) {
        mPlaying = playing;
        mStateIcon.setImageResource(playing ? R.drawable.video_icon_pause : R.drawable.video_icon_play);
    }

    /**
     * Sets the max before the progress, because SeekBar clamps progress to the current max; a new
     * larger position would otherwise be cut to the old max.
     */
    private void updateUI(int curr, int duration) {
        mSeekBar.setMax(duration);
        mSeekBar.setProgress(curr);
        // Turns the buffer percentage into the same unit as progress. With 50% buffered and a
        // duration of 120000, the secondary progress is 50 / 100 × 120000 = 60000.
        mSeekBar.setSecondaryProgress((int) (mBufferPercentage * 1.0f / 100 * duration));
        mCurrTime.setText(formatTime(curr));
        mTotalTime.setText(formatTime(duration));
    }

    /**
     * 毫秒转成 mm:ss（超过一小时为 hh:mm:ss）
     */
    static String formatTime(int millis) {
        // Negative input is clamped to 0, and leftover milliseconds are truncated. For example,
        // 3725000 ms gives 3725 s, shown as 01:02:05, and 65000 ms shows as 01:05.
        int totalSeconds = Math.max(0, millis) / 1000;
        int seconds = totalSeconds % 60;
        // Minutes wrap at 60 only because the hours field takes the rest. Below one hour, minutes
        // is the whole count.
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                // Clears the old source's progress. updateUI(0, 0) leaves an empty bar and both
                // times at 00:00 until the first timer update.
                mBufferPercentage = 0;
                updateUI(0, 0);
                if (bundle != null) {
                    DataSource dataSource = (DataSource) bundle.getSerializable(EventKey.SERIALIZABLE_DATA);
                    // Only a non-null title replaces the text, so a source without a title keeps
                    // the previous one on screen.
                    if (dataSource != null && dataSource.getTitle() != null) {
                        mTopTitle.setText(dataSource.getTitle());
                    }
                }
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
                setPlayState(true);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
            case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
            // Stop and completion also show the play icon, so the next tap requests resume.
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                setPlayState(false);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_UPDATE:
                if (bundle != null) {
                    // Only stored here; the bar shows it at the next updateUI call, usually the
                    // next timer update.
                    mBufferPercentage = bundle.getInt(EventKey.INT_DATA);
                }
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE:
                // INT_ARG1 is passed as the current position and INT_ARG2 as the duration. Updates
                // are dropped while dragging, so the thumb does not jump under the finger.
                if (bundle != null && !mTrackingTouch) {
                    updateUI(bundle.getInt(EventKey.INT_ARG1), bundle.getInt(EventKey.INT_ARG2));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // Any error, whatever its code, marks playback as stopped.
        setPlayState(false);
    }

    @Override
    public int getCoverLevel() {
        // Low level, below the medium and high levels used by the other covers.
        return levelLow(1);
    }
}
