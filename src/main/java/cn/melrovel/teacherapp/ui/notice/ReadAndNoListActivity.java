package cn.melrovel.teacherapp.ui.notice;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivityNoticeReadAndNoBinding;
import cn.melrovel.teacherapp.model.NoticeDetailBean;

import com.common.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个班级里未读 / 已读通知的家长。由 NoticeItemAdapter（tag 0，未读）和 NoticeItemAdapter2
 * （tag 1，已读）带着 mNoticeDetailBean 和 classno 打开，tag 决定先显示哪一页。
 */
public class ReadAndNoListActivity extends BaseActivity<ActivityNoticeReadAndNoBinding> {

    /** One row per student: name and, for readers, the time read. */
    private static class Row {
        final String name;
        final String time;

        Row(String name, String time) {
            this.name = name;
            this.time = time;
        }
    }

    private final List<Row> noReadRows = new ArrayList<>();
    private final List<Row> readRows = new ArrayList<>();

    @Override
    protected void initView() {
        mVB.setActivity(this);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        NoticeDetailBean detailBean = (NoticeDetailBean) extras.getSerializable("mNoticeDetailBean");
        String classno = extras.getString("classno");
        int tag = extras.getInt("tag");
        String className = "";
        if (detailBean != null && detailBean.getNoReaderListDatas() != null) {
            for (NoticeDetailBean.NoReaderListDatasBean classBean : detailBean.getNoReaderListDatas()) {
                if (classno != null && classno.equals(classBean.getClassno())) {
                    className = classBean.getClassName();
                    if (classBean.getStus() != null) {
                        for (NoticeDetailBean.NoReaderListDatasBean.StusBean stu : classBean.getStus()) {
                            noReadRows.add(new Row(stu.getStuname(), ""));
                        }
                    }
                }
            }
        }
        if (detailBean != null && detailBean.getHasReaderListDatas() != null) {
            for (NoticeDetailBean.HasReaderListDatasBean classBean : detailBean.getHasReaderListDatas()) {
                if (classno != null && classno.equals(classBean.getClassno())) {
                    className = classBean.getClassName();
                    if (classBean.getStus() != null) {
                        for (NoticeDetailBean.HasReaderListDatasBean.StusBean stu : classBean.getStus()) {
                            readRows.add(new Row(stu.getStuname(), stu.getHasReadTime()));
                        }
                    }
                }
            }
        }
        mVB.tvClass.setText(className);
        String[] titles = {"未读" + noReadRows.size(), "已读" + readRows.size()};
        mVB.vpNotice.setAdapter(new ReadPagerAdapter(titles));
        mVB.indicatorNotice.setViewPager(mVB.vpNotice);
        mVB.indicatorNotice.setCurrentItem(tag == 1 ? 1 : 0);
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.relative_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_notice_read_and_no;
    }

    private class ReadPagerAdapter extends PagerAdapter {
        private final String[] titles;

        ReadPagerAdapter(String[] titles) {
            this.titles = titles;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView recyclerView = new RecyclerView(ReadAndNoListActivity.this);
            recyclerView.setLayoutManager(new LinearLayoutManager(ReadAndNoListActivity.this));
            recyclerView.setAdapter(new RowAdapter(position == 0 ? noReadRows : readRows));
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RowAdapter.Holder> {
        private final List<Row> rows;

        RowAdapter(List<Row> rows) {
            this.rows = rows;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(ReadAndNoListActivity.this).inflate(R.layout.item_read_and_no_parent, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Row row = rows.get(position);
            holder.tvName.setText(row.name + "的家长");
            holder.tvTime.setText(row.time == null ? "" : row.time);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView tvName;
            final TextView tvTime;

            Holder(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name);
                tvTime = itemView.findViewById(R.id.tv_time);
            }
        }
    }
}
