/*
 * Plays one audio or video URL full screen, with controls and events supplied by the receiver
 * group from ReceiverGroupHelper. start passes the URL, title, sourceId and a format code.
 * onCreate wires the event handler, reads those extras and starts playback at once. Orientation is
 * tracked in isLandScape, which onConfigurationChanged updates and shares with the receivers
 * through the group value; the back key and the rotate event both use it to switch orientation.
 * The lifecycle methods pause, resume and release the player.
 */
package cn.melrovel.teacherapp.module.teach.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.media.video.core.ReceiverGroupHelper;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * 视频/音频播放界面
 */

public class TeachPlayerActivity extends AppCompatActivity {

    private BaseVideoView mVideoView;
    private ReceiverGroup mReceiverGroup;

    private static final String KEY_TITLE = "title_data";
    private static final String KEY_URL = "url_data";
    private static final String KEY_SOURCE_ID = "source_id";
    private static final String KEY_FILE_FORM_AT = "file_form_at";
    private String sourceId;
    private int fileFormAt;
    /**
     * True only after onConfigurationChanged reports landscape; toggleScreen and onBackPressed
     * both read it.
     */
    private boolean isLandScape;

    public static void start(Context mContext, String url, String title, String sourceId, int fileFormat) {
        Intent intent = new Intent(mContext, TeachPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_SOURCE_ID, sourceId);
        bundle.putInt(KEY_FILE_FORM_AT, fileFormat);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        // Keeps the screen on during playback and hides the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mVideoView = (BaseVideoView) findViewById(R.id.videoView);
        mReceiverGroup = ReceiverGroupHelper.getReceiverGroup(this);
        mVideoView.setReceiverGroup(mReceiverGroup);
        mVideoView.setEventHandler(new OnVideoViewEventHandler() {
            @Override
            public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
                // The default handling runs first, then the codes below get extra handling; any
                // other code gets none.
                super.onAssistHandle(assist, eventCode, bundle);
                switch (eventCode) {
                    case -100:
                        // 返回
                        onBackPressed();
                        break;
                    case -104:
                        // 横竖屏切换
                        toggleScreen();
                        break;
                    case -112:
                        // 资源问题反馈
                        TeachPublishQuestionActivity.start(TeachPlayerActivity.this, sourceId);
                        break;
                    case -101:
                        // 倍速播放
                        if (bundle != null) {
                            // The chosen rate arrives in the event bundle under "float_data".
                            float speed = bundle.getFloat("float_data");
                            mVideoView.setSpeed(speed);
                        }
                        break;
                }
            }
        });

        // Both default to empty strings when no extras were passed; fileFormAt then stays 0, which
        // is also what getInt returns for a missing key.
        String urlData = "";
        String titleData = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sourceId = bundle.getString(KEY_SOURCE_ID);
            fileFormAt = bundle.getInt(KEY_FILE_FORM_AT);
            urlData = bundle.getString(KEY_URL);
            titleData = bundle.getString(KEY_TITLE);
        }

        // Format codes 8 and 9 get the teach_bg_music_play drawable behind the player.
        if (fileFormAt == 8 || fileFormAt == 9) {
            mVideoView.setBackgroundResource(R.drawable.teach_bg_music_play);
        }

        DataSource dataSource = new DataSource(urlData);
        dataSource.setTitle(titleData);
        mVideoView.setDataSource(dataSource);
        mVideoView.start();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isLandScape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Shared with the receivers through the group value under "isLandscape".
        mReceiverGroup.getGroupValue().putBoolean("isLandscape", isLandScape);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first rotates to portrait; only a back press in portrait leaves the
        // screen.
        if (isLandScape) {
            toggleScreen();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Requests the opposite of the current isLandScape; the flag itself changes only once
     * onConfigurationChanged runs.
     */
    private void toggleScreen() {
        setRequestedOrientation(isLandScape ?
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A player in a playback state is paused so onResume can resume it; otherwise it is
        // stopped.
        if (mVideoView.isInPlaybackState()) {
            mVideoView.pause();
        } else {
            mVideoView.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView.isInPlaybackState()) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases playback after the activity's own teardown.
        mVideoView.stopPlayback();
    }

}
