/*
 * Walks the multi-screen setup of enrollment activities as a teacher does it. A template preview,
 * or an existing activity's id, leads to the basic-info screen and then to the bargain or
 * group-buy setup screen, whose sub-screens (name, rule, intro, form, shown groups) each save and
 * finish. The draft is kept in the BargainSetDataManager and GroupBuySetDataManager singletons,
 * which all these screens share, so it is cleared after every test. Helpers reach binding fields
 * that have no id by reflection, hand picker and map results back to the calling screen, and tap
 * the share sheet. A release is checked in the replacement's store, and a refused input by its
 * toast and by nothing being saved or sent.
 */
package cn.melrovel.teacherapp.module.enroll;

import static cn.melrovel.teacherapp.AppFlow.next;
import static cn.melrovel.teacherapp.AppFlow.row;
import static cn.melrovel.teacherapp.AppFlow.text;
import static cn.melrovel.teacherapp.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.manager.BargainSetDataManager;
import cn.melrovel.teacherapp.module.enroll.manager.GroupBuySetDataManager;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollActiveNameSetActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollAddActionIntroActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainPreviewActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainRuleSetActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainSetActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBasicInfoSetActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollFormSetActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollGroupBuyPreviewActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollGroupBuyRuleSetActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollGroupBuySetActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollGroupBuyShowGroupSetActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.GardenLocationActivity;
import cn.melrovel.teacherapp.module.main.view.fragment.ShareFragment;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.google.gson.JsonObject;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Setting up bargain and group-buy activities, from a template or an existing one. */
@RunWith(RobolectricTestRunner.class)
public class EnrollActivitySetUpTest {

    /**
     * Runs before every test: the backend replacement is touched before signing in, as every
     * release and upload goes to it as teacher 1001.
     */
    @Before
    public void signIn() {
        AppFlow.server();
        AppFlow.signIn();
    }

    /**
     * The two draft managers are singletons and outlive any screen, so a draft left by one test
     * would prefill the next test's screens; clearing both after each test keeps the tests apart.
     */
    @After
    public void dropDrafts() {
        BargainSetDataManager.getInstance().clear();
        GroupBuySetDataManager.getInstance().clear();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** An EditText of the screen's binding that its layout gives no id. */
    static EditText field(Activity a, String name) {
        // Walks up from the screen's class to the first class that declares mVB, reads that
        // binding object, then reads the binding's public field of the given name; a reflective
        // failure becomes an AssertionError carrying its cause, so the test fails there.
        try {
            Class<?> c = a.getClass();
            while (c != null && !hasField(c, "mVB")) c = c.getSuperclass();
            java.lang.reflect.Field f = c.getDeclaredField("mVB");
            f.setAccessible(true);
            Object vb = f.get(a);
            return (EditText) vb.getClass().getField(name).get(vb);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Only the class's own declared fields are checked, which is why field asks each superclass in
     * turn.
     */
    private static boolean hasField(Class<?> c, String name) {
        for (java.lang.reflect.Field f : c.getDeclaredFields()) if (f.getName().equals(name)) return true;
        return false;
    }

    /** A picture on the device, as the picker hands its path back. */
    static String picture(String name) throws Exception {
        // Writes a picture file into the app's cache directory through AppFlow.picture and returns
        // its absolute path, the form in which the picker's result carries a selection.
        return AppFlow.picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), 8).getAbsolutePath();
    }

    /** Taps the view that opens the picture picker and hands back one picture. */
    static void pick(Activity a, int id, String path) {
        click(a, id);
        // The tap must have started the picker for a result; that same request is answered with
        // RESULT_OK and a one-path list under the picker's selection-path extra, the way the
        // picker returns its choice.
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), r.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
    }

