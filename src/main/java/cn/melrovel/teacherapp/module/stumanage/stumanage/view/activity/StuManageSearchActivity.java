/*
 * Searches students by name and shows the matches in a list. Each text change in the search box
 * installs an editor-action listener. When the keyboard's search action fires, that listener sends
 * the current text as "stuName" to the search service and swaps a new adapter into the recycler.
 * An empty result clears the list and shows a no-result dialog. Cancel and clear buttons reach
 * click through the data-bound activity reference set in initView.
 */
package cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.StuManageActivitySearchBinding;
import cn.melrovel.teacherapp.model.StudentBean;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.adapter.StuManageSearchAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StuManageSearchActivity extends BaseActivity<StuManageActivitySearchBinding> {

    public static void mStartActivity(@NonNull Context context) {
        Intent intent = new Intent(context, StuManageSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Binding this activity lets the layout send the cancel and clear buttons to click.
        mVB.setActivity(this);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void setListener() {
        mVB.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(final Editable text) {
                // A fresh listener replaces the previous one on every text change. Until the user
                // has typed at least once, pressing search does nothing.
                mVB.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            Map<String, Object> params = new HashMap<>();
                            // text is the live Editable of the field, so the query uses whatever
                            // the box holds when search is pressed.
                            params.put("stuName", text.toString());
                            addSubscription(Api.Builder.getStudentListService().getSearchList(params), new ApiCallback<BaseModel<StudentBean>>(mContext) {

                                @Override
                                public void onSuccess(BaseModel<StudentBean> baseModel) {
                                    // A non-zero return code leaves the current results on screen
                                    // unchanged.
                                    if (baseModel.getReturncode() == 0) {
                                        List<StudentBean.StuListBean> searchList = baseModel.getResult().getStuList();
                                        //搜索结果
                                        if (searchList.size() > 0) {
                                            // Each search builds a new adapter and layout manager,
                                            // so old results are replaced, not appended.
                                            StuManageSearchAdapter adapter = new StuManageSearchAdapter(StuManageSearchActivity.this, searchList);
                                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(StuManageSearchActivity.this);
                                            mVB.recycler.setLayoutManager(linearLayoutManager);
                                            mVB.recycler.setAdapter(adapter);
                                        } else {
                                            //无搜索结果
                                            List<StudentBean.StuListBean> list = new ArrayList<>();
                                            StuManageSearchAdapter adapter = new StuManageSearchAdapter(StuManageSearchActivity.this, list);
                                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(StuManageSearchActivity.this);
                                            mVB.recycler.setLayoutManager(linearLayoutManager);
                                            mVB.recycler.setAdapter(adapter);
                                            CommonDialogSpecialIntance.createDialog(StuManageSearchActivity.this,
                                                    getResources().getString(R.string.dialog_title)
                                                    , getResources().getString(R.string.adress_book_search_result));
                                        }
                                    }
                                }
                            });
                        }
                        // Returning false leaves the search action unconsumed, so the keyboard's
                        // default handling still runs.
                        return false;
                    }
                });
            }
        });
    }


    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.relative_delete:
                // Clearing the text also triggers afterTextChanged, which installs a new search
                // listener for the empty box.
                mVB.etSearch.setText("");
                break;
        }
    }


    @Override
    protected int setContentView() {
        return R.layout.stu_manage_activity_search;
    }
}
