/*
 * Lists classes for the photo-send screen, shading each row by the caller's per-class selection
 * map and showing the class name plus a student count read from the local database. The selection
 * list is held by reference, so the caller edits it in place and then calls setStatus to redraw;
 * setClassList swaps the data without redrawing.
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

public class PhotoSendAdapter extends BaseAdapter{
    private Context mContext;
    private List<String> mList = new ArrayList<>();
    private List<StudentListBean.ClassListBean> mClassList;
    /**
     * One map per row, parallel to mClassList by position and keyed by that row's class id.
     */
    private List<Map<Integer,Boolean>> mSelectedClass = new ArrayList<>();
    private final DataBaseManager dataBaseManager;

    public PhotoSendAdapter(Context context, List<StudentListBean.ClassListBean> classList, List<Map<Integer,Boolean>> list){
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

            // Selected classes get a white row and others light grey; the map at this position
            // must hold an entry for the class id, because the Boolean is unboxed for the test.
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        }else {

            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.black_F7F7F7));

        }

        holder.textView.setText(mClassList.get(position).getClassName());

        int classId = mClassList.get(position).getClassId();
        // Queried on every bind, including when a recycled row is rebound, so the count reflects
        // the database at draw time.
        int studentCount = dataBaseManager.queryStudentCounts(classId);
        holder.tvTip.setText(studentCount + "");

        return convertView;
    }

    /**
     * Does not call notifyDataSetChanged; follow it with setStatus so the list redraws with the
     * new classes.
     */
    public void setClassList(List<StudentListBean.ClassListBean> list) {
        this.mClassList = list;
    }

    class Holder{
        TextView textView,tvTip;
    }

    public void setStatus(){
        notifyDataSetChanged();
    }
}