    /** The basic-info screen's map: the place list answers with one place, which is confirmed. */
    static void pickPlaceOnMap(EnrollBasicInfoSetActivity basic) {
        // Coarse location is granted up front, so the map tap leads to the location screen without
        // stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        click(basic, R.id.iv_goto_map);
        AppFlow.settle();
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(basic).getNextStartedActivityForResult();
        assertEquals(GardenLocationActivity.class.getName(), r.intent.getComponent().getClassName());
        // The map screen is built from the very intent the basic-info screen started, so its
        // extras and request reach it unchanged.
        GardenLocationActivity map = Robolectric.buildActivity(GardenLocationActivity.class, r.intent).setup().get();
        // One place with coordinates, street, province, city and district; the three region names
        // later make the detail's area through enroll_area_format, and the street fills the detail
        // address.
        PoiItem place = new PoiItem("B0001", new LatLonPoint(39.9087, 116.3975), "阳光幼儿园", "长安街1号");
        place.setProvinceName("北京市");
        place.setCityName("北京市");
        place.setAdName("东城区");
        ArrayList<PoiItem> pois = new ArrayList<>();
        pois.add(place);
        // The place-search callback is called directly with a one-page result holding that single
        // place, so the address list fills without any search over the network.
        map.onPoiSearched(PoiResult.createPagedResult(null, null, null, null, 20, 1, pois), 1000);
        // Tapping the first row picks the place and the title bar's confirm finishes the map with
        // a result; that result code and intent are then handed to the basic-info screen, as on
        // return from a started activity.
        row((RecyclerView) map.findViewById(R.id.rv_address), 0).performClick();
        click(map, R.id.tv_right);
        assertTrue(map.isFinishing());
        shadowOf(basic).receiveResult(r.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    /** Taps WeChat friends on the share sheet that a release opened. */
    static void shareToFriends(AppCompatActivity a) {
        // The share sheet only appears once the release has answered, so the test polls for a
        // ShareFragment among the support fragments before tapping the friends row in its dialog.
        AppFlow.waitUntil(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareFragment));
        ShareFragment share = (ShareFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareFragment).findFirst().get();
        share.mDialog.findViewById(R.id.ll_share_wx_friend).performClick();
    }

    /**
     * A calendar at the current time moved by the given days; the rule screens get day(1) as
     * start, so every activity begins tomorrow and ends after it.
     */
    private static Calendar day(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, plusDays);
        return c;
    }

    /**
     * From template 102's preview to a released bargain: every setup screen is filled, two
     * pictures are uploaded, and the stored activity, its forward count and the template's create
     * count are then checked.
     */
    @Test
    public void aBargainFromATemplateIsReleased() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EnrollBargainPreviewActivity.start(host, "102");
        EnrollBargainPreviewActivity preview = next(host, EnrollBargainPreviewActivity.class);
        AppFlow.waitUntil(() -> text(preview, R.id.tv_title).equals("美术体验课砍价"));
        click(preview, R.id.tv_release);

        // The preview's release button opens the basic-info screen; after the map pick its next
        // step leads to the bargain setup screen.
        EnrollBasicInfoSetActivity basic = next(preview, EnrollBasicInfoSetActivity.class);
        type(basic, R.id.et_garden_name, "阳光幼儿园");
        pickPlaceOnMap(basic);
        assertEquals("长安街1号", text(basic, R.id.et_detail_address));
        type(basic, R.id.et_contact_phone, "01066660000");
        type(basic, R.id.et_distance_scope, "5");
        click(basic, R.id.tv_next_step);

        EnrollBargainSetActivity set = next(basic, EnrollBargainSetActivity.class);
        // Each edit icon opens one sub-screen; its save button finishes it only when the input
        // passes its checks, which isFinishing confirms.
        click(set, R.id.iv_edit_title);
        EnrollActiveNameSetActivity name = next(set, EnrollActiveNameSetActivity.class);
        type(name, R.id.et_title, "寒假美术课砍价");
        click(name, R.id.tv_right);
        assertTrue(name.isFinishing());

        click(set, R.id.iv_edit_active);
        EnrollBargainRuleSetActivity rule = next(set, EnrollBargainRuleSetActivity.class);
        type(rule, R.id.et_product_name, "美术课");
        // The prices and the bargain count have no view id, so they are set through the binding; a
        // floor of 199 under 600 and 8 bargains pass the checks the later rule test shows failing.
        field(rule, "etProductPrice").setText("600");
        field(rule, "etProductFloorPrice").setText("199");
        field(rule, "etBargainTime").setText("8");
        // The date picker's callback is called directly with a date and the row it was opened for,
        // which tells start from end: start tomorrow, end fifteen days out.
        rule.onTimeSelect(day(1).getTime(), rule.findViewById(R.id.rl_active_start_time));
        rule.onTimeSelect(day(15).getTime(), rule.findViewById(R.id.rl_active_end_time));
        click(rule, R.id.tv_right);
        assertTrue(rule.isFinishing());

        click(set, R.id.iv_edit_desc);
        EnrollAddActionIntroActivity intro = next(set, EnrollAddActionIntroActivity.class);
        type(intro, R.id.et_action_intro, "十次课，含画材。");
        click(intro, R.id.tv_save);
        assertTrue(intro.isFinishing());

