/*
 * Lets the user pick a level for one observation indicator of one student, then moves on to the
 * next step of the flow. initView reads the indicator, record, pictures and ids from the launching
 * intent. http asks the server for the student's last level and fills the list with either every
 * level or only those scoring above it. The chosen position arrives as an EventBus CountEvent, and
 * setNext turns it into a level id and forwards it with the received extras to
 * ObservFouthActivity. Meanwhile setStatus and setCollaspe toggle between a two-line record and
 * the full record with its pictures.
 */
package cn.melrovel.teacherapp.ui.evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.EvaLuationLevelAdapter;
import cn.melrovel.teacherapp.databinding.ActivityObservThirdBinding;
import cn.melrovel.teacherapp.event.model.CountEvent;
import cn.melrovel.teacherapp.model.DomainBean;
import cn.melrovel.teacherapp.model.EvaluationLastLevelBean;
import cn.melrovel.teacherapp.model.EvaluationPictureBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import com.common.module.base.BaseActivity;
import com.common.module.image.GlideApp;
import com.common.module.retrofit.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ObservThirdActivity extends BaseActivity<ActivityObservThirdBinding> {

    /**
     * 指标id
     */
    private int dicNormId;
    /**
     * 选中的领域
     */
    private int selectDomainPosition = -1;

    /**
     * Picture list as a JSON string from the previous screen; it is never parsed here, only passed
     * on unchanged in setNext.
     */
    private String picListJsonArray;
    /**
     * Sent to getStuLastLevel and forwarded; Bundle.getInt leaves it 0 when the extra is absent.
     */
    private int stuId = 0;
    /**
     * 观察指标描述
     */
    private String record;

    /**
     * Read from the extras and used only to forward to the next screen.
     */
    private int stuNormId;
    /**
     * 领域Id
     */
    private int dicDomainId;

    /**
     * Shown in the header line and forwarded to the next screen.
     */
    private String stuName;
    /**
     * 领域指标
     */
    private DomainBean.DicDomainListEntity.DicNormListEntity dicNormListEntity;
    /**
     * 领域指标最新的list
     */
    private List<DomainBean.DicDomainListEntity.DicNormListEntity.DicLevelListEntity> newDicLevelList;
    /**
     * 观察指标图片
     */
    private ArrayList<EvaluationPictureBean> pictureBeanList = new ArrayList<>();

    /**
     * Stays null until getStuLastLevel returns code 0 with a non-null result; setNext uses this
     * null check to decide which list the selected position indexes.
     */
    private EvaluationLastLevelBean lastLevelBean;

    private boolean isShowLines = false;// 详情是否显示所有标记  默认false
    private String dicNormUrl; // 案例模版

    @Override
    protected int setContentView() {
        return R.layout.activity_observ_third;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        // Pairs with the unregister in onDestroy; without it messageEventBus would never receive
        // the level selection.
        EventBusUtil.register(this);
        // The caller must supply every key below: missing ints read as 0 and missing strings as
        // null.
        Bundle bundle = this.getIntent().getExtras();
        dicNormListEntity = (DomainBean.DicDomainListEntity.DicNormListEntity) bundle.getSerializable("dicNormListEntity");
        stuName = bundle.getString("name");
        record = bundle.getString("record");
        picListJsonArray = bundle.getString("picList");
        stuNormId = bundle.getInt("stuNormId");
        dicDomainId = bundle.getInt("dicDomainId");
        stuId = bundle.getInt("stuId");
        dicNormId = bundle.getInt("dicNormId");
        // Replaces the empty list from the field initializer with whatever list the extra carries.
        pictureBeanList = bundle.getParcelableArrayList("pictureBeanList");

        mVB.tvName.setText("（观察对象：" + stuName + "）");

        // 观察指标模板
        dicNormUrl = dicNormListEntity.getDicNormUrl();
    }

    @Override
    protected void initData() {
        // http only starts an asynchronous request, so setStatus runs before the level list is
        // filled; the two work on separate views.
        http();
        setStatus();
    }

    @Override
    protected void setListener() {

    }

    /**
     * Queries the student's last recorded level for this indicator and builds the level list from
     * the reply; a nonzero return code leaves the list empty and lastLevelBean null.
     */
    private void http() {
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", stuId);
        map.put("dicNormId", dicNormId);
        addSubscription(Api.Builder.getToolService().getStuLastLevel(map), new ApiCallback<BaseModel<EvaluationLastLevelBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<EvaluationLastLevelBean> detailBaseModel) {
                if (detailBaseModel.getReturncode() == 0) {
                    lastLevelBean = detailBaseModel.getResult();
                    if (lastLevelBean != null) {
                        int score = lastLevelBean.getScore();
                        String summary = lastLevelBean.getSummary();

                        // 显示上次评估等级
                        mVB.linearLevel.setVisibility(View.VISIBLE);
                        mVB.tvSummary.setText(summary);
                        mVB.tvLevel.setText(score + "");

                        // 前端做判断　过滤不同等级
                        List<DomainBean.DicDomainListEntity.DicNormListEntity.DicLevelListEntity> dicLevelList = dicNormListEntity.getDicLevelList();
                        // Keeps only levels scoring strictly above the last score; for example,
                        // levels scored 1, 2, 3, 4 with a last score of 2 leave the list [3, 4],
                        // in the original order.
                        newDicLevelList = new ArrayList<>();
                        for (int i = 0; i < dicLevelList.size(); i++) {
                            int level = dicLevelList.get(i).getScore(); // 循环获取系列中等级  作比较
                            DomainBean.DicDomainListEntity.DicNormListEntity.DicLevelListEntity dicLevelListEntity = dicLevelList.get(i);
                            if (level > score) {
                                // 只保留高于上次等级的数据
                                newDicLevelList.add(dicLevelListEntity);
                            }
                        }
                        // If every level is at or below the last score, the filtered list is
                        // empty, no adapter is attached and the list stays blank.
                        if(newDicLevelList != null && newDicLevelList.size()>0){
                            // 观察指标等级  过滤后的列表
                            EvaLuationLevelAdapter observScoreAdapter = new EvaLuationLevelAdapter(ObservThirdActivity.this, newDicLevelList);
                            // canScrollVertically returns false, so the RecyclerView does not
                            // scroll on its own and shows its rows at full height.
                            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(ObservThirdActivity.this, LinearLayoutManager.VERTICAL, false) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            };
                            mVB.recyclerView.setLayoutManager(gridLayoutManager);
                            mVB.recyclerView.setAdapter(observScoreAdapter);
                        }

                    } else {
                        // 观察指标等级  列表
                        EvaLuationLevelAdapter observScoreAdapter = new EvaLuationLevelAdapter(ObservThirdActivity.this, dicNormListEntity.getDicLevelList());
                        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(ObservThirdActivity.this, LinearLayoutManager.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        mVB.recyclerView.setLayoutManager(gridLayoutManager);
                        mVB.recyclerView.setAdapter(observScoreAdapter);

                    }

                }
            }
        });
    }

    /**
     * 判断行数是否超过两行 （超过不展示  出现查看更多按钮，点击后全部展示）
     */
    private void setStatus() {
        // Record must be non-null here. An empty record leaves the content as the layout sets it,
        // and the expand button then shows only for pictures.
        if (!record.equals("")) {//有记录  等布局完成后按行数判断
            mVB.tvContent.setVisibility(View.VISIBLE);
            mVB.tvContent.setText(record);
            mVB.tvExample.setText(record);
            // tvExample holds the same text and is measured inside post because getLineCount is
            // only meaningful after layout.
            mVB.tvExample.post(new Runnable() {
                @Override
                public void run() {
                    int lines = mVB.tvExample.getLineCount();
                    // Fewer than three lines fit the two-line collapsed view, so the expand
                    // control is hidden; a record wrapping to 3 or more lines shows it.
                    if (lines < 3) {
                        mVB.relativeExpand.setVisibility(View.GONE);
                    } else {
                        mVB.relativeExpand.setVisibility(View.VISIBLE);
                    }
                    // Pictures appear only in the expanded state, so any picture keeps the expand
                    // control visible whatever the line count.
                    if(pictureBeanList.size() >0){
                        mVB.relativeExpand.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // These synchronous checks run before the posted runnable; for a non-empty record the
        // runnable decides the final visibility once layout is done.
        if (record.equals("")) {
            mVB.relativeExpand.setVisibility(View.GONE);
        }

        if (pictureBeanList != null && pictureBeanList.size() > 0) {
            mVB.relativeExpand.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(CountEvent event) {
        // Only tag 47 is handled; its count becomes the selected position that setNext later uses
        // as a list index.
        switch (event.tag) {
            case 47:// 选择的等级
                selectDomainPosition = event.count;
                break;
        }
    }

    /**
     * Dispatches clicks by view id: back closes the screen, next validates the choice, expand
     * toggles the record, and case more opens the indicator's template.
     */
    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.tv_next:
                setNext();
                break;
            case R.id.relative_expand: // 展示所有内容
                setCollaspe();
                break;
            case R.id.relative_case_more:// 观察指标案例
                // Hands the template link read in initView to EvaluationGuideSecondActivity.
                Intent intent = new Intent(ObservThirdActivity.this, EvaluationGuideSecondActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("dicNormUrl", dicNormUrl);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * 展开详情
     */
    private void setCollaspe() {
        // Collapsing restores two ellipsized lines, matching the two-line threshold in setStatus,
        // and hides the picture row.
        if (isShowLines) { //已经显示所有记录 点击变为两行
            isShowLines = false;
            mVB.tvContent.setEllipsize(TextUtils.TruncateAt.END);
            mVB.tvContent.setLines(2);
            mVB.ivExpand.setBackground(getResources().getDrawable(R.drawable.ic_observ_expand));
            mVB.linearLayout.setVisibility(View.GONE);

            mVB.linearLayout.setVisibility(View.GONE);
        } else {//未显示所有记录 点击变为全部记录
            isShowLines = true;
            // Expanding removes the ellipsis and the single-line limit so the whole record wraps
            // onto as many lines as it needs.
            mVB.tvContent.setEllipsize(null); // 展开
            mVB.tvContent.setSingleLine(false); // 取消单行
            mVB.ivExpand.setBackground(getResources().getDrawable(R.drawable.ic_observ_collase));

            // Each branch matches an exact picture count of one, two or three and fills that many
            // slots in order, loading each URL with Glide.
            if (pictureBeanList.size() > 0) {
                mVB.linearLayout.setVisibility(View.VISIBLE);
                if (pictureBeanList.size() == 1) {
                    mVB.relative1.setVisibility(View.VISIBLE);
                    GlideApp.with(this)
                            .load(pictureBeanList.get(0).getPicUrl())
                            .into(mVB.iamge1);
                }

                if (pictureBeanList.size() == 2) {
                    mVB.relative1.setVisibility(View.VISIBLE);
                    mVB.relative2.setVisibility(View.VISIBLE);
                    GlideApp.with(this)
                            .load(pictureBeanList.get(0).getPicUrl())
                            .into(mVB.iamge1);
                    GlideApp.with(this)
                            .load(pictureBeanList.get(1).getPicUrl())
                            .into(mVB.iamge2);
                }

                if (pictureBeanList.size() == 3) {
                    mVB.relative1.setVisibility(View.VISIBLE);
                    mVB.relative2.setVisibility(View.VISIBLE);
                    mVB.relative3.setVisibility(View.VISIBLE);

                    GlideApp.with(this)
                            .load(pictureBeanList.get(0).getPicUrl())
                            .into(mVB.iamge1);
                    GlideApp.with(this)
                            .load(pictureBeanList.get(1).getPicUrl())
                            .into(mVB.iamge2);
                    GlideApp.with(this)
                            .load(pictureBeanList.get(2).getPicUrl())
                            .into(mVB.iamge3);
                }
            } else {
                mVB.linearLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Converts the selected position into a level id and starts ObservFouthActivity with every
     * value received in initView plus that id; a position still at its initial -1 means nothing
     * was chosen.
     */
    private void setNext() {
        if (selectDomainPosition != -1) {
            // The full list is read first, and the result is replaced below whenever a last level
            // exists, because the adapter then showed the filtered list.
            int dicLevelId = dicNormListEntity.getDicLevelList().get(selectDomainPosition).getDicLevelId();

            if (lastLevelBean != null) { // 有之前的  选择的是新的  修改id
                // Example: full levels scored 1 to 4, last score 2, position 1: the full list
                // would give the score-2 level, but the filtered list [3, 4] gives the score-4
                // level that was actually tapped.
                dicLevelId = newDicLevelList.get(selectDomainPosition).getDicLevelId();
            }

            Intent intent = new Intent(ObservThirdActivity.this, ObservFouthActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("name", stuName);
            bundle.putString("record", record);
            bundle.putInt("stuNormId", stuNormId);
            bundle.putString("picList", picListJsonArray);
            bundle.putInt("dicDomainId", dicDomainId);
            bundle.putInt("dicNormId", dicNormId);
            bundle.putInt("dicLevelId", dicLevelId);
            bundle.putInt("stuId", stuId);
            bundle.putParcelableArrayList("pictureBeanList", pictureBeanList);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            // Without a selection, a dialog asks the user to choose a level and the screen stays
            // open.
            CommonDialogSpecialIntance.createDialog(ObservThirdActivity.this,
                    getResources().getString(R.string.dialog_title),
                    getResources().getString(R.string.evaluation_select_domaint_3));

        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the event bus so the finished activity no longer receives events.
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
