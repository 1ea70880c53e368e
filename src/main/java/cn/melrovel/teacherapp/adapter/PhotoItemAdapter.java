/*
 * Binds photo items into a selectable grid and keeps a shared list of chosen image paths, allList,
 * supplied by the caller. bindData shows or hides each cell's check button from the adapter-wide
 * mIsSelected flag and records that state per position in map. A tap flips that state and goes
 * through setItemClick to add or remove one path. setClick changes the flag for every cell at once
 * and adds or removes a whole batch of paths. Each list change posts a sticky SharePhotosEvevt
 * with code 100 carrying the list, and a refused addition posts a BooleanEvent with code 101.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ItemPhotoBinding;
import cn.melrovel.teacherapp.event.model.BooleanEvent;
import cn.melrovel.teacherapp.event.model.SharePhotosEvevt;
import cn.melrovel.teacherapp.model.PhotoItemBean;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import com.bumptech.glide.Glide;
import com.common.module.recyclerview.BaseDataBindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhotoItemAdapter extends BaseDataBindingAdapter<PhotoItemBean, ItemPhotoBinding> {

    private Context mContext;
    private TextView mTvSelected;
    private boolean mIsSelected = false;
    private boolean mIsAdded;
    private boolean isFirst = true;
    private boolean isRefresh = true;
    /**
     * Per-position state shown by the check button. Each bind rewrites it from mIsSelected, so a
     * redraw resets whatever taps set.
     */
    private HashMap<Integer, Boolean> map = new HashMap<>();
    /**
     * Replaced by the constructor's list, so paths added or removed here change the caller's list.
     */
    private List<String> allList = new ArrayList<>();

    public PhotoItemAdapter(Context context, TextView tvSelected, List<String> allSelectedList) {
        mContext = context;
        mTvSelected = tvSelected;
        allList = allSelectedList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_photo;
    }

    @Override
    protected void bindData(final ItemPhotoBinding binding, final PhotoItemBean bean, final int position) {
        // After setClick(true, ...) redraws, every bound cell shows its button and is marked true
        // in map, whatever it was before.
        if (mIsSelected) {
            binding.buttonSelect.setVisibility(View.VISIBLE);
            map.put(position, true);
        } else {
            binding.buttonSelect.setVisibility(View.INVISIBLE);
            map.put(position, false);
        }

        Glide.with(mContext).load(bean.getIamgePath()).into(binding.itemPhoto);
        binding.itemPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is read at tap time, so it reflects earlier taps on this position
                // since the last bind. A null entry falls back to mIsSelected.
                Boolean aBoolean = map.get(position);
                if (aBoolean != null) {
                    if (aBoolean) {
                        binding.buttonSelect.setVisibility(View.INVISIBLE);
                        map.put(position, false);
                        setItemClick(false, false, bean.getIamgePath(), allList);
                    } else {
                        // Taps add a path only while fewer than 10 are chosen. With 10 already
                        // chosen, the tap leaves the cell unchanged and posts BooleanEvent 101
                        // instead.
                        if (allList.size() < 10) {
                            binding.buttonSelect.setVisibility(View.VISIBLE);
                            map.put(position, true);
                            setItemClick(true, true, bean.getIamgePath(), allList);
                        } else {
                            EventBusUtil.postSticky(new BooleanEvent(101, true));
                        }
                    }
                } else {
                    if (mIsSelected) {
                        map.put(position, false);
                        binding.buttonSelect.setVisibility(View.INVISIBLE);
                        setItemClick(false, false, bean.getIamgePath(), allList);
                    } else {
                        if (allList.size() < 10) {
                            map.put(position, true);
                            binding.buttonSelect.setVisibility(View.VISIBLE);
                            setItemClick(true, true, bean.getIamgePath(), allList);
                        } else {
                            EventBusUtil.postSticky(new BooleanEvent(101, true));
                        }
                    }
                }
            }
        });
    }

    /**
     * Switches every cell's shown state and applies a batch of paths. Paths missing from allList
     * are added once each, and present ones are removed. Unlike taps, no 10-path cap applies here.
     * The redraw is requested before the list changes, but bindData reads only mIsSelected, so
     * this order does not change what is shown.
     */
    public void setClick(boolean isSelected, boolean isAdded, List<String> pathList, List<String> allList) {
        this.mIsSelected = isSelected;
        this.mIsAdded = isAdded;
        notifyDataSetChanged();
        isRefresh = false;
        if (isAdded) {
            for (int i = 0; i < pathList.size(); i++) {
                if (!allList.contains(pathList.get(i))) {
                    allList.add(pathList.get(i));
                }
            }
        } else {
            for (int i = 0; i < pathList.size(); i++) {
                if (allList.contains(pathList.get(i))) {
                    allList.remove(pathList.get(i));
                }
            }

        }
        // Posts the list object itself after the batch, so receivers see its current contents.
        EventBusUtil.postSticky(new SharePhotosEvevt(100, allList));
    }

    /**
     * Adds the path if it is absent and removes it if present, so repeated adds of one path keep a
     * single copy.
     */
    public void setItemClick(boolean isSelected, boolean isAdded, String path, List<String> allList) {
        this.mIsAdded = isAdded;
        isRefresh = false;
        if (isAdded) {
            if (!allList.contains(path)) {
                allList.add(path);
            }
        } else {
            if (allList.contains(path)) {
                allList.remove(path);
            }

        }
        EventBusUtil.postSticky(new SharePhotosEvevt(100, allList));
    }

}
