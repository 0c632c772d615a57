/*
 * Checks whether each of three map apps is installed, and opens a driving route in one of them.
 * Each open method builds that app's URI scheme and sends a VIEW intent pinned to its package. All
 * three share one rule: a start latitude of exactly 0 leaves out the origin, so the app plans from
 * the device's own position. Callers should check the matching installed method first, because a
 * pinned intent with no app to receive it makes startActivity throw.
 */
package com.melmemex.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.melmemex.app.service.MyApplication;

/**
 * Hands a route to an installed map app (AMap, Baidu, Tencent). A start of 0, 0 means "from here".
 */
public class MapUtil {
    /**
     * A package counts as installed when getPackageInfo finds it; a NameNotFoundException means it
     * is absent.
     */
    private static boolean installed(String pkg) {
        try {
            MyApplication.getInstance().getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isGdMapInstalled() {
        return installed("com.autonavi.minimap");
    }

    public static boolean isBaiduMapInstalled() {
        return installed("com.baidu.BaiduMap");
    }

    public static boolean isTencentMapInstalled() {
        return installed("com.tencent.map");
    }

    private static void open(Context context, String uri, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Pinning the package keeps the route URI from going to any other app that handles the
        // same scheme.
        intent.setPackage(pkg);
        context.startActivity(intent);
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // Only slat is tested, so slat 0 with slon 116.4 still produces no origin parameters.
        String from = slat == 0 ? "" : "&slat=" + slat + "&slon=" + slon + "&sname=" + sname;
        open(context, "amapuri://route/plan/?sourceApplication=app" + from + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + dname + "&dev=0&t=0", "com.autonavi.minimap");
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        String from = slat == 0 ? "" : "origin=latlng:" + slat + "," + slon + "|name:" + sname + "&";
        // coord_type tells the app that both points are gcj02 coordinates.
        open(context, "baidumap://map/direction?" + from + "destination=latlng:" + dlat + "," + dlon + "|name:" + dname + "&coord_type=gcj02&mode=driving", "com.baidu.BaiduMap");
    }

    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        String from = slat == 0 ? "" : "&from=" + sname + "&fromcoord=" + slat + "," + slon;
        open(context, "qqmap://map/routeplan?type=drive" + from + "&to=" + dname + "&tocoord=" + dlat + "," + dlon + "&referer=app", "com.tencent.map");
    }
}
