/*
 * Lists classes as rows shaded by a per-class selection map, like the photo-send class list but
 * leaving the tip view blank instead of showing a student count. Selection maps run parallel to
 * the class list by position and are keyed by class id; setStatus replaces the whole selection
 * list and redraws, while setClassList only swaps the classes.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.db.DataBaseManager;
import cn.melrovel.teacherapp.model.StudentListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PhotoSendWorkBentchAdapter extends BaseAdapter{
    private Context mContext;
    private List<StudentListBean.ClassListBean> mClassList;
    private List<String> mList = new ArrayList<>();
    private List<Map<Integer,Boolean>> mSelectedClass = new ArrayList<>();
    private final DataBaseManager dataBaseManager;

    public PhotoSendWorkBentchAdapter(Context context, List<StudentListBean.ClassListBean> classList, List<Map<Integer,Boolean>> list){
        this.mContext = context;
        this.mClassList = classList;
        this.mSelectedClass = list;
        dataBaseManager = new DataBaseManager(mContext);
    }

    @Override
    public int getCount() {
        return mClassList.size();
    }

    @Override
    public Object getItem(int position) {
        return mClassList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder =null;
        if(convertView ==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_photo_send, parent, false);
            holder = new Holder();
            holder.textView = convertView.findViewById(R.id.tv_item);
            holder.tvTip = convertView.findViewById(R.id.tv_tip);
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }

        //按班级选择状态设置背景
        if(mSelectedClass.get(position).get(mClassList.get(position).getClassId())){

            // White marks a selected class and light grey an unselected one; the map at this
            // position needs an entry for the class id, as the Boolean is unboxed.
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        }else {

            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.black_F7F7F7));

        }

        holder.textView.setText(mClassList.get(position).getClassName());

        // Clears the tip's background on every bind, so the shared item_photo_send layout shows no
        // tip in this list.
        holder.tvTip.setBackground(null);

        return convertView;
    }

    public void setClassList(List<StudentListBean.ClassListBean> list) {
        this.mClassList = list;
    }

    class Holder{
        TextView textView,tvTip;
    }

    //记录选择的班级
    public void setStatus(List<Map<Integer,Boolean>> mapList, int flag){
        // Stores the caller's list by reference, so later in-place edits to it also show on the
        // next redraw.
        this.mSelectedClass = mapList;
        notifyDataSetChanged();
    }
}
