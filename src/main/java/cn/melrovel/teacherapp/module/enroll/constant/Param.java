/*
 * Collects the key strings that the enroll module uses for its parameters, plus small sets of int
 * codes for list item kinds, the activity kind and the actions in the more menu. All members of an
 * interface are implicitly public static final. Because these values are compile-time constants,
 * each class that reads one copies the value in, so changing a value means rebuilding those
 * classes.
 */
package cn.melrovel.teacherapp.module.enroll.constant;

public interface Param {
    /**
     *         from_type	1 表示团购参数 2 表示砍价参数
     *         activityTitle	活动标题
     *         order	排序字段
     *         pageIndex
     *         productOriginalPrice	商品原价
     *         productImgUrl	商品展示图片地址
     *         contactPhone	联系方式
     *         contactAddress	联系地址
     *         longitude	经度
     *         latitude	纬度
     *         productName	商品名字
     *         pageSize	每页显示多少条数据
     *         address 详细地址
     *         communityName 小区名称
     *         distanceScope 距离多远内
     *         area 选择的是哪里
     *         coverUrl 封面地址
     */
    String COVER_URL = "coverUrl";
    /**
     * Its values are the codes in FromType below: 1 for group buy and 2 for bargain. The key is
     * snake case, unlike most keys here, so keep the literal exactly as written.
     */
    String FROM_TYPE = "from_type";
    String ACTIVITY_TITLE = "activityTitle";
    String ORDER = "order";
    String PAGE_INDEX = "pageIndex";
    String PAGE_SIZE = "pageSize";
    /**
     * This literal is all lower case, not camel case like the keys around it.
     */
    String LOGIN_TOKEN = "logintoken";
    String PRODUCT_NAME = "productName";
    String PRODUCT_ORIGINAL_PRICE = "productOriginalPrice";
    String PRODUCT_IMG_URL = "productImgUrl";
    String START_TIME = "startTime";
    String ADDRESS = "address";
    String CONTACT_ADDRESS = "contactAddress";
    String LONGITUDE = "longitude";
    String LATITUDE = "latitude";
    String COMMUNITY_NAME = "communityName";
    String DISTANCE_SCOPE = "distanceScope";
    String AREA = "area";
    String CONTACT_PHONE = "contactPhone";
    String STUDENT_BIRTHDAY = "studentBirthday";
    String PATRIARCH_NAME = "patriarchName";
    String RELATION = "relation";
    String CAMPUS_NAME = "campusName";
    String PRODUCT_RETAIN_PRICE = "productRetainPrice";
    String BARGAINING_TIMES = "bargainingTimes";

    String ACTIVITY_ID = "activityId";
    String ID = "id";
    String DEMO_ID = "demoId";

    String SHOW_OTHER_GROUP = "showOtherGroup";
    String GROUPS_PERSON_NUM = "groupsPersonNum";
    String POSTER_ID = "posterId";

    /**
     * Consecutive codes from 0 to 4, one for each item kind.
     */
    interface ItemType {
        int ITEM_TYPE_DETAIL = 0;
        int ITEM_TYPE_EDIT = 1;
        int ITEM_TYPE_USER = 2;
        int ITEM_TYPE_SHARE = 3;
        int ITEM_TYPE_MORE = 4;
    }

    interface FromType {
        int GROUP_BUY = 1;
        int BARGAIN = 2;
    }

    /**
     * The six codes run from 0 to 5 with no gaps. Each one pairs an activity kind (group buy or
     * bargain) with an action: list, unlist or delete.
     */
    interface MoreTagType{
        //团购上架
        int ITEM_TYPE_ASSEMBLE_UP = 0;
        //团购下架
        int ITEM_TYPE_ASSEMBLE_DOWN = 1;
        //砍价上架
        int ITEM_TYPE_BARGAIN_UP = 2;
        //砍价下架
        int ITEM_TYPE_BARGAIN_DOWN = 3;

        //团购删除
        int ITEM_TYPE_ASSEMBLE_DELETE = 4;
        //砍价删除
        int ITEM_TYPE_BARGIAN_DELETE = 5;

    }

    String FORM_SETTINGS = "formSettings";
    String SOURCE = "source";
    String DESCRIPTION = "description";
    String IMG_LIST = "imgList";
    String IMAGES = "images";
    /**
     * Snake case, like FROM_TYPE, rather than camel case.
     */
    String GROUP_BUY_RULE = "group_buy_rule";
    String END_TIME = "endTime";
    String ORDER_NUMBER = "orderNumber";
    String SALE_PRICE = "salePrice";
    String GROUP_HEAD_PRICE = "groupHeadPrice";

}
