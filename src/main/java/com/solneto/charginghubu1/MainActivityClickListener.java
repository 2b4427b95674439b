package com.solneto.charginghubu1;

import android.view.View;

import com.solneto.xbqpanoramanobaidu.PermissionRequester;

/**
 * One listener class serves two views. The action code fixed at construction decides what a click
 * does.
 */
public final class MainActivityClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = MainActivity.NO_FLAGS;
                MainActivity mainActivity = this.activity;
                // The rationale string is shown with the permission request, and the
                // MainActivity$initEvents$1$1$1 callback receives the result.
                PermissionRequester.request(mainActivity, "定位权限： 在地图中显示当前位置", new MainActivity$initEvents$1$1$1(mainActivity));
                return;
            // Every action other than 0 toggles the map type, so a new action code needs its own
            // case above this one.
            default:
                int i2 = MainActivity.NO_FLAGS;
                this.activity.getMap2dBridge().toggleMapType();
                return;
        }
    }
}
