/*
 * Evaluation home screen with a fixed grid of five function entries and a list of class score
 * summaries. initData builds the menu once, while each onResume chains two requests: first the
 * class list, then the class scores. Both results go to one adapter, so the score rows can use the
 * class data. Because the chain runs in onResume, coming back from another screen refetches and
 * replaces the list. The "go next" area opens the record filter screen.
 */
package cn.melrovel.teacherapp.ui.evaluation;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.EvaluationHomeClassAdapter;
import cn.melrovel.teacherapp.adapter.EvaluationHomeTypeAdapter;
import cn.melrovel.teacherapp.databinding.ActivityEvaluationHomeBinding;
import cn.melrovel.teacherapp.model.EvaluationScoreBean;
import cn.melrovel.teacherapp.model.EvaluationStuListBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluationHomeActivity extends BaseActivity<ActivityEvaluationHomeBinding> {

    /**
     * Sent as the pageSize parameter of the class score request.
     */
    private int pageSize=3;//显示记录数

    public static void mStartActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, EvaluationHomeActivity.class));
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_evaluation_home;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        setMenu();
    }

    /**
     * Refetches on every resume, so scores changed on a later screen show up when the user returns
     * here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        httpClass();
    }

    private void httpClass() {
        addSubscription(Api.Builder.getStudentListService().getStuListAdd(), new ApiCallback<BaseModel<EvaluationStuListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<EvaluationStuListBean> model) {
                if (model.getReturncode() == 0) {
                    List<EvaluationStuListBean.ClassListEntity> classList = model.getResult().getClassList();
                    // The score request starts only after a successful class fetch. A non-zero
                    // class response leaves the score list unloaded.
                    http(classList);
                }
            }
        });
    }

    /**
     * classList is final because the anonymous callback captures it and passes it to the adapter
     * together with the score rows.
     */
    private void http(final List<EvaluationStuListBean.ClassListEntity> classList) {
        Map<String,Object> params = new HashMap<>();
        params.put("pageSize",pageSize);
        addSubscription(Api.Builder.getToolService().geClassScoreList(params), new ApiCallback<BaseModel<EvaluationScoreBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<EvaluationScoreBean> model) {
                if (model.getReturncode() == 0) {
                    List<EvaluationScoreBean.StuListEntity> list = model.getResult().getStuList();
                    EvaluationHomeClassAdapter adapter = new EvaluationHomeClassAdapter(EvaluationHomeActivity.this,list,classList);
                    // canScrollVertically returns false, so this RecyclerView never scrolls its
                    // own rows vertically.
                    LinearLayoutManager manager = new LinearLayoutManager(EvaluationHomeActivity.this,OrientationHelper.VERTICAL,false){
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    mVB.recyclerClass.setLayoutManager(manager);
                    mVB.recyclerClass.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Labels and icons are matched by index: write observation, view records, class analysis,
     * child analysis, evaluation guide. Both lists must keep the same order and length, or the
     * adapter pairs a label with the wrong icon.
     */
    private void setMenu() {
        List<String> strList = new ArrayList<>();
        strList.add("写观察");
        strList.add("查记录");
        strList.add("班级分析");
        strList.add("儿童分析");
        strList.add("评测指南");

        Drawable drawable_edit = getResources().getDrawable(R.drawable.ic_edit_evaluation_type);
        Drawable drawable_history = getResources().getDrawable(R.drawable.ic_history_evaluation_type);
        Drawable drawable_class = getResources().getDrawable(R.drawable.ic_class_evaluation_type);
        Drawable drawable_child = getResources().getDrawable(R.drawable.ic_child_evaluation_type);
        Drawable drawable_forward = getResources().getDrawable(R.drawable.ic_forward_evaluation_type);
        List<Drawable> drawableList = new ArrayList<>();
        drawableList.add(drawable_edit);
        drawableList.add(drawable_history);
        drawableList.add(drawable_class);
        drawableList.add(drawable_child);
        drawableList.add(drawable_forward);
        EvaluationHomeTypeAdapter adapter = new EvaluationHomeTypeAdapter(this, strList, drawableList);
        // Three columns, so the five entries lay out as a row of three and a row of two.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mVB.recyclerType.setLayoutManager(manager);
        mVB.recyclerType.setAdapter(adapter);
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.relative_back://返回
                finish();
                break;
            // Opens the record filter screen without finishing this one, so onResume refetches
            // when the user comes back.
            case R.id.relative_go_next:
                FilterRecordActivity.mStartActivity(this);
                break;
            default:
                break;
        }
    }
}
