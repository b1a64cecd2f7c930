// Stand-in for the Baidu map SDK's MapView: a FrameLayout that draws no map. On creation it holds
// four plain children in this order: map surface, logo, zoom controls, scale.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {

    private final BaiduMap map;
    private final View zoomControls;
    private final TextView scaleControl;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View surface = new View(context);
        View logo = new View(context);
        zoomControls = new View(context);
        scaleControl = new TextView(context);
        addView(surface, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(logo, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
        addView(zoomControls, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        addView(scaleControl, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void setScaleControlPosition(Point point) {
        scaleControl.setX(point.x);
        scaleControl.setY(point.y);
    }

    public void showScaleControl(boolean show) {
        scaleControl.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // There is no renderer to resume, pause or release.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
