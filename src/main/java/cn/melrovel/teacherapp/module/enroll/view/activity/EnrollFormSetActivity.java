/*
 * Lets the user sort enrollment form fields, named by a string array resource, into a required
 * list and an optional list. The result is stored as "1"/"0" flags on a form settings bean held by
 * a singleton manager. The from_type extra picks the manager (1 for group-buy, 2 for bargain) and
 * also tints the save label. initData loads any saved bean into the two lists, or puts every field
 * name in the optional list, then binds each list to its own RecyclerView adapter. Tapping a row
 * moves that name to the other list, and saving builds a new bean from both lists, hands it to the
 * chosen manager and closes the screen.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.view.BaseMVPActivity;
import cn.melrovel.teacherapp.databinding.EnrollActivityFormSetBinding;
import cn.melrovel.teacherapp.module.enroll.inf.FormSet;
import cn.melrovel.teacherapp.module.enroll.manager.BargainSetDataManager;
import cn.melrovel.teacherapp.module.enroll.manager.GroupBuySetDataManager;
import cn.melrovel.teacherapp.module.enroll.model.EnrollFormSetBean;
import cn.melrovel.teacherapp.module.enroll.presenter.FormSetPresenter;
import cn.melrovel.teacherapp.module.enroll.view.adapter.EnrollFormSetNotRequiredAdapter;
import cn.melrovel.teacherapp.module.enroll.view.adapter.EnrollFormSetRequiredAdapter;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class EnrollFormSetActivity extends BaseMVPActivity<FormSetPresenter, EnrollActivityFormSetBinding> implements FormSet.View, BaseQuickAdapter.OnItemClickListener {

    private EnrollFormSetNotRequiredAdapter notRequiredAdapter;
    private EnrollFormSetRequiredAdapter requiredAdapter;
    /**
     * These two lists are handed to the adapters in initData; onItemClick edits them in place and
     * then calls the adapters' notify methods to redraw only the affected rows.
     */
    private ArrayList<String> notRequiredFieldList = new ArrayList<>();
    private ArrayList<String> requriedFieldList = new ArrayList<>();
    private EnrollFormSetBean formSetBean;
    private String[] fieldNames;
    /**
     * Each flag is set while a row is being moved out of its list and cleared at the end, so a
     * click arriving during a move on the same list is ignored.
     */
    private boolean requiredProcessing;
    private boolean notRequiredProcessing;
    /**
     * Stays 1 only when no extras bundle arrives at all.
     */
    private int fromType = 1;


    /**
     * The value travels under the key "from_type", which getBundleExtras reads back; the bottom_in
     * entry animation pairs with bottom_out in finish.
     */
    public static void start(@NonNull Activity activity, int fromType) {
        Intent intent = new Intent(activity, EnrollFormSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("from_type", fromType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.anim_default);
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_activity_form_set;
    }

    @Override
    protected FormSetPresenter getPresenter() {
        return new FormSetPresenter();
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // If the bundle lacks from_type, getInt yields 0, which matches neither branch in
        // initData, getSavedData or saveInfo, so no manager is read or written.
        if (extras != null)
            fromType = extras.getInt("from_type");
    }

    @Override
    protected void initData() {
        super.initData();

        if (fromType == 1)
            mVB.tvSave.setTextColor(getResources().getColor(R.color.green_3FCC79));
        else if (fromType == 2)
            mVB.tvSave.setTextColor(getResources().getColor(R.color.orange_FE7B3E));

        fieldNames = getResources().getStringArray(R.array.enroll_form_set_filed_name_list);


        // Must run after fieldNames is loaded, because getSavedData looks up names by index in
        // that array.
        getSavedData();
        // Both lists are still empty only when no saved bean was found, so every field starts as
        // optional, in resource order.
        if (requriedFieldList.size() == 0 && notRequiredFieldList.size() == 0)
            for (int i = 0; i < fieldNames.length; i++)
                notRequiredFieldList.add(fieldNames[i]);

        notRequiredAdapter = new EnrollFormSetNotRequiredAdapter();
        requiredAdapter = new EnrollFormSetRequiredAdapter();
        mVB.rvNotRequiredFields.setLayoutManager(new LinearLayoutManager(this));
        mVB.rvRequiredFields.setLayoutManager(new LinearLayoutManager(this));
        mVB.rvNotRequiredFields.setAdapter(notRequiredAdapter);
        mVB.rvRequiredFields.setAdapter(requiredAdapter);

        notRequiredAdapter.setNewData(notRequiredFieldList);
        requiredAdapter.setNewData(requriedFieldList);
        // The divider shows only while at least one required field exists; onItemClick repeats
        // this check after every move.
        mVB.viewPhoneLine.setVisibility(requriedFieldList.size() > 0 ? View.VISIBLE : View.GONE);

        notRequiredAdapter.setOnItemClickListener(this);
        requiredAdapter.setOnItemClickListener(this);
    }


    @Override
    public void click(View v) {
        super.click(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                saveInfo();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0) return;
        if (adapter instanceof EnrollFormSetNotRequiredAdapter) {
            if (notRequiredProcessing) return;
            notRequiredProcessing = true;
            if (position < 0) return;
            // The moved name is appended, so its row index is the new size minus one: with 2
            // required fields, the list grows to 3 and row 2 is inserted.
            requriedFieldList.add(notRequiredFieldList.get(position));
            requiredAdapter.notifyItemRangeInserted(requriedFieldList.size() - 1, 1);
            if (position < 0) return;
            // The position is still valid here, because the insert above changed the other list.
            notRequiredFieldList.remove(position);
            notRequiredAdapter.notifyItemRangeRemoved(position, 1);
            if (requriedFieldList.size() > 0)
                mVB.viewPhoneLine.setVisibility(View.VISIBLE);
            else
                mVB.viewPhoneLine.setVisibility(View.GONE);
            notRequiredProcessing = false;
        } else if (adapter instanceof EnrollFormSetRequiredAdapter) {
            if (requiredProcessing) return;
            requiredProcessing = true;
            if (position < 0) return;
            // Names moved back are put at index 0, so they appear at the top of the optional list
            // rather than in resource order.
            notRequiredFieldList.add(0, requriedFieldList.get(position));
            notRequiredAdapter.notifyItemRangeInserted(0, 1);
            if (position < 0) return;
            requriedFieldList.remove(position);
            requiredAdapter.notifyItemRangeRemoved(position, 1);
            if (requriedFieldList.size() > 0)
                mVB.viewPhoneLine.setVisibility(View.VISIBLE);
            else
                mVB.viewPhoneLine.setVisibility(View.GONE);
            requiredProcessing = false;
        }
    }

    // value "1" marks the field as required, "0" as optional
    private void setFormSetBean(EnrollFormSetBean enrollFormSetBean, String fieldName, String value) {
        // Fields are matched by display name against fieldNames; for example, a name equal to
        // fieldNames[3] with value "1" sets the contact address to "1". A name matching no entry
        // leaves the bean unchanged.
        if (fieldName.equals(fieldNames[0]))
            enrollFormSetBean.setStudentBirthday(value);
        if (fieldName.equals(fieldNames[1]))
            enrollFormSetBean.setPatriarchName(value);
        if (fieldName.equals(fieldNames[2]))
            enrollFormSetBean.setRelation(value);
        if (fieldName.equals(fieldNames[3]))
            enrollFormSetBean.setContactAddress(value);
        if (fieldName.equals(fieldNames[4]))
            enrollFormSetBean.setCommunityName(value);
    }

    private void getSavedData() {
        if (fromType == 1)
            formSetBean = GroupBuySetDataManager.getInstance().getFormSetBean();
        else if (fromType == 2)
            formSetBean = BargainSetDataManager.getInstance().getFormSetBean();

        // A null or empty bean leaves both lists empty, which triggers the all-optional default in
        // initData.
        if (ObjectUtils.isEmpty(formSetBean))
            return;
        // Only an exact "1" counts as required; any other string puts the field in the optional
        // list.
        if (formSetBean.getStudentBirthday().equals("1"))
            requriedFieldList.add(fieldNames[0]);
        else
            notRequiredFieldList.add(fieldNames[0]);

        if (formSetBean.getPatriarchName().equals("1"))
            requriedFieldList.add(fieldNames[1]);
        else
            notRequiredFieldList.add(fieldNames[1]);

        if (formSetBean.getRelation().equals("1"))
            requriedFieldList.add(fieldNames[2]);
        else
            notRequiredFieldList.add(fieldNames[2]);

        if (formSetBean.getContactAddress().equals("1"))
            requriedFieldList.add(fieldNames[3]);
        else
            notRequiredFieldList.add(fieldNames[3]);

        if (formSetBean.getCommunityName().equals("1"))
            requriedFieldList.add(fieldNames[4]);
        else
            notRequiredFieldList.add(fieldNames[4]);

    }

    private void saveInfo() {
        // A fresh bean is filled from both lists, so every matched field gets an explicit value.
        // For example, required [fieldNames[3]] gives the contact address "1" and each other
        // matched field "0".
        EnrollFormSetBean enrollFormSetBean = new EnrollFormSetBean();
        if (requriedFieldList.size() > 0)
            for (int i = 0; i < requriedFieldList.size(); i++)
                setFormSetBean(enrollFormSetBean, requriedFieldList.get(i), "1");

        if (notRequiredFieldList.size() > 0)
            for (int i = 0; i < notRequiredFieldList.size(); i++)
                setFormSetBean(enrollFormSetBean, notRequiredFieldList.get(i), "0");

        // With any fromType other than 1 or 2, nothing is stored, but the screen still closes.
        if (fromType == 2)
            BargainSetDataManager.getInstance().setFormSetBean(enrollFormSetBean);
        else if (fromType == 1)
            GroupBuySetDataManager.getInstance().setFormSetBean(enrollFormSetBean);

        finish();
    }


    @Override
    public void finish() {
        super.finish();
        // The bottom_out exit animation mirrors the bottom_in animation used in start, and it also
        // applies when the back icon or save closes the screen.
        overridePendingTransition(R.anim.anim_default, R.anim.bottom_out);
    }
}
