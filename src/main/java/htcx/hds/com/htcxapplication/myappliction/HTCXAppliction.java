/*
 * Sets up process-wide services once, when the app process starts: the Baidu map SDK and a default
 * EventBus that uses the generated subscriber index, then JPush push messaging.
 */
package htcx.hds.com.htcxapplication.myappliction;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.study.sangerzhong.studyapp.MyEventBusIndex;

import org.greenrobot.eventbus.EventBus;

public class HTCXAppliction extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any screen is created, so the map SDK is ready before a layout holding a
        // MapView, such as the one in Order_detail, is inflated, and the default EventBus is
        // installed before any EventBus.getDefault() call.
        BaiduOrEventBus();
        initJPush();
    }

    /**
     * 地图初始化，和EventBus的初始化
     */
    private void BaiduOrEventBus() {
        //初始化百度地图
        SDKInitializer.initialize(getApplicationContext());
        //EventBus的一些初始化
        EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
    }

    //推送的Log打印和推送的初始化
    private void initJPush(){
        // Debug mode is turned on before init so that init's own logging is printed too.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }
}
