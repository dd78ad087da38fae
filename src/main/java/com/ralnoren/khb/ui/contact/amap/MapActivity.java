/*
 * Shows a 2D AMap centred on the device's location with one marker for the user's own position.
 * Tapping a marker opens an info window built from the locally stored user profile, and its button
 * enters that user's conference. On Android M and above, onCreate first runs the EasyPermissions
 * coarse-location check before initAmapView; on older versions it goes straight to initAmapView.
 * initAmapView gets the map and hands it to initLocal, which sets up location updates and the
 * built-in controls. mAmap and mSelfMarker are shared between this setup and the listeners, and
 * the lifecycle overrides pass each event on to the MapView.
 */
package com.ralnoren.khb.ui.contact.amap;

import android.Manifest;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MapActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Bound by ButterKnife.bind in onCreate; the map view needs the activity's onCreate, onResume,
     * onPause, onSaveInstanceState and onDestroy events, which the overrides below pass on.
     */
    @BindView(R.id.map)
    MapView mMapView;
    private AMap mAmap;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Null until the first location callback adds the marker; after that the same marker is only
     * moved.
     */
    private Marker mSelfMarker;
    private static final int num = 123;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        // Runtime permission requests exist only from API 23; below that, location permission is
        // granted at install and the map is set up directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initPermissions();
        } else {
            initAmapView();
        }
        mMapView.onCreate(savedInstanceState);

    }

    /**
     * EasyPermissions calls this method again once every permission requested with code num is
     * granted, and it then takes the hasPermissions branch.
     */
    @AfterPermissionGranted(num)
    private void initPermissions() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtils.e("already_have_permission");
            // Already have permission, do the thing
            initAmapView();
        } else {
            // Do not have permissions, request them now
            ToastUtils.showShort(mContext, getString(R.string.need_get_map_permission));
            LogUtils.e("not_have permission");

            // The result of this request reaches onRequestPermissionsResult, which passes it to
            // EasyPermissions.
            EasyPermissions.requestPermissions(this, getString(R.string.request_permissions),
                    num, perms);
        }
    }


    /**
     * Without passing these results on, EasyPermissions would never call onPermissionsGranted or
     * onPermissionsDenied, or run the annotated method.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted
        initAmapView();
    }

    /**
     * On denial no map setup runs, so mAmap stays null and no location listener is registered.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    private void initAmapView() {
        mAmap = mMapView.getMap();
        initLocal(mAmap);
        // Returning true marks the click as handled, so the window is opened only by the explicit
        // showInfoWindow call below.
        mAmap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                LogUtils.e(marker.getTitle() + "--" + marker.getId());
                marker.showInfoWindow();

                return true;
            }
        });
        // Because getInfoWindow returns a full view, the map uses it as the whole window and
        // getInfoContents, which returns null, is not used.
        mAmap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(final Marker marker) {
                LogUtils.e(marker.getId());
                // A new view is inflated each time a window opens, and its content comes from the
                // stored user profile rather than from the clicked marker, so every marker shows
                // the same data.
                View view = LayoutInflater.from(mContext).inflate(R.layout.pop_window_map_click, null);
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                TextView tvGid = (TextView) view.findViewById(R.id.tv_gid);
                CircleImageView cvHeader = (CircleImageView) view.findViewById(R.id.cv_header);
                Button button = (Button) view.findViewById(R.id.btn_join_conf);
                final UserInfoBean userInfo = SpUtils.getUserInfo(mContext);
                Glide.with(mContext)
                        .load(userInfo.getFace())
                        .apply(RequestOptions.placeholderOf(R.mipmap.icon_header))
                        .into(cvHeader);
                tvName.setText(userInfo.getNickname());
                tvGid.setText(userInfo.getSelf_conf());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        marker.hideInfoWindow();
                        // The window is hidden before entering the conference; Long.parseLong
                        // throws NumberFormatException if self_conf is empty or not numeric.
                        KhbAgentManager.getInstance().enterConf(mContext, Long.parseLong(userInfo.getSelf_conf()), userInfo.getNormal_password());

                    }
                });

                return view;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
    }

    private void initLocal(final AMap mAmap) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // Hiding the built-in location dot leaves the marker added in onMyLocationChange as the
        // only position indicator.
        myLocationStyle.showMyLocation(false);
        mAmap.setMyLocationStyle(myLocationStyle);
        // Enabling my-location starts the updates that reach onMyLocationChange below.
        mAmap.setMyLocationEnabled(true);
        mAmap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                LatLng latLng = new LatLng(latitude, longitude);
                // The first location callback adds the marker; later ones move it to the new position.
                if (mSelfMarker == null) {
                    // The title "userSelf" is what the marker click handler logs before the id.
                    mSelfMarker = mAmap.addMarker(new MarkerOptions().position(latLng).title("userSelf"));
                } else {
                    mSelfMarker.setPosition(latLng);
                }
                // CameraPosition(target, zoom 15, tilt 30, bearing 0): every fix recentres the map
                // at zoom 15, so a manual pan or zoom is undone on the next update.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15f, 30, 0));
                mAmap.moveCamera(cameraUpdate);
            }
        });

        UiSettings uiSettings = mAmap.getUiSettings();
        initAmapUI(uiSettings);

    }

    private void initAmapUI(UiSettings uiSettings) {
        uiSettings.setMyLocationButtonEnabled(true);//设置定位按钮
        uiSettings.setZoomControlsEnabled(true);//缩放按钮
        uiSettings.setScaleControlsEnabled(true);//比例尺
        uiSettings.setZoomInByScreenCenter(true); //以屏幕中心为中心点放大地图
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view's resources once the activity is destroyed.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view writes its own state into the same bundle that onCreate later passes to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }


}
