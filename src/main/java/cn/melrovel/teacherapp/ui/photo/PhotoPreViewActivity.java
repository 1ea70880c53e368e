/*
 * Previews the image paths passed in the launching intent as pages of a ViewPager and shows their
 * count in a label. The Next action reads the adapter's current path list and forwards it to
 * PhotoAddBabyMessageActivity only when it holds 1 to 10 entries; otherwise it shows a dialog.
 * While the activity is registered on the event bus, a CountEvent with tag 99 rewrites the count
 * label and a ClickedShareEvent closes the screen. Touches on the surrounding layout are forwarded
 * to the pager, so swipes outside the pager's bounds still move it.
 */
package cn.melrovel.teacherapp.ui.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.PhotoPrePagerAdapter;
import cn.melrovel.teacherapp.event.model.ClickedShareEvent;
import cn.melrovel.teacherapp.event.model.CountEvent;
import cn.melrovel.teacherapp.model.PathBean;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;
import cn.melrovel.teacherapp.ui.view.DecoratorViewPager;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoPreViewActivity extends AppCompatActivity {
    private ArrayList<PathBean> mPathList;
    private DecoratorViewPager mViewPager;
    private PhotoPrePagerAdapter mPagerAdapter;
    /**
     * Holds one single-entry map per passed path, with the path as key and true as value, in the
     * order of the intent list.
     */
    private List<Map<String, Boolean>> mList = new ArrayList<>();
    private TextView mTvTime;
    private RelativeLayout mRelativePre;

    public static void startActivity(@NonNull Context context, ArrayList<PathBean> pathList) {
        Intent intent = new Intent(context, PhotoPreViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("pathList", pathList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_activity_preview);
        EventBusUtil.register(this);
        StatusBarUtil.setTransparent(PhotoPreViewActivity.this);
        // Passing false selects the fullscreen-plus-stable flags, so content lays out under the
        // transparent status bar and keeps the default status bar icons.
        setAndroidNativeLightStatusBar(this, false);
        initView();
        initData();
    }

    private void initView() {
        mTvTime = (TextView) findViewById(R.id.tv_time_pre);
        mViewPager = (DecoratorViewPager) findViewById(R.id.vp_photo_pre);
        mRelativePre = (RelativeLayout) findViewById(R.id.relative_pre);
    }

    /**
     * 事件监听数量
     *
     * @param event 计数事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(CountEvent event) {
        // Only tag 99 is handled; its count is the number put into the photo_count string.
        if (event.tag == 99) {
            String sumCount = String.format(
                    getResources().getString(R.string.photo_count),
                    event.count);
            mTvTime.setText(sumCount);
        }
    }

    /**
     * 设置状态栏样式
     *
     * @param activity activity
     * @param light    是否使用浅色状态栏
     */
    public void setAndroidNativeLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        if (light) {
            // The light-status-bar flag makes the system draw dark status bar icons on a light
            // background.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    private void initData() {
        setViewPager();
    }

    public void click(View view) {
        final int i = view.getId();
        if (i == R.id.iv_back2) {
            finish();
        } else if (i == R.id.tv_next) {
            setNext();
        }
    }

    private void setNext() {
        ArrayList<PathBean> pathList = mPagerAdapter.getPathList();
        // Valid sizes are 1 to 10: for example 3 paths open PhotoAddBabyMessageActivity, 0 shows
        // the photo__least_one dialog and 11 shows the photo__most dialog.
        if (pathList.size() > 0 && pathList.size() < 11) {
            PhotoAddBabyMessageActivity.startActivity(
                    PhotoPreViewActivity.this,
                    pathList);
        } else if (pathList.size() == 0) {
            CommonDialogSpecialIntance.createDialog(
                    PhotoPreViewActivity.this,
                    getResources().getString(R.string.dialog_title),
                    getResources().getString(R.string.photo__least_one));
        } else if (pathList.size() > 10) {
            CommonDialogSpecialIntance.createDialog(
                    PhotoPreViewActivity.this,
                    getResources().getString(R.string.dialog_title),
                    getResources().getString(R.string.photo__most));
        }
    }

    private void setViewPager() {
        // Assumes the activity was started through startActivity above, which always puts the
        // pathList extra; with no extras this line throws.
        mPathList = getIntent().getExtras().getParcelableArrayList("pathList");
        for (int j = 0; j < mPathList.size(); j++) {
            Map<String, Boolean> map = new HashMap<>();
            map.put(mPathList.get(j).getPath(), true);
            mList.add(map);
        }
        // The label starts with the number of paths passed in; later updates come only from tag 99
        // events.
        String sumCount = String.format(getResources().getString(R.string.photo_count), mPathList.size());
        mTvTime.setText(sumCount);
        // Keeps up to three pages on each side of the current one alive, so neighbouring previews
        // are not rebuilt on every swipe.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPageMargin(60);
        // Forwarding the container's touches lets a swipe on the visible edges of the neighbouring
        // pages, which lie outside the pager's own bounds, still turn the pager.
        mRelativePre.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });
        mPagerAdapter = new PhotoPrePagerAdapter(
                PhotoPreViewActivity.this,
                mPathList);
        mViewPager.setNestedParent((ViewGroup) mViewPager.getParent());
        mViewPager.setAdapter(mPagerAdapter);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(ClickedShareEvent event) {
        // Any ClickedShareEvent closes the preview, whatever it carries.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the registration in onCreate, so the
        // destroyed activity no longer receives count or share events.
        EventBusUtil.unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
