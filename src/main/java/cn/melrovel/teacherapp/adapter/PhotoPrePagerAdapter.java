/*
 * Pages through a list of picked images for preview, each page with a toggle that keeps the image
 * in the final set or drops it. Selection sits in mapSelected, one map per image under the key
 * "select", all true at start. pic_count starts at the image count and moves by one on each
 * toggle; every change posts a sticky CountEvent with code 99 and the new count. getPathList then
 * returns the PathBeans still selected, in their original order.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.event.model.CountEvent;
import cn.melrovel.teacherapp.model.PathBean;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PhotoPrePagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<PathBean> mBeanList;
    private int screenHeight;
    private int screenwidth;
    /**
     * Parallel to mBeanList by index and sized once in the constructor, so every index in
     * mBeanList needs a matching map here.
     */
    private List<Map<String, Boolean>> mapSelected;
    /**
     * The number of selected images, kept in step with mapSelected by the toggle handler.
     */
    private int pic_count = 0;

    public PhotoPrePagerAdapter(Context mContext, List<PathBean> mBeanList) {
        this.mBeanList = mBeanList;
        this.mContext = mContext;
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        screenHeight = metrics.heightPixels;
        screenwidth = metrics.widthPixels;
        initSelected();
        // Starts equal to the image count because initSelected marks every image selected. With 5
        // images it is 5, and deselecting two leaves 3.
        pic_count = mBeanList.size();
    }

    /**
     * Every image starts selected, so by default the whole batch is kept.
     */
    private void initSelected() {
        mapSelected = new ArrayList<>();
        //原图默认全部选中
        for (int i = 0; i < mBeanList.size(); i++) {
            Map<String, Boolean> map = new ArrayMap<>();
            map.put("select", true);
            mapSelected.add(map);
        }
    }

    @Override
    public int getCount() {
        return mBeanList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        //return false when Object is a different page
        return view == object;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Each page is inflated anew and its button drawn from mapSelected, so a page rebuilt
        // after being swiped away keeps its toggle.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item, container, false);
        ImageView imageView = rootView.findViewById(R.id.iv_item);
        final ImageButton buttonSelect = rootView.findViewById(R.id.button_select);

        Glide.with(mContext).load(mBeanList.get(position).getPath()).into(imageView);

        if (mapSelected.get(position).get("select")) {
            buttonSelect.setBackground(mContext.getResources().getDrawable(R.drawable.ic_select));
        } else {
            buttonSelect.setBackground(mContext.getResources().getDrawable(R.drawable.ic_select_not));
        }

        buttonSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map is read at click time, so the toggle works from the current flag rather
                // than the one drawn when the page was built.
                Map<String, Boolean> map = mapSelected.get(position);
                if (map.get("select")) {
                    map.put("select", false);
                    buttonSelect.setBackground(mContext.getResources().getDrawable(R.drawable.ic_select_not));
                    pic_count -= 1;
                    EventBusUtil.postSticky(new CountEvent(99, pic_count));
                } else {
                    map.put("select", true);
                    buttonSelect.setBackground(mContext.getResources().getDrawable(R.drawable.ic_select));
                    pic_count += 1;
                    EventBusUtil.postSticky(new CountEvent(99, pic_count));

                }
            }
        });

        // The page view is added and also returned as the key object, matching the identity test
        // in isViewFromObject.
        container.addView(rootView);
        return rootView;
    }

    /**
     * Builds a new list of the images still selected, keeping their order in mBeanList. With all 5
     * selected and pages 1 and 3 deselected, it returns items 0, 2 and 4.
     */
    public ArrayList<PathBean> getPathList() {
        ArrayList<PathBean> list = new ArrayList<>();
        for (int i = 0; i < mBeanList.size(); i++) {
            if (mapSelected.get(i).get("select")) {
                list.add(mBeanList.get(i));
            }
        }
        return list;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);  // Removes the page from the container for the given position.
    }
}