        click(set, R.id.iv_edit_user_form);
        EnrollFormSetActivity form = next(set, EnrollFormSetActivity.class);
        // The first optional field (the child's birthday) becomes required.
        RecyclerView optional = form.findViewById(R.id.rv_not_required_fields);
        assertEquals("学生生日", text(row(optional, 0), R.id.tv_field_name));
        row(optional, 0).performClick();
        click(form, R.id.tv_save);
        assertTrue(form.isFinishing());

        // Each pick starts an upload, and the wait on the draft's url means it has finished before
        // release; the stored cover url then points at the replacement on this machine.
        pick(set, R.id.iv_cover, picture("cover.jpg"));
        AppFlow.waitUntil(() -> BargainSetDataManager.getInstance().getCoverUrl() != null);
        pick(set, R.id.fl_product_cover, picture("product.jpg"));
        AppFlow.waitUntil(() -> BargainSetDataManager.getInstance().getProductCoverUrl() != null);

        // The store's size is read before the release, so exactly one new activity is looked for.
        int before = AppFlow.server().store().table("enrollActivities").size();
        click(set, R.id.tv_release);
        AppFlow.waitUntil(() -> AppFlow.server().store().table("enrollActivities").size() == before + 1);
        AppFlow.waitUntil(() -> set.getString(R.string.enroll_active_create_success).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject a = AppFlow.server().store().find("enrollActivities", "activityTitle", "寒假美术课砍价");
        // The share sheet opens for the new activity; sharing it counts a forward.
        shareToFriends(set);
        AppFlow.waitUntil(() -> a.get("forwardNum").getAsInt() == 1);
        // A bargain is stored as type 2; its start is a day away, so it is status 1, not started
        // yet.
        assertEquals(2, a.get("type").getAsInt());
        assertEquals(1, a.get("activityStatus").getAsInt());
        assertEquals(1001, a.get("teacherId").getAsInt());
        JsonObject d = a.getAsJsonObject("detail");
        assertEquals(set.getString(R.string.enroll_area_format, "北京市", "北京市", "东城区"), d.get("area").getAsString());
        assertEquals("199", d.get("productRetainPrice").getAsString());
        assertEquals("8", d.get("bargainingTimes").getAsString());
        // demoId ties the new activity to template 102, whose create count is then read from the
        // store as 4.
        assertEquals(102, d.get("demoId").getAsInt());
        assertEquals("1", d.getAsJsonObject("studentProperties").get("studentBirthday").getAsString());
        assertEquals("0", d.getAsJsonObject("studentProperties").get("relation").getAsString());
        assertTrue(d.get("coverUrl").getAsString().startsWith("http://127.0.0.1:")); // uploaded to the replacement on this machine
        assertEquals(4, AppFlow.server().store().find("enrollTemplates", "demoId", 102).get("createNum").getAsInt());
    }

    /**
     * Template 101 becomes a released group buy: 800 for the head and 900 for members, within
     * 1200, and a group of 3, all inside the limits the later rule test checks.
     */
    @Test
    public void aGroupBuyFromATemplateIsReleased() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EnrollGroupBuyPreviewActivity.start(host, "101");
        EnrollGroupBuyPreviewActivity preview = next(host, EnrollGroupBuyPreviewActivity.class);
        AppFlow.waitUntil(() -> text(preview, R.id.tv_title).equals("暑期托管班拼团"));
        click(preview, R.id.tv_release);

        EnrollBasicInfoSetActivity basic = next(preview, EnrollBasicInfoSetActivity.class);
        type(basic, R.id.et_garden_name, "阳光幼儿园");
        pickPlaceOnMap(basic);
        type(basic, R.id.et_contact_phone, "01066660000");
        type(basic, R.id.et_distance_scope, "3");
        click(basic, R.id.tv_next_step);

        EnrollGroupBuySetActivity set = next(basic, EnrollGroupBuySetActivity.class);
        click(set, R.id.iv_edit_title);
        EnrollActiveNameSetActivity name = next(set, EnrollActiveNameSetActivity.class);
        type(name, R.id.et_title, "暑期托管三人团");
        click(name, R.id.tv_right);

        click(set, R.id.iv_edit_active);
        EnrollGroupBuyRuleSetActivity rule = next(set, EnrollGroupBuyRuleSetActivity.class);
        type(rule, R.id.et_product_name, "暑期托管班");
        field(rule, "etProductPrice").setText("1200");
        field(rule, "etProductHeadPrice").setText("800");
        field(rule, "etProductMembersPrice").setText("900");
        field(rule, "etPersonNum").setText("3");
        rule.onTimeSelect(day(1).getTime(), rule.findViewById(R.id.rl_active_start_time));
        rule.onTimeSelect(day(30).getTime(), rule.findViewById(R.id.rl_active_end_time));
        click(rule, R.id.tv_right);
        assertTrue(rule.isFinishing());

