package com.solneto.charginghubu1;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.solneto.xbqsdk.util.PermissionUtilsKt;

/**
 * One listener class serves two views of a map screen. The action code fixed at construction
 * decides what a click does.
 */
public final class MainActivityClickListener implements View.OnClickListener {
    public final int action;
    public final MapHost activity;

    public MainActivityClickListener(MapHost activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The rationale string is shown with the permission request, and the
                // LocationPermissionGranted callback runs once both location permissions are held.
                PermissionUtilsKt.ensurePermission((Activity) this.activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        "定位权限： 在地图中显示当前位置", new LocationPermissionGranted(this.activity));
                return;
            // Every action other than 0 toggles the map type, so a new action code needs its own
            // case above this one.
            default:
                this.activity.getMap2dBridge().toggleMapType();
                return;
        }
    }
}
