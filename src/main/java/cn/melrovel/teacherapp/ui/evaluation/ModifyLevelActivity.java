/*
 * Lets the user pick a replacement evaluation level. It takes the current domain, norm and level
 * ids and the score from the launching intent, then fetches the full domain dictionary. It lists
 * only those levels of the matching domain and norm that score higher than the current one. The
 * adapter reports the tapped row through a CountEvent tagged 49, which stores the row position.
 * Pressing save sends that row's level id, score and summary back with result code 88. The stored
 * position indexes newDicLevelList, so both depend on the same fetched list.
 */
package cn.melrovel.teacherapp.ui.evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.EvaLuationModifyLevelAdapter;
import cn.melrovel.teacherapp.databinding.ActivityModifyLevelBinding;
import cn.melrovel.teacherapp.event.model.CountEvent;
import cn.melrovel.teacherapp.model.DomainBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyLevelActivity extends BaseActivity<ActivityModifyLevelBinding> {
    /**
     * These values are copied from intent extras in initView. Bundle.getInt returns 0 for any
     * missing key, and a 0 id matches no entry unless the dictionary uses 0.
     */
    private  int mDicDomainId ;
    private  int mDicNormId ;
    private  int mDicLevelId ;
    private int mScore;
    /**
     * Holds the filtered levels behind the list. It stays null until a response arrives containing
     * the matching domain and norm.
     */
    private List<DomainBean.DicDomainListEntity.DicNormListEntity.DicLevelListEntity> newDicLevelList;
    /**
     * -1 means no level has been tapped yet, and save refuses to continue in that state.
     */
    private int selectDomainPosition = -1;
    /**
     * Passed to setResult as the result code. This field hides the inherited Activity.RESULT_OK,
     * so the caller receives 88, not -1, and must check for 88.
     */
    private int RESULT_OK = 88;

    @Override
    protected void initView() {
        mVB.setActivity(this);
        EventBusUtil.register(this);
        Bundle bundle = getIntent().getExtras();
        mDicDomainId = bundle.getInt("dicDomainId");
        mDicNormId = bundle.getInt("dicNormId");
        mDicLevelId = bundle.getInt("dicLevelId");
        mScore = bundle.getInt("score");
    }

    @Override
    protected void initData() {
       http();
    }

    private void http() {
        addSubscription(Api.Builder.getToolService().getDicDomainList(), new ApiCallback<BaseModel<DomainBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<DomainBean> domainBeanBaseModel) {
                if(domainBeanBaseModel.getReturncode() == 0){
                    List<DomainBean.DicDomainListEntity> dicDomainList = domainBeanBaseModel.getResult().getDicDomainList();
                    for (int i = 0; i < dicDomainList.size(); i++) {
                        int dicDomainId = dicDomainList.get(i).getDicDomainId();  //领域id
                        List<DomainBean.DicDomainListEntity.DicNormListEntity> dicNormList = dicDomainList.get(i).getDicNormList();
                        // The nested scan walks domains, then norms, then levels. Only a domain
                        // and norm that both match the intent ids build an adapter. If none match,
                        // no adapter is set and newDicLevelList stays null.
                        if (mDicDomainId == dicDomainId) {
                            for (int j = 0; j < dicNormList.size(); j++) { //指标
                                int dicNormId = dicNormList.get(j).getDicNormId();
                                List<DomainBean.DicDomainListEntity.DicNormListEntity.DicLevelListEntity> dicLevelList = dicNormList.get(j).getDicLevelList();
                                if (mDicNormId == dicNormId) {
                                    newDicLevelList = new ArrayList<>();
                                    for (int k = 0; k < dicLevelList.size(); k++) { //评测等级
                                        int  score = dicLevelList.get(k).getScore();
                                        DomainBean.DicDomainListEntity.DicNormListEntity.DicLevelListEntity levelListEntity = dicLevelList.get(k);
                                        // The comparison is strictly greater. With mScore 3 and
                                        // levels scoring 2, 3, 4 and 5, only 4 and 5 are offered,
                                        // so the current level itself never appears.
                                        if(score>mScore){
                                            newDicLevelList.add(levelListEntity);
                                        }
                                    }
                                    EvaLuationModifyLevelAdapter adapter = new EvaLuationModifyLevelAdapter(ModifyLevelActivity.this, newDicLevelList);
                                    LinearLayoutManager manager = new LinearLayoutManager(ModifyLevelActivity.this);
                                    mVB.recyclerView.setLayoutManager(manager);
                                    mVB.recyclerView.setAdapter(adapter);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(CountEvent event) {
        // click uses count as an index into newDicLevelList, so the count must be a position in
        // that filtered list.
        if (event.tag == 49) {  //选中的评测等级
           selectDomainPosition = event.count;
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.tv_save:
                // Without a selection, a dialog prompts the user and the screen stays open with no
                // result set.
                if(selectDomainPosition !=-1){
                    int dicLevelId = newDicLevelList.get(selectDomainPosition).getDicLevelId();
                    int score = newDicLevelList.get(selectDomainPosition).getScore();
                    String summary = newDicLevelList.get(selectDomainPosition).getSummary();
                    Intent intent = new Intent();
                    intent.putExtra("dicLevelId",dicLevelId);
                    intent.putExtra("score",score);
                    intent.putExtra("summary",summary);
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    CommonDialogSpecialIntance.createDialog(this,getResources().getString(R.string.dialog_title),getResources().getString(R.string.evaluation_select_domaint_3));
                }
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_modify_level;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
