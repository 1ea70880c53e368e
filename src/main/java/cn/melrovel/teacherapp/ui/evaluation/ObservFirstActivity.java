/*
 * First step of an observation flow. It shows the observation record and the pictures passed in
 * the intent, and loads the domain dictionary into a non-scrolling list. When the user continues,
 * it forwards the chosen domain, together with all the incoming data, to ObservSecondActivity. The
 * domain adapter reports the tapped row through a CountEvent tagged 45, which is stored in
 * selectDomainPosition. setNext uses that position to index dicDomainList, and both come from the
 * same response. The expand toggle flips isShowLines to switch the record between two ellipsized
 * lines and the full text with up to three pictures.
 */
package cn.melrovel.teacherapp.ui.evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.EvaLuationDomainAdapter;
import cn.melrovel.teacherapp.databinding.ActivityObservFirstBinding;
import cn.melrovel.teacherapp.event.model.CountEvent;
import cn.melrovel.teacherapp.model.DomainBean;
import cn.melrovel.teacherapp.model.EvaluationPictureBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import com.common.module.base.BaseActivity;
import com.common.module.image.GlideApp;
import com.common.module.retrofit.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ObservFirstActivity extends BaseActivity<ActivityObservFirstBinding> {
    private int stuNormId;
    private int stuId;
    private String stuName;
    private String record;
    /**
     * A raw JSON string of pictures. It is never parsed here, only forwarded unchanged to the next
     * screen.
     */
    private String picListJsonArray;
    private List<DomainBean.DicDomainListEntity> dicDomainList;
    private int selectDomainPosition = -1;
    /**
     * Starts empty, but initView replaces it with the intent's list. getParcelableArrayList
     * returns null when that extra is absent.
     */
    private ArrayList<EvaluationPictureBean> pictureBeanList = new ArrayList<>();
    /**
     * False means the record is shown collapsed. setCollaspe reads this flag and flips it.
     */
    private boolean isShowLines = false;

    @Override
    protected int setContentView() {
        return R.layout.activity_observ_first;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        EventBusUtil.register(this);
        Bundle bundle = getIntent().getExtras();
        stuName = bundle.getString("name");
        record = bundle.getString("record");
        picListJsonArray = bundle.getString("picList");
        stuNormId = bundle.getInt("stuNormId");
        stuId = bundle.getInt("stuId");
        pictureBeanList = bundle.getParcelableArrayList("pictureBeanList");

        mVB.tvName.setText("（观察对象：" + stuName + "）");
    }

    @Override
    protected void initData() {
        if (!record.equals("")) {
            mVB.tvContent.setVisibility(View.VISIBLE);
            mVB.tvContent.setText(record);
            // tvExample gets the same text so its line count can be measured. getLineCount is only
            // meaningful after layout, so the check is posted to run once the view has been laid
            // out.
            mVB.tvExample.setText(record);
            mVB.tvExample.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = mVB.tvExample.getLineCount();
                    // A record shorter than 3 lines with no pictures needs no expand control, for
                    // example a 2-line record with an empty list. Any pictures force the control
                    // visible regardless of line count.
                    if (lineCount < 3) {
                        mVB.relativeExpand.setVisibility(View.GONE);
                    } else {
                        mVB.relativeExpand.setVisibility(View.VISIBLE);
                    }
                    if (pictureBeanList.size() > 0) {
                        mVB.relativeExpand.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // An empty record hides the expand control, unless pictures exist; the next check can
        // still make it visible.
        if (record.equals("")) {
            mVB.relativeExpand.setVisibility(View.GONE);
        }
        // Checked again outside the posted runnable so the control appears immediately when
        // pictures exist, including when the record is empty.
        if (pictureBeanList != null && pictureBeanList.size() > 0) {
            mVB.relativeExpand.setVisibility(View.VISIBLE);
        }
        http();
    }

    private void http() {
        addSubscription(Api.Builder.getToolService().getDicDomainList(), new ApiCallback<BaseModel<DomainBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<DomainBean> domainBeanBaseModel) {
                if (domainBeanBaseModel.getReturncode() == 0) {
                    dicDomainList = domainBeanBaseModel.getResult().getDicDomainList();
                    if (dicDomainList == null) {
                        return;
                    }
                    // Every selection flag is cleared before the adapter sees the list, so no
                    // domain starts highlighted, matching selectDomainPosition at -1.
                    for (int i = 0; i < dicDomainList.size(); i++) {
                        DomainBean.DicDomainListEntity dicDomainListEntity = dicDomainList.get(i);
                        dicDomainListEntity.setDirSelect(false);
                    }

                    EvaLuationDomainAdapter adapter = new EvaLuationDomainAdapter(ObservFirstActivity.this, dicDomainList);
                    // canScrollVertically returns false, so the RecyclerView never scrolls by
                    // itself and shows its rows at their laid-out height.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(ObservFirstActivity.this, LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    mVB.recyclerView.setLayoutManager(layoutManager);
                    mVB.recyclerView.setAdapter(adapter);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(CountEvent event) {
        if (event.tag == 45) {  //领域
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
            case R.id.relative_expand:
                setCollaspe();
                break;
            case R.id.tv_next:
                setNext();
                break;
        }
    }

    private void setCollaspe() {
        // Collapsing hides the picture row. Slot visibilities set while expanded are kept and
        // reused on the next expand.
        if (isShowLines) {   //收起为2行
            isShowLines = false;
            mVB.tvContent.setEllipsize(TextUtils.TruncateAt.END);
            mVB.tvContent.setLines(2);
            mVB.ivExpand.setBackground(getResources().getDrawable(R.drawable.ic_observ_collase));
            mVB.linearLayout.setVisibility(View.GONE);
            mVB.linearLayout.setVisibility(View.GONE);
        } else {
            isShowLines = true;
            // Removing the ellipsis and calling setSingleLine(false) lifts the two-line maximum
            // set by setLines(2), so the full record shows.
            mVB.tvContent.setEllipsize(null);
            mVB.tvContent.setSingleLine(false);
            mVB.ivExpand.setBackground(getResources().getDrawable(R.drawable.ic_observ_expand));
            if (pictureBeanList.size() > 0) {
                mVB.linearLayout.setVisibility(View.VISIBLE);
                // Each size makes that many slots visible and loads them. This method never hides
                // a slot, and a list of more than 3 pictures shows the row without loading any
                // slot.
                if (pictureBeanList.size() == 1) {
                    mVB.relative1.setVisibility(View.VISIBLE);
                    GlideApp.with(this).load(pictureBeanList.get(0).getPicUrl()).into(mVB.iamge1);
                }
                if (pictureBeanList.size() == 2) {
                    mVB.relative1.setVisibility(View.VISIBLE);
                    mVB.relative2.setVisibility(View.VISIBLE);
                    GlideApp.with(this).load(pictureBeanList.get(0).getPicUrl()).into(mVB.iamge1);
                    GlideApp.with(this).load(pictureBeanList.get(1).getPicUrl()).into(mVB.iamge2);
                }
                if (pictureBeanList.size() == 3) {
                    mVB.relative1.setVisibility(View.VISIBLE);
                    mVB.relative2.setVisibility(View.VISIBLE);
                    mVB.relative3.setVisibility(View.VISIBLE);
                    GlideApp.with(this).load(pictureBeanList.get(0).getPicUrl()).into(mVB.iamge1);
                    GlideApp.with(this).load(pictureBeanList.get(1).getPicUrl()).into(mVB.iamge2);
                    GlideApp.with(this).load(pictureBeanList.get(2).getPicUrl()).into(mVB.iamge3);
                }
            } else {
                mVB.linearLayout.setVisibility(View.GONE);
            }

        }
    }

    private void setNext() {
        // A domain must be chosen first. The position indexes the dicDomainList from the latest
        // response.
        if (selectDomainPosition != -1) {
            DomainBean.DicDomainListEntity dicDomainListEntity = dicDomainList.get(selectDomainPosition);
            Intent intent = new Intent(ObservFirstActivity.this, ObservSecondActivity.class);
            Bundle bundle = new Bundle();
            // The domain entity travels as Serializable and the pictures as a Parcelable list. The
            // next screen must read every value with these same keys.
            bundle.putSerializable("dicDomainListEntity", dicDomainListEntity);
            bundle.putString("name", stuName);
            bundle.putString("record", record);
            bundle.putInt("stuNormId", stuNormId);
            bundle.putInt("stuId", stuId);
            bundle.putString("picList", picListJsonArray);
            bundle.putInt("dicDomainId", dicDomainListEntity.getDicDomainId()); //领域id
            bundle.putParcelableArrayList("pictureBeanList", pictureBeanList);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            CommonDialogSpecialIntance.createDialog(this, getResources().getString(R.string.dialog_title), getResources().getString(R.string.evaluation_select_domaint_1));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops tag-45 events from reaching a destroyed activity.
        EventBusUtil.unregister(this);
    }
}
