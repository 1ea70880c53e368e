/*
 * Lets the user pick a nearby place on a map and returns it to the caller. After the map view is
 * created, initMap configures the map and registers this activity for position, camera and
 * place-search callbacks. The first usable position fix centres the camera and starts a search.
 * Each finished camera move then searches around the new centre, unless the move came from tapping
 * a row. Search results replace the list with row 0 selected, and the confirm button packs the
 * selected place into the result; the located and movingToPick flags are the state these callbacks
 * share besides the map and adapter.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.EnrollActivityGardenLocationBinding;
import cn.melrovel.teacherapp.module.enroll.view.adapter.EnrollMapSearchResultAdapter;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.module.base.BaseActivity;
import com.common.module.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 园所位置: a map centred on the teacher's position with the places around the map centre listed
 * below it. The picked place goes back to the caller with result code {@link #RESULT_CODE_LOCATION}
 * and the extras longitude, latitude, province, city, district and address.
 */
public class GardenLocationActivity extends BaseActivity<EnrollActivityGardenLocationBinding>
        implements AMap.OnMyLocationChangeListener, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {

    /** The caller (EnrollBasicInfoSetActivity) accepts this result code only. */
    public static final int RESULT_CODE_LOCATION = 100;
    /** Radius in metres of the search around the map centre. */
    private static final int SEARCH_RADIUS = 1000;
    /**
     * Most places requested per search; each search asks for page 0 only, so at most 20 rows are
     * listed.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Null when the map view yields no map; in that case initMap registers no listeners and a row
     * tap does not move the camera.
     */
    private AMap aMap;
    /**
     * Holds the listed places and the selected row index; it is read by the row click,
     * onPoiSearched and confirm.
     */
    private EnrollMapSearchResultAdapter adapter;
    /** True once the map has been centred on the first position fix. */
    private boolean located;
    /** Set while the camera moves because a row was picked, so the list is not searched again. */
    private boolean movingToPick;

    /**
     * requestCode passes through unchanged; the caller recognises a picked place by the result
     * code, not by the request code.
     */
    public static void startDefineActivityForResult(@NonNull Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, GardenLocationActivity.class), requestCode);
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_activity_garden_location;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initMap, so the map view is created before its map is asked for; the later
        // lifecycle callbacks forward to the map view in the same way.
        mVB.mapView.onCreate(savedInstanceState);
        initMap();
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        mVB.titleBar.tvTitle.setText(R.string.enroll_garden_location_title);
        mVB.titleBar.tvRight.setText(R.string.enroll_garden_location_confirm);
        adapter = new EnrollMapSearchResultAdapter();
        mVB.rvAddress.setLayoutManager(new LinearLayoutManager(this));
        mVB.rvAddress.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        // Uses adapter, so initView must have run first. Example: tapping row 3 selects it, raises
        // movingToPick and pans to its point. The camera-finish callback then clears the flag
        // without searching, so row 3 stays listed and selected for confirm.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                adapter.setSelection(position);
                PoiItem item = adapter.getItem(position);
                // A row without a point still becomes selected, but the camera stays put and the
                // flag stays false.
                if (aMap != null && item != null && item.getLatLonPoint() != null) {
                    movingToPick = true;
                    LatLonPoint point = item.getLatLonPoint();
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(point.getLatitude(), point.getLongitude())));
                }
            }
        });
    }

    private void initMap() {
        aMap = mVB.mapView.getMap();
        if (aMap == null) {
            return;
        }
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(style);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Skips null fixes and the exact point 0,0, and after the first accepted fix skips all
        // later ones, so the camera does not follow the user. aMap is non-null here because this
        // listener is registered only after initMap has a map.
        if (located || location == null || (location.getLatitude() == 0 && location.getLongitude() == 0)) {
            return;
        }
        located = true;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        searchAround(latLng);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // A move caused by tapping a row only clears the flag, which keeps the current list and
        // selection.
        if (movingToPick) {
            movingToPick = false;
            return;
        }
        if (cameraPosition != null && cameraPosition.target != null) {
            searchAround(cameraPosition.target);
        }
    }

    /**
     * Looks up the places within {@link #SEARCH_RADIUS} of the given point; the answer comes to
     * {@link #onPoiSearched}.
     */
    public void searchAround(LatLng center) {
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(PAGE_SIZE);
        query.setPageNum(0);
        PoiSearch search = new PoiSearch(this, query);
        // Limits results to a circle of 1000 metres around center.
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(center.latitude, center.longitude), SEARCH_RADIUS));
        search.setOnPoiSearchListener(this);
        search.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        List<PoiItem> pois = new ArrayList<>();
        // A null result, or one with no places, replaces the rows with an empty list.
        if (poiResult != null && poiResult.getPois() != null) {
            pois.addAll(poiResult.getPois());
        }
        // Each new result set starts with row 0 selected, so confirm returns the first place
        // unless the user taps another.
        adapter.setSelection(0);
        adapter.setNewData(pois);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    @Override
    public void click(View v) {
        // The base handler runs first; both back ids close the screen without setting a result.
        super.click(v);
        switch (v.getId()) {
            case R.id.relative_back:
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                confirm();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the selected place. With nothing listed the screen stays open with a prompt.
     */
    private void confirm() {
        // The empty check keeps getItem from being asked for a missing row. Example: with 5 rows
        // and selection 2, the third place is returned.
        PoiItem item = adapter.getData().isEmpty() ? null : adapter.getItem(adapter.getSelection());
        if (item == null || item.getLatLonPoint() == null) {
            ToastUtil.showToast(R.string.enroll_garden_location_none);
            return;
        }
        Intent data = new Intent();
        Bundle extras = new Bundle();
        // The point goes back as two doubles; district comes from the POI's ad name and address
        // from its snippet.
        extras.putDouble("longitude", item.getLatLonPoint().getLongitude());
        extras.putDouble("latitude", item.getLatLonPoint().getLatitude());
        extras.putString("province", item.getProvinceName());
        extras.putString("city", item.getCityName());
        extras.putString("district", item.getAdName());
        extras.putString("address", item.getSnippet());
        data.putExtras(extras);
        // The result is set before finish, so the caller receives RESULT_CODE_LOCATION together
        // with these extras.
        setResult(RESULT_CODE_LOCATION, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVB.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVB.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mVB.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Destroys the map view before the base class tears down.
        mVB.mapView.onDestroy();
        super.onDestroy();
    }
}