        click(set, R.id.iv_edit_show_groups);
        EnrollGroupBuyShowGroupSetActivity show = next(set, EnrollGroupBuyShowGroupSetActivity.class);
        ((android.widget.CompoundButton) show.findViewById(R.id.btn_switch)).setChecked(false);
        click(show, R.id.tv_right);

        click(set, R.id.iv_edit_user_form);
        EnrollFormSetActivity form = next(set, EnrollFormSetActivity.class);
        // The form is saved unchanged, so the birthday stays optional and is stored as "0".
        click(form, R.id.tv_save);

        pick(set, R.id.iv_cover, picture("group.jpg"));
        AppFlow.waitUntil(() -> GroupBuySetDataManager.getInstance().getCoverUrl() != null);

        click(set, R.id.tv_release);
        AppFlow.waitUntil(() -> AppFlow.server().store().find("enrollActivities", "activityTitle", "暑期托管三人团") != null);
        JsonObject a = AppFlow.server().store().find("enrollActivities", "activityTitle", "暑期托管三人团");
        assertEquals(1, a.get("type").getAsInt());
        shareToFriends(set);
        AppFlow.waitUntil(() -> a.get("forwardNum").getAsInt() == 1);
        JsonObject d = a.getAsJsonObject("detail");
        assertEquals("800", d.get("groupHeadPrice").getAsString());
        assertEquals("900", d.get("salePrice").getAsString());
        assertEquals("3", d.get("groupsPersonNum").getAsString());
        // Hiding the other open groups is sent as 2.
        assertEquals(2, d.get("showOtherGroup").getAsInt());
        assertEquals("0", d.getAsJsonObject("studentProperties").get("studentBirthday").getAsString());
    }

    /**
     * Opens existing activities for editing: the number picks the setup screen (2 the bargain
     * screen, 1 the group-buy screen) and the id loads the stored record, whose fields prefill the
     * screens. Releasing updates that record in place, so the store's size stays the same.
     */
    @Test
    public void editingActivitiesKeepsTheirIds() {
        int before = AppFlow.server().store().table("enrollActivities").size();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EnrollBasicInfoSetActivity.start(host, 2, "101");
        EnrollBasicInfoSetActivity basic = next(host, EnrollBasicInfoSetActivity.class);
        AppFlow.waitUntil(() -> text(basic, R.id.et_garden_name).equals("阳光幼儿园"));
        assertEquals("阳光路8号", text(basic, R.id.et_detail_address));
        type(basic, R.id.et_contact_phone, "01099990000");
        click(basic, R.id.tv_next_step);
        EnrollBargainSetActivity set = next(basic, EnrollBargainSetActivity.class);
        assertEquals("秋季舞蹈课砍价", text(set, R.id.tv_active_title));
        click(set, R.id.tv_release);
        // Once released, the basic-info screen closes itself.
        AppFlow.waitUntil(basic::isFinishing);
        // The changed phone is stored, and the untouched floor price 200 is kept from the loaded
        // record.
        assertEquals("01099990000", detail(101).get("contactPhone").getAsString());
        assertEquals("200", detail(101).get("productRetainPrice").getAsString());

        // Activity 102 is opened the same way but as a group buy; only its title changes, and its
        // head price 600 survives the release.
        EnrollBasicInfoSetActivity.start(host, 1, "102");
        EnrollBasicInfoSetActivity basic2 = next(host, EnrollBasicInfoSetActivity.class);
        AppFlow.waitUntil(() -> text(basic2, R.id.et_garden_name).equals("阳光幼儿园"));
        click(basic2, R.id.tv_next_step);
        EnrollGroupBuySetActivity set2 = next(basic2, EnrollGroupBuySetActivity.class);
        click(set2, R.id.iv_edit_title);
        EnrollActiveNameSetActivity name = next(set2, EnrollActiveNameSetActivity.class);
        type(name, R.id.et_title, "秋季英语课三人团");
        click(name, R.id.tv_right);
        click(set2, R.id.tv_release);
        AppFlow.waitUntil(() -> "秋季英语课三人团".equals(AppFlow.server().store().byId("enrollActivities", 102).get("activityTitle").getAsString()));
        assertEquals("600", detail(102).get("groupHeadPrice").getAsString());
        assertEquals(before, AppFlow.server().store().table("enrollActivities").size());
    }

    /**
     * Reads the stored detail object of the activity with the given id from the replacement's
     * store.
     */
    private static JsonObject detail(int id) {
        return AppFlow.server().store().byId("enrollActivities", id).getAsJsonObject("detail");
    }

    @Test
    public void releasingWithoutATitleIsRefusedByTheScreen() {
        // A cover url is put in the draft before the screen opens; with no title, release shows
        // the title hint and stores nothing.
        GroupBuySetDataManager.getInstance().setCoverUrl("https://file.upload-cdn.example/a/x.jpg");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EnrollGroupBuySetActivity.start(host);
        EnrollGroupBuySetActivity set = next(host, EnrollGroupBuySetActivity.class);
        int before = AppFlow.server().store().table("enrollActivities").size();
        click(set, R.id.tv_release);
        // settle lets any started request run, so an unchanged store size means nothing was sent.
        AppFlow.settle();
        assertEquals(set.getString(R.string.enroll_please_input_active_title_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppFlow.server().store().table("enrollActivities").size());
    }

    /**
     * A floor equal to the price (300 and 300) is refused, since it must be lower. At 299 the
     * floor passes, but a single bargain is refused because at least two are needed. The screen
     * stays open and no rule reaches the draft.
     */
    @Test
    public void theBargainRuleNeedsAFloorBelowThePriceAndTwoBargains() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EnrollBargainRuleSetActivity.start(host);
        EnrollBargainRuleSetActivity rule = next(host, EnrollBargainRuleSetActivity.class);
        type(rule, R.id.et_product_name, "美术课");
        field(rule, "etProductPrice").setText("300");
        field(rule, "etProductFloorPrice").setText("300");
        field(rule, "etBargainTime").setText("5");
        click(rule, R.id.tv_right);
        assertEquals(rule.getString(R.string.enroll_floor_price_not_expensive_than_price), ShadowToast.getTextOfLatestToast());
        field(rule, "etProductFloorPrice").setText("299");
        field(rule, "etBargainTime").setText("1");
        click(rule, R.id.tv_right);
        assertEquals(rule.getString(R.string.enroll_bargain_times_must_more_two), ShadowToast.getTextOfLatestToast());
        assertTrue(!rule.isFinishing());
        assertTrue(BargainSetDataManager.getInstance().getEargainRuleBean() == null);
    }

    /**
     * Members paying 700 against the head's 800 is refused, since members must not pay less; at
     * 900 that passes, but a group of 11 goes over the limit of 10. No rule reaches the draft.
     */
    @Test
    public void aGroupIsTwoToTenAndMembersPayNoLessThanTheHead() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EnrollGroupBuyRuleSetActivity.start(host);
        EnrollGroupBuyRuleSetActivity rule = next(host, EnrollGroupBuyRuleSetActivity.class);
        type(rule, R.id.et_product_name, "托管班");
        field(rule, "etProductPrice").setText("1000");
        field(rule, "etProductHeadPrice").setText("800");
        field(rule, "etProductMembersPrice").setText("700");
        field(rule, "etPersonNum").setText("3");
        click(rule, R.id.tv_right);
        assertEquals(rule.getString(R.string.enroll_menbers_price_not_cheap_than_head_price), ShadowToast.getTextOfLatestToast());
        field(rule, "etProductMembersPrice").setText("900");
        field(rule, "etPersonNum").setText("11");
        click(rule, R.id.tv_right);
        assertEquals(rule.getString(R.string.enroll_please_input_group_person_max_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(GroupBuySetDataManager.getInstance().getGroupBuyRule() == null);
    }

    /**
     * Opened with an empty template id; the address is typed but no place is picked on the map, so
     * next step toasts the area hint and starts no screen.
     */
    @Test
    public void theBasicInfoNeedsAPlacePickedOnTheMap() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EnrollBasicInfoSetActivity.start(host, 2, "");
        EnrollBasicInfoSetActivity basic = next(host, EnrollBasicInfoSetActivity.class);
        type(basic, R.id.et_garden_name, "阳光幼儿园");
        type(basic, R.id.et_detail_address, "长安街1号");
        type(basic, R.id.et_contact_phone, "01066660000");
        type(basic, R.id.et_distance_scope, "5");
        click(basic, R.id.tv_next_step);
        assertEquals(basic.getString(R.string.enroll_please_input_area), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(basic).getNextStartedActivity() == null);
    }
}
