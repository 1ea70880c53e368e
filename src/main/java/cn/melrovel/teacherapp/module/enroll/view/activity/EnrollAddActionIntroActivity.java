/*
 * Edits an activity introduction of up to 10000 characters of text plus up to nine pictures, for
 * the group-buy or bargain setup chosen by from_type. getSavedData loads the stored
 * EnrollActionIntroBean from the matching singleton manager into the text field and
 * selectedPicList. refreshPics mirrors that list into adapterModels, which the grid adapter shows
 * with a trailing add tile. Picking appends to selectedPicList and deleting rebuilds it from the
 * adapter's list. Saving either stores the text with an empty image list or hands the local paths
 * to the presenter, and uploadPicsFinish writes a new bean to the manager and closes.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.view.BaseMVPActivity;
import cn.melrovel.teacherapp.databinding.EnrollActivityAddActionIntroBinding;
import cn.melrovel.teacherapp.module.enroll.inf.AddActionIntroSet;
import cn.melrovel.teacherapp.module.enroll.manager.BargainSetDataManager;
import cn.melrovel.teacherapp.module.enroll.manager.GroupBuySetDataManager;
import cn.melrovel.teacherapp.module.enroll.model.EnrollActionIntroBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollItemPicBean;
import cn.melrovel.teacherapp.module.enroll.presenter.AddActionIntroPresenter;
import cn.melrovel.teacherapp.module.enroll.view.adapter.EnrollAddPicAdapter;
import cn.melrovel.teacherapp.ui.my.PreviewMultiImageActivity;

import com.blankj.utilcode.util.ObjectUtils;
import com.common.module.image.selector.ImageSelectorHelper;
import com.common.module.utils.ToastUtil;
import com.zhihu.matisse.Matisse;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置活动介绍页
 */
public class EnrollAddActionIntroActivity extends BaseMVPActivity<AddActionIntroPresenter, EnrollActivityAddActionIntroBinding> implements AddActionIntroSet.View {
    private static final int REQUEST_CODE_CHOOSE_PIC = 0x02;
    /**
     * Caps the total; each picker launch asks for nine minus the count already chosen, e.g. 6
     * after three pictures.
     */
    private static final int IMAGE_MAX_COUNT = 9;//图片最多九张
    /**
     * Paths or URLs of the chosen pictures in display order; adapterModels is always rebuilt from
     * this list.
     */
    private ArrayList<String> selectedPicList = new ArrayList<>();
    private EnrollAddPicAdapter adapter;
    /**
     * The same items as selectedPicList plus an optional add tile, handed to the adapter as its
     * data.
     */
    private ArrayList<EnrollItemPicBean> adapterModels = new ArrayList<>();
    private EnrollActionIntroBean actionIntroBean;
    /**
     * Stays 1 (group-buy) when the page starts without extras; 2 means bargain.
     */
    private int fromType = 1;//标记拼团设置页面还是砍价设置页面

