/*
 * Lists photos grouped by day, and each group row shows a date label, a select toggle and a nested
 * four-column grid built by PhotoItemAdapter. The row's position indexes into the bean's time
 * list, and that time string is the key used in the bean's path map to find the group's photos. A
 * map keyed by row position holds each group's select-all state, so rebinding a recycled row
 * restores its label. One shared list, allList, is passed to every nested adapter and select call.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ItemShowPhotoBinding;
import cn.melrovel.teacherapp.model.PhotoImageBean2;
import cn.melrovel.teacherapp.model.PhotoItemBean;

import com.common.module.recyclerview.BaseDataBindingAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PhotoAllAdapter extends BaseDataBindingAdapter<PhotoImageBean2, ItemShowPhotoBinding> {

    private Context mContext;
    /**
     * Row position to whether select-all is active; a missing entry means the row was never
     * toggled.
     */
    private HashMap<Integer, Boolean> map = new HashMap<>();
    /**
     * One instance is shared by every group's PhotoItemAdapter, so it spans all rows rather than a
     * single day.
     */
    private List<String> allList = new ArrayList<>();

    public PhotoAllAdapter(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    protected void bindData(final ItemShowPhotoBinding binding, PhotoImageBean2 data, final int position){
        // The pattern gives a four-digit year, the year character, then month and day, so the
        // first five characters of the result are the year prefix used below.
        String timeToday = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));
        List<String> list = data.getTimeList();
        if (list.get(position).equals(timeToday)){
            binding.tvTime.setText(mContext.getResources().getString(R.string.today));
        }else {
            // Drop the current year prefix from dates of this year
            String year = timeToday.substring(0, 5);
            // A date in the current year is shown without its year prefix, and other dates are
            // shown in full.
            if (list.get(position).contains(year)){
                String replace = list.get(position).replaceAll(year, "");
                binding.tvTime.setText(replace);
            }else {
                binding.tvTime.setText(list.get(position));
            }
        }

        // The nested grid gets a new layout manager and a new PhotoItemAdapter on every bind, so
        // nothing from the previous group carries over.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,4);
        binding.xrecyclerItemPhoto.setLayoutManager(layoutManager);
        // A recycled row view may still carry the label and tag of another group, so restore them
        // for this position.
        Boolean selected = map.get(position);
        binding.tvSelect.setTag(null != selected ? position : null);
        binding.tvSelect.setText(mContext.getResources().getString(
                null != selected && selected ? R.string.photo_select_cancel : R.string.photo_select_all));
        final PhotoItemAdapter photoItemAdapter = new PhotoItemAdapter(mContext, binding.tvSelect, allList);

        List<String> pathList = data.getPathMap().get(list.get(position));
        List<PhotoItemBean> beanList = new ArrayList<>();
        for (int i = 0; i < pathList.size(); i++) {
            PhotoItemBean bean = new PhotoItemBean();
            bean.setIamgePath(pathList.get(i));
            // Each bean records the size of its whole group, not its own index.
            bean.setIamgeCount(pathList.size());
            beanList.add(bean);
        }
        photoItemAdapter.addAll(beanList);
        binding.xrecyclerItemPhoto.setAdapter(photoItemAdapter);
        setClick(binding, photoItemAdapter, position, pathList);
    }

    private void setClick(final ItemShowPhotoBinding binding, final PhotoItemAdapter photoItemAdapter, final int position, final  List<String> pathList) {
        binding.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tag is present once the row has a map entry, from an earlier click or restored
                // in bindData, so the stored state decides the toggle. Without a tag the row has
                // never been toggled, and the current label text decides instead.
                if (null != binding.tvSelect.getTag()){
                    int integer = (int) binding.tvSelect.getTag();
                    if (map.get(integer)){
                        binding.tvSelect.setText(mContext.getResources().getString(R.string.photo_select_all));
                        binding.tvSelect.setTag(position);
                        map.put(position,false);
                        // Clearing passes false to the nested adapter and selecting passes true,
                        // each with this group's paths and the shared list.
                        photoItemAdapter.setClick(false, false, pathList, allList);
                    }else {
                        binding.tvSelect.setText(mContext.getResources().getString(R.string.photo_select_cancel));
                        map.put(position,true);
                        binding.tvSelect.setTag(position);
                        photoItemAdapter.setClick(true, true,pathList, allList);
                    }
                }else {
                    String select = (String) binding.tvSelect.getText();
                    if (select.equals(mContext.getResources().getString(R.string.photo_select_cancel))){
                        binding.tvSelect.setText(mContext.getResources().getString(R.string.photo_select_all));
                        map.put(position,false);
                        binding.tvSelect.setTag(position);
                        photoItemAdapter.setClick(false, false,pathList, allList);
                    }else if (select.equals(mContext.getResources().getString(R.string.photo_select_all))){
                        binding.tvSelect.setText(mContext.getResources().getString(R.string.photo_select_cancel));
                        map.put(position,true);
                        binding.tvSelect.setTag(position);
                        photoItemAdapter.setClick(true,  true,pathList, allList);
                    }
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_show_photo;
    }
}
