package cn.melrovel.teacherapp.adapter;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.HomePageBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Horizontal strip of the home page's recommended modules (topic lists, question lists, topics):
 * one card per module with its title. HomeFragment opens a module on a tap.
 */
public class HomeRecommendQuestionAdapter extends BaseQuickAdapter<HomePageBean.FourModulesBean, BaseViewHolder> {

    /**
     * Card backgrounds, taken in turn.
     */
    private static final int[] BACKGROUNDS = {
            R.drawable.bg_home_module_1,
            R.drawable.bg_home_module_2,
            R.drawable.bg_home_module_3,
            R.drawable.bg_home_module_4
    };

    public HomeRecommendQuestionAdapter() {
        super(R.layout.item_home_recommend_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.FourModulesBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        int index = Math.max(0, getData().indexOf(item));
        helper.getView(R.id.ll_module).setBackgroundResource(BACKGROUNDS[index % BACKGROUNDS.length]);
    }
}