    public static void start(@NonNull Activity activity, int fromType) {
        Intent intent = new Intent(activity, EnrollAddActionIntroActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("from_type", fromType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.anim_default);
    }

    @Override
    protected AddActionIntroPresenter getPresenter() {
        return new AddActionIntroPresenter(this);
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        adapter = new EnrollAddPicAdapter(adapterModels);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mVB.recyclerView.setLayoutManager(layoutManager);
        mVB.recyclerView.setAdapter(adapter);
        adapter.setOnPicClickListener(listener);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (null != extras) {
            fromType = extras.getInt("from_type");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (fromType == 1) {
            mVB.tvSave.setTextColor(getResources().getColor(R.color.green_3FCC79));
        } else if (fromType == 2) {
            mVB.tvSave.setTextColor(getResources().getColor(R.color.orange_FE7B3E));
            changeCursorColor(mVB.etActionIntro);
        }
        // Fills the field and grid from whatever the manager already holds, so reopening the page
        // shows earlier input.
        getSavedData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mVB.etActionIntro.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The positions are read after the edit, so for typing or pasting they mark the
                // end of the newly inserted text.
                selectionStart = mVB.etActionIntro.getSelectionStart();
                selectionEnd = mVB.etActionIntro.getSelectionEnd();
                try {
                    if (mVB.etActionIntro.getText().toString().length() > 10000) {
                        // Removes the overflow just before the cursor. For example, length 10005
                        // with the cursor at 20 gives deleteStart 15; deleting 15..20 leaves 10000
                        // characters. max keeps the start at 0 when the overflow is longer than
                        // the text before the cursor.
                        int deleteStart = Math.max(0, selectionStart - (s.length() - 10000));
                        s.delete(deleteStart, selectionEnd);
                        int tempSelection = deleteStart;
                        // setText re-enters this watcher, and each pass removes text, so the
                        // passes stop once the length is within 10000.
                        mVB.etActionIntro.setText(s);
                        mVB.etActionIntro.setSelection(tempSelection);
                        ToastUtil.showToast(getString(R.string.enroll_action_intro_max_length_warn));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void click(View v) {
        super.click(v);
        switch (v.getId()) {
            case R.id.fl_add_pic://添加图片
                hideInputMethod();
                // The remaining slot count bounds the picker so the total cannot pass nine.
                ImageSelectorHelper.startWithCamera(this, IMAGE_MAX_COUNT - selectedPicList.size(), REQUEST_CODE_CHOOSE_PIC);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Text is required: a blank or whitespace-only introduction shows a warning and
                // nothing is saved, even when pictures are chosen.
                if (TextUtils.isEmpty(mVB.etActionIntro.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.enroll_please_input_action_intro));
                } else if (TextUtils.isEmpty(mVB.etActionIntro.getText().toString().trim())
                    && (null == selectedPicList || selectedPicList.size() == 0)) {
                    finish();
                } else {
                    // Without pictures, the bean is stored directly with an empty image list; with
                    // pictures, the local paths go to the presenter's upload step.
                    if (null == selectedPicList || selectedPicList.size() == 0) {
                        uploadPicsFinish(new ArrayList<>());
                        finish();
                    } else {
                        mPresenter.prepareUploadPics(selectedPicList);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the list unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_CHOOSE_PIC) {
                List<String> strings = Matisse.obtainPathResult(data);
                // New paths are appended after existing ones, so earlier picks keep their
                // positions.
                selectedPicList.addAll(strings);
                refreshPics(selectedPicList);
            }
        }
    }

    private void getSavedData() {
        if (fromType == 1) {
            actionIntroBean = GroupBuySetDataManager.getInstance().getActionIntroBean();
        } else if (fromType == 2) {
            actionIntroBean = BargainSetDataManager.getInstance().getActionIntroBean();
        }
        // Text and pictures are restored separately, so a stored bean holding only one of them
        // fills just that part.
        if (!ObjectUtils.isEmpty(actionIntroBean)) {
            //填充内容
            if (!TextUtils.isEmpty(actionIntroBean.getDescription())) {
                mVB.etActionIntro.setText(actionIntroBean.getDescription());
                mVB.etActionIntro.setSelection(actionIntroBean.getDescription().length());
            }
            //填充图片
            if (null != actionIntroBean.getImgList() && actionIntroBean.getImgList().size() > 0) {
                // Replaces rather than appends, so the stored list becomes the whole selection.
                selectedPicList.clear();
                selectedPicList.addAll(actionIntroBean.getImgList());
            }
        }
        if (null != selectedPicList && selectedPicList.size() > 0) {
            refreshPics(selectedPicList);
        }
    }

    public void refreshPics(ArrayList<String> pics) {
        adapterModels.clear();
        for (int i = 0; i < pics.size(); i++) {
            EnrollItemPicBean bean = new EnrollItemPicBean();
            // Mark 0 is a real picture; mark 1 below is the add tile with an empty URL, appended
            // only while fewer than nine pictures exist. For example, 3 pictures give 4 grid items
            // and 9 give 9.
            bean.setMark(0);
            bean.setPicUrl(pics.get(i));
            adapterModels.add(bean);
        }
        if (pics.size() < IMAGE_MAX_COUNT) {
            EnrollItemPicBean bean = new EnrollItemPicBean();
            bean.setMark(1);
            bean.setPicUrl("");
            adapterModels.add(bean);
        }
        // Once the grid has pictures it carries its own add tile, so the standalone add button is
        // hidden; this method only hides it.
        if (pics.size() > 0) {
            mVB.flAddPic.setVisibility(View.GONE);
        }
        adapter.setData(adapterModels);
    }

    @Override
    public void uploadPicsFinish(ArrayList<String> remoteImgList) {
        // A fresh bean replaces the stored one, so the saved image list is exactly remoteImgList
        // and the text is read at this moment.
        EnrollActionIntroBean actionIntroBean = new EnrollActionIntroBean();
        actionIntroBean.setDescription(mVB.etActionIntro.getText().toString());
        actionIntroBean.setImgList(remoteImgList);
        if (fromType == 2) {
            BargainSetDataManager.getInstance().setActionIntroBean(actionIntroBean);
        } else if (fromType == 1) {
            GroupBuySetDataManager.getInstance().setActionIntroBean(actionIntroBean);
        }
        finish();
    }

    private void hideInputMethod() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Asks to hide only when the service exists, input is active and some view has focus; the
        // window token comes from the intro field.
        if (null != inputMethodManager && inputMethodManager.isActive() && null != getCurrentFocus()) {
            inputMethodManager.hideSoftInputFromWindow(mVB.etActionIntro.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_default, R.anim.bottom_out);
    }

    /**
     * Sets the orange cursor through TextView's private mCursorDrawableRes; any reflection failure
     * is dropped and the default cursor remains.
     */
    private void changeCursorColor(EditText et) {
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(et, R.drawable.cursor_orange);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_activity_add_action_intro;
    }

    private EnrollAddPicAdapter.OnPicClickListener listener = new EnrollAddPicAdapter.OnPicClickListener() {
        @Override
        public void onItemPicClick(int position) {
            // The add tile sits right after the last picture, so its position equals the picture
            // count. With 3 pictures, position 3 opens the picker for 6 more, and positions 0..2
            // open the preview at that index.
            if (selectedPicList.size() < IMAGE_MAX_COUNT && position == selectedPicList.size()) {
                ImageSelectorHelper.startWithCamera(EnrollAddActionIntroActivity.this, IMAGE_MAX_COUNT - selectedPicList.size(), REQUEST_CODE_CHOOSE_PIC);
            } else {
                PreviewMultiImageActivity.start(EnrollAddActionIntroActivity.this, selectedPicList, position, false, false, false);
            }
        }

        @Override
        public void onAddPicClick() {
            ImageSelectorHelper.startWithCamera(EnrollAddActionIntroActivity.this, IMAGE_MAX_COUNT - selectedPicList.size(), REQUEST_CODE_CHOOSE_PIC);
        }

        @Override
        public void onDeleteClick(ArrayList<EnrollItemPicBean> list) {
            // Rebuilds the selection from the adapter's list after a removal, keeping only mark 0
            // entries to skip the add tile, so later slot counts and saves use the reduced list.
            selectedPicList.clear();
            for (EnrollItemPicBean bean : list) {
                if (bean.getMark() == 0) {
                    selectedPicList.add(bean.getPicUrl());
                }
            }
        }
    };
}
