package cn.melrovel.teacherapp.ui.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.RecyclerTemlateAdapter;
import cn.melrovel.teacherapp.databinding.ActivityNoticeTemplateBinding;
import cn.melrovel.teacherapp.model.TemplateBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通知模板：左侧是模板分类（RecyclerTemlateAdapter），右侧 container 里是所选分类的模板
 * （TemplateFragment）。选中一个模板后，TemplateAdapter 发出 TemplateEvent 并关闭本界面。
 */
public class NoticeTemplateActivity extends BaseActivity<ActivityNoticeTemplateBinding> {

    private final List<TemplateBean> templateList = new ArrayList<>();
    private final List<Map<String, Boolean>> selectList = new ArrayList<>();
    private RecyclerTemlateAdapter adapter;

    public static void mStartActivity(@NonNull Context mContext) {
        mContext.startActivity(new Intent(mContext, NoticeTemplateActivity.class));
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        mVB.recyclerTemplate.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerTemlateAdapter(this, templateList, selectList);
        mVB.recyclerTemplate.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        addSubscription(Api.Builder.getTeachService().getTemplate(), new ApiCallback<BaseModel<List<TemplateBean>>>(mContext) {
            @Override
            public void onSuccess(BaseModel<List<TemplateBean>> model) {
                if (model.getReturncode() == 0 && model.getResult() != null) {
                    templateList.clear();
                    selectList.clear();
                    templateList.addAll(model.getResult());
                    for (int i = 0; i < templateList.size(); i++) {
                        Map<String, Boolean> map = new HashMap<>();
                        map.put("select", i == 0);
                        selectList.add(map);
                    }
                    adapter.notifyDataSetChanged();
                    if (!templateList.isEmpty()) {
                        showCategory(templateList.get(0));
                    }
                }
            }
        });
    }

    /** 与 RecyclerTemlateAdapter 点击分类时相同：把分类交给新的 TemplateFragment。 */
    private void showCategory(TemplateBean templateBean) {
        TemplateFragment fragment = new TemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("template_content", templateBean);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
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
        return R.layout.activity_notice_template;
    }
}
