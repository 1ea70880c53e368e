/*
 * Shows the same record and picture header as the later observation screens, lists the norms of
 * the chosen domain, and passes the teacher's pick on to ObservThirdActivity. initView reads the
 * extras and registers with EventBus; unregistration in onDestroy is its counterpart. initData
 * builds the header and the list. A selection is not read from the list itself: it arrives as a
 * CountEvent with tag 46, which stores a row index. setNext uses that index to fetch the norm and
 * forwards every received extra, plus that norm and its dicNormId, to ObservThirdActivity.
 */
package cn.melrovel.teacherapp.ui.evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.EvaLuationIndexAdapter;
import cn.melrovel.teacherapp.databinding.ActivityObservSecondBinding;
import cn.melrovel.teacherapp.event.model.CountEvent;
import cn.melrovel.teacherapp.model.DomainBean;
import cn.melrovel.teacherapp.model.EvaluationPictureBean;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import com.common.module.base.BaseActivity;
import com.common.module.image.GlideApp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ObservSecondActivity extends BaseActivity<ActivityObservSecondBinding> {

    /**
     * Read as a Serializable extra; its norm list both fills the adapter and is indexed by
     * selectDomainPosition in setNext.
     */
    private DomainBean.DicDomainListEntity dicDomainListEntity;
    private String stuName;
    private String record;
    private int dicDomainId;

    /**
     * Kept as the raw string extra and passed on unchanged, next to the parsed pictureBeanList.
     */
    private String picListJsonArray;
    private int stuNormId;

    // 根据领域选择的指标数据列表中index，表示选择那条指标
    private int selectDomainPosition = -1;
    private ArrayList<EvaluationPictureBean> pictureBeanList = new ArrayList<>();
    /**
     * False means collapsed; setCollaspe flips it on each tap of the toggle.
     */
    private boolean isShowLines = false; //是否展开内容
    /**
     * Not shown on this screen; only passed on to the next one.
     */
    private int stuId;

    @Override
    protected void initView() {
        mVB.setActivity(this);
        // Registered before any selection event can arrive, so an index sent while this screen is
        // open is received.
        EventBusUtil.register(this);
        Bundle bundle = getIntent().getExtras();
        dicDomainListEntity = (DomainBean.DicDomainListEntity) bundle.getSerializable("dicDomainListEntity");
        stuName = bundle.getString("name");
        stuId = bundle.getInt("stuId");
        record = bundle.getString("record");
        picListJsonArray = bundle.getString("picList");
        stuNormId = bundle.getInt("stuNormId");
        dicDomainId = bundle.getInt("dicDomainId");
        // Replaces the empty default list with the extras list, which is also passed on in
        // setNext.
        pictureBeanList = bundle.getParcelableArrayList("pictureBeanList");
        mVB.tvName.setText("（观察对象：" + stuName + "）");
    }

    @Override
    protected void initData() {
        if (!record.equals("")) {
            mVB.tvContent.setVisibility(View.VISIBLE);
            mVB.tvContent.setText(record);
            mVB.tvExample.setText(record);
            // Posting defers the check until after layout, because a TextView reports a line count
            // of 0 before it has been laid out.
            mVB.tvExample.post(new Runnable() {
                @Override
                public void run() {
                    // A two-line record hides the toggle; three or more lines show it.
                    if (mVB.tvExample.getLineCount() < 3) {
                        mVB.relativeExpand.setVisibility(View.GONE);
                    } else {
                        mVB.relativeExpand.setVisibility(View.VISIBLE);
                    }
                    // Pictures keep the toggle visible even for a short record, because they only
                    // appear in the expanded state.
                    if (pictureBeanList.size() > 0) {
                        mVB.relativeExpand.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // With an empty record nothing is posted, so these checks alone decide: the toggle shows
        // only if there are pictures.
        if (record.equals("")) {
            mVB.relativeExpand.setVisibility(View.GONE);
        }
        if (pictureBeanList != null && pictureBeanList.size() > 0) {
            mVB.relativeExpand.setVisibility(View.VISIBLE);
        }
        // Runs after the header is set up and fills the norm list.
        setDataList();
    }

    private void setDataList() {
        List<DomainBean.DicDomainListEntity.DicNormListEntity> mData = dicDomainListEntity.getDicNormList();
        // A null norm list leaves the RecyclerView without an adapter, so no rows appear.
        if (mData != null) {
            EvaLuationIndexAdapter adapter = new EvaLuationIndexAdapter(this,mData);
            // Vertical scrolling is turned off for this manager, so the list does not scroll on
            // its own.
            LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mVB.recyclerView.setLayoutManager(manager);
            mVB.recyclerView.setAdapter(adapter);
        }
    }

    // 接受选择领域数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(CountEvent event) {
        // Only tag 46 is handled; count is taken as a row index, and each new event overwrites the
        // previous one, so the last pick wins.
        if (event.tag == 46) {
            selectDomainPosition = event.count;
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void click(View v) {
        // The back, next and expand views are the only ids handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.tv_next:
                setNext();
                break;
            case R.id.relative_expand:
                setCollaspe();
                break;
        }
    }

    /**
     * Toggles between the collapsed and expanded display and keeps isShowLines in step.
     */
    private void setCollaspe() {
        if (isShowLines) {
            isShowLines = false;
            mVB.tvContent.setEllipsize(TextUtils.TruncateAt.END);
            // Collapsed state: two lines ending in an ellipsis, with the picture row hidden.
            mVB.tvContent.setLines(2);
            mVB.ivExpand.setBackground(getResources().getDrawable(R.drawable.ic_observ_expand));
            mVB.linearLayout.setVisibility(View.GONE);
            mVB.linearLayout.setVisibility(View.GONE);
        } else {
            isShowLines = true;
            mVB.tvContent.setEllipsize(null);
            // Expanded state: no ellipsis and no single-line limit, so the whole record wraps.
            mVB.tvContent.setSingleLine(false);
            mVB.ivExpand.setBackground(getResources().getDrawable(R.drawable.ic_observ_collase));
            // Picture slots are filled only when the list holds exactly one, two or three
            // pictures, each slot taking the picture at the same index.
            if (pictureBeanList.size() > 0) {
                mVB.linearLayout.setVisibility(View.VISIBLE);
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
        // -1 is the initial value and means no norm has been picked yet.
        if (selectDomainPosition != -1) {
            // For example, an event with count 2 selects the third entry of the domain's norm
            // list.
            DomainBean.DicDomainListEntity.DicNormListEntity entity =  dicDomainListEntity.getDicNormList().get(selectDomainPosition);
            Intent intent = new Intent(ObservSecondActivity.this,ObservThirdActivity.class);
            Bundle bundle  = new Bundle();
            bundle.putSerializable("dicNormListEntity",entity);
            bundle.putString("name",stuName);
            bundle.putString("record",record);
            bundle.putInt("stuNormId",stuNormId);
            bundle.putString("picList",picListJsonArray);
            bundle.putInt("dicDomainId",dicDomainId);
            bundle.putInt("stuId",stuId);
            // dicNormId comes from the chosen entity, while the other ids are forwarded as they
            // were received.
            bundle.putInt("dicNormId",entity.getDicNormId());
            bundle.putParcelableArrayList("pictureBeanList",pictureBeanList);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            // Without a pick, a dialog asks the teacher to choose first and no screen is opened.
            CommonDialogSpecialIntance.createDialog(this, getResources().getString(R.string.dialog_title),
                    getResources().getString(R.string.evaluation_select_domaint_2));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initView, so events stop reaching a
        // destroyed screen.
        EventBusUtil.unregister(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_observ_second;
    }
}
