package cn.melrovel.teacherapp.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.event.model.CountEvent;
import cn.melrovel.teacherapp.model.PictureBean;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Photo albums: the class albums and the unrecognised card, unbinding an album, one photo's info and its deletion. */
@RunWith(RobolectricTestRunner.class)
public class PhotoAlbumFlowTest {

    @Before
    public void signIn() {
        AppFlow.server();
        AppFlow.signIn();
    }

    private static JsonObject photo(int id) {
        return AppFlow.server().store().byId("photos", id);
    }

    @Test
    public void classAlbumsAndUnbindingOne() {
        PhotoMainActivity main = Robolectric.buildActivity(PhotoMainActivity.class).setup().get();
        RecyclerView classes = main.findViewById(R.id.recycle_photo_new_main);
        // Classes 11 (children 1 and 2) and 21 (child 4) have related photos; photos 5 and 6 are unrecognised.
        AppFlow.waitUntil(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 2);
        AppFlow.waitUntil(() -> main.findViewById(R.id.card_view_unidentified).getVisibility() == View.VISIBLE);

        // What the album's delete confirmation posts: unbinding child 4's album.
        EventBusUtil.postSticky(new CountEvent(110, 4));
        AppFlow.waitUntil(() -> classes.getAdapter().getItemCount() == 1);
        assertEquals(0, photo(4).get("stuId").getAsInt());
    }

    private static PictureBean picture(int id) {
        JsonObject p = photo(id);
        PictureBean b = new PictureBean();
        b.setPicId(id);
        b.setPicUrl(p.get("picUrl").getAsString());
        b.setTime(p.get("time").getAsLong());
        return b;
    }

    @Test
    public void onePhotosInfoAndDeletingIt() {
        ArrayList<PictureBean> album = new ArrayList<>();
        album.add(picture(1));
        album.add(picture(2));
        PhotoMainActivity main = Robolectric.buildActivity(PhotoMainActivity.class).setup().get();
        PhotoItemPreActivity.startActivity(main, true, album.get(0).getPicUrl(), "2019年09月09日", 1, album);
        Intent intent = shadowOf(main).getNextStartedActivity();
        PhotoItemPreActivity pre = Robolectric.buildActivity(PhotoItemPreActivity.class, intent).setup().get();
        View pager = pre.findViewById(R.id.view_pager);
        AppFlow.waitUntil(() -> pager.findViewById(R.id.tv_msg) != null
                && ((TextView) pager.findViewById(R.id.tv_msg)).getText().length() > 0);
        assertEquals("张小明：户外活动", ((TextView) pager.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("2019年09月09日", ((TextView) pre.findViewById(R.id.tv_title)).getText().toString());

        // Tapping the picture opens the large preview.
        pager.findViewById(R.id.iv_photo).performClick();
        Intent large = shadowOf(pre).getNextStartedActivity();
        assertEquals(LargeImagePrviewActivity.class.getName(), large.getComponent().getClassName());

        pre.findViewById(R.id.relative_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.common_tv_dialog_submit).performClick();
        AppFlow.waitUntil(pre::isFinishing);
        assertNull(photo(1));
    }
}
