package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.PhotoSingleDetailBean;
import cn.melrovel.teacherapp.model.PictureBean;
import cn.melrovel.teacherapp.ui.photo.LargeImagePrviewActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the single-photo preview: each album picture, fitted to the screen, with the message
 * of that picture's info (who it is related to) under it once the info has been fetched.
 * The screen fetches the info of the page on show; refreshMsg files it under that page, which the
 * pager reports through setPrimaryItem. Pages whose info has not come yet show no message.
 */
public class ItemPrePagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<PictureBean> mList;
    /**
     * Message of each page whose info has come, by position.
     */
    private final SparseArray<String> mMessages = new SparseArray<>();
    /**
     * Page views attached now, by position.
     */
    private final SparseArray<View> mPages = new SparseArray<>();
    /**
     * The page on show.
     */
    private int mCurrentPosition;

    /**
     * @param position index of the picture shown first, whose info is result; -1 when that picture
     *                 is not in the list
     */
    public ItemPrePagerAdapter(Context context, List<PictureBean> list, int position, PhotoSingleDetailBean result) {
        mContext = context;
        mList = list != null ? list : new ArrayList<PictureBean>();
        mCurrentPosition = Math.max(position, 0);
        if (position >= 0 && result != null) {
            mMessages.put(position, result.getMsg());
        }
    }

    /**
     * Info of the page on show has been fetched (again): show its message there.
     */
    public void refreshMsg(PhotoSingleDetailBean result) {
        if (result == null) {
            return;
        }
        mMessages.put(mCurrentPosition, result.getMsg());
        View page = mPages.get(mCurrentPosition);
        if (page != null) {
            bindMessage(page, mCurrentPosition);
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(mContext).inflate(R.layout.item_photo_item_pre, container, false);
        ImageView imageView = page.findViewById(R.id.iv_photo);
        final String picUrl = mList.get(position).getPicUrl();
        Glide.with(mContext).load(picUrl).into(imageView);
        // Tapping the picture opens it full size, where it can be zoomed.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LargeImagePrviewActivity.mStartActivity(mContext, picUrl);
            }
        });
        bindMessage(page, position);
        container.addView(page);
        mPages.put(position, page);
        return page;
    }

    private void bindMessage(View page, int position) {
        TextView tvMsg = page.findViewById(R.id.tv_msg);
        String msg = mMessages.get(position);
        if (TextUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(msg);
            tvMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        mCurrentPosition = position;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        if (mPages.get(position) == object) {
            mPages.remove(position);
        }
    }
}
