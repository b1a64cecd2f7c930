/*
 * Runs the home screen: a map that follows the device's position, a top bar, and a slide-in side
 * menu that opens the app's other screens. onCreate reads token and id from the launching intent,
 * builds the views, sets up location tracking at a 15-second interval, starts the push SDK and
 * registers a local broadcast receiver. Each location fix passes from the listener through
 * cityHandler into fields, which the use-car button later forwards with token and id to UseCar.
 * The lifecycle callbacks start and stop the map and location client, so they depend on onCreate
 * having built baiduMap and mLocClient first.
 */
package htcx.hds.com.htcxapplication.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.about.About;
import htcx.hds.com.htcxapplication.discount_coupon.Discount_coupon;
import htcx.hds.com.htcxapplication.invite_friends.Invite_friends;
import htcx.hds.com.htcxapplication.my_message.My_message;
import htcx.hds.com.htcxapplication.my_purse.My_purse;
import htcx.hds.com.htcxapplication.my_trip.My_Trip;
import htcx.hds.com.htcxapplication.personal_details.Personal_details;
import htcx.hds.com.htcxapplication.usecar.UseCar;
import htcx.hds.com.htcxapplication.user_guide.Sser_guide;
import htcx.hds.com.htcxapplication.utils.JG.ExampleUtil;
import htcx.hds.com.htcxapplication.utils.Mlog;
import htcx.hds.com.htcxapplication.utils.SysApplication;
import htcx.hds.com.htcxapplication.utils.ToastMessage;
import htcx.hds.com.htcxapplication.utils.evenbus.EventBusUtils;
import htcx.hds.com.htcxapplication.utils.evenbus.MessageEvent;
import htcx.hds.com.htcxapplication.utils.yuanimg.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * EventBus：注册eventbus
     */
    @Override
    protected void onStart() {

        // onCreate has already started the client through updateMapx, so the isStarted check only
        // restarts it after onStop stopped it, without starting it twice on first launch.
        baiduMap.setMyLocationEnabled(true);
        if (!mLocClient.isStarted()) {
            mLocClient.start();
        }
        super.onStart();

        EventBusUtils.register(this);
    }

    LinearLayout home_top_lay,about_lay,discount_coupon_lay,invite_friends_lay,user_guide_lay,my_purse_lay,my_trip;
    LinearLayout lift_menu_img,home_top_right;
    private MapView bmapView;
    private PopupWindow popupWindow;//侧边popwindow
    CircleImageView lift_head_img;
    /**
     * Both come from the launching intent's extras and are null if the caller did not supply them.
     * They are passed on to Personal_details and UseCar.
     */
    private String token, id;
    BaiduMap baiduMap;
    LocationClient mLocClient;
    BitmapDescriptor mCurrentMarker;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * A single listener instance is registered with the location client, so every fix goes through
     * the same object and updates the same activity fields.
     */
    private MyLocationListenner loactionL = new MyLocationListenner();
    /**
     * Set to false on the first fix so the camera is animated to the user's position only once,
     * and later fixes do not pull the map back.
     */
    private boolean isFirstLoc = true;
    /**
     * Compared against Location ordinals in ShowLiftWindos; at its initial 0 it equals
     * LEFT.ordinal(), which selects the left-side animation and display.
     */
    private int from=0;
    /**
     * Stays empty until the first fix reaches cityHandler, then holds the city reported by the
     * location SDK.
     */
    String cityName ="";
    /**
     * Written both by the location listener and by cityHandler; the use-car click reads them at
     * click time, so it always sends the latest fix.
     */
    double lonjing, latiwei;
    TextView useCarGogogo;
    ImageView home_message_img;

    // for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;
    /**
     * The action string that MessageReceiver matches in onReceive; the KEY_ constants are the
     * extra names it reads from the same intent.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main);

        // Runs before any view is built so that token and id are set before any click handler can
        // read them.
        getTokenID();

        // initView must come before updateMapx, because it assigns baiduMap, which updateMapx
        // configures and uses.
        initView();
        updateMapx(baiduMap);
        initJG();
        registerMessageReceiver();

        // Only warns the user; the screen still loads, and the map and location client are set up
        // either way.
        if (!isNetworkAvailable(MainActivity.this)) {
            ToastMessage.ToastMesages(MainActivity.this, "请连接网络");
        }
    }

    /**
     * 极光推送，初始化sdk
     */
    private void initJG() {
        // The SDK is initialised first, then resumePush turns delivery back on in case push was
        // stopped earlier.
        JPushInterface.init(getApplicationContext());
        JPushInterface.resumePush(getApplicationContext());
    }


    //获取tokenid
    private void getTokenID() {
        Intent intent = getIntent();
        token = intent.getStringExtra("token");
        id = intent.getStringExtra("id");
    }

    /**
     * 更新地图
     *
     * @param baiduMap
     */
    private void updateMapx(BaiduMap baiduMap) {
        // The location layer is configured twice. The first call runs while mCurrentMarker is
        // still null, and the second uses the custom marker icon loaded just below.
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        baiduMap
                .setMyLocationConfiguration(new MyLocationConfiguration(
                        mCurrentMode, true, mCurrentMarker));

        mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_openmap_focuse_mark);
        baiduMap
                .setMyLocationConfiguration(new MyLocationConfiguration(
                        mCurrentMode, true, mCurrentMarker));
        baiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(loactionL);
        LocationClientOption option = new LocationClientOption();
        // Address lookup is enabled so each fix carries a city name, which the listener forwards
        // as "cityname". GPS is on and coordinates come back in bd09ll.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // 定位间隔15000ms
        option.setScanSpan(15000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * Time of the last back press that showed the exit hint. Because it starts at 0, the first
     * press always shows the hint.
     */
    long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // For example, a press at 10 000 ms shows the hint and stores 10 000. A second press
            // at 11 500 ms is 1 500 ms later, which is within 2 000 ms, so the app exits. A press
            // at 12 500 ms would show the hint again instead.
            if (secondTime - firstTime > 2000) {
                ToastMessage.ToastMesages(MainActivity.this, "再按一次退出程序");
                firstTime = secondTime;
                // Returning true consumes the event, so the first press never reaches the default
                // back handling that would close the activity.
                return true;
            } else {
                SysApplication.getInstance().exit();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 用于检测当前的网络状态
     *
     * @param ctx
     * @return
     */
    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true as soon as any reported network is in the CONNECTED state. A missing
        // manager or a null network array gives false.
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * EventBus：订阅、定义处理消息的方法
     * priority:优先级，数字越大，优先级越高，发送消息的时候，按照优先级依次通过订阅者
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MessageEvent event) {
        Mlog.i("cheshi", "==>>" + event.message);
    }

    /**
     * Priority 1 is higher than the default 0, so this subscriber receives each event first.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onUserEvent1(MessageEvent event) {
        Mlog.i("cheshi", "=111=>>" + event.message);
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Index 2 is counted after the first removal, so it refers to the child that sat at index
        // 3 before any view was removed.
        bmapView = (MapView) findViewById(R.id.bmapView);
        //隐藏百度地图Logo
        bmapView.removeViewAt(1);
        //隐藏百度地图缩放比例
        bmapView.removeViewAt(2);
        baiduMap = bmapView.getMap();
        //地图加载后设置比例尺控件
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {

                bmapView.setScaleControlPosition(new Point(100, 750));
                bmapView.showScaleControl(true);
                /**隐藏缩放加减控制按钮*/
                bmapView.showZoomControls(false);

            }
        });
        home_top_lay = (LinearLayout) findViewById(R.id.home_top_lay);
        lift_menu_img = (LinearLayout) findViewById(R.id.lift_menu_img);
        home_top_right = (LinearLayout) findViewById(R.id.home_top_right);
        home_message_img = (ImageView)findViewById(R.id.home_message_img);
        useCarGogogo =(TextView)findViewById(R.id.useCarGogogo);

        // Only these two views get listeners here. The side-menu items are wired in LiftMenuView
        // each time the menu opens, and the use-car button is wired by cityHandler.
        lift_menu_img.setOnClickListener(this);
        home_top_right.setOnClickListener(this);
    }

    /**
     * 设置菜单点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lift_menu_img:
                ShowLiftWindos();
                break;
            case R.id.home_top_right:
                // The message_01 value from My_message is passed back to it as an extra.
                Intent intent = new Intent(this,My_message.class);
                intent.putExtra("message_01",My_message.message_01);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
                break;
            default:
                break;
        }
    }

    /**
     * 显示侧边boomWindow
     */
    private void ShowLiftWindos() {
        // A new layout and a new PopupWindow are built on every open. The popupWindow field keeps
        // only the latest one, and that is the one onStop dismisses.
        View popupWindowView = getLayoutInflater().inflate(R.layout.home_lift_windos, null);
        //侧边点击处理
        LiftMenuView(popupWindowView);
        popupWindow = new PopupWindow(popupWindowView);
        // The window is 80% of the screen width and full height. Setting it focusable lets it take
        // key and outside-touch events, so back closes it.
        popupWindow.setWidth(getAndroidWidth());
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        //设置如果是在左边
        if (Location.LEFT.ordinal() == from)
            popupWindow.setAnimationStyle(R.style.AnimationFade);
        //设置背景
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
        popupWindow.setBackgroundDrawable(dw);
        // With clipping disabled, the window can be placed at y = -2, slightly above the screen
        // edge, without being pushed back inside.
        popupWindow.setClippingEnabled(false);
        if (Location.LEFT.ordinal() == from)
            popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_main, null), Gravity.LEFT, 0, -2);

        // The window behind is kept fully opaque; the dismiss listener sets the same value again
        // when the menu closes.
        backgroundAlpha(1f);
        popupWindow.setOnDismissListener(new popupDismissListener());
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touches unconsumed, so the menu's child views still get
                // their clicks.
                return false;
            }
        });
    }

    //侧边popupwindos消失的时候，要把父布局颜色改变
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    /**
     * 获取侧边的宽度*
     *
     * @return
     */
    public int getAndroidWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // For example, a width of 1080 px gives 864, and 1081 px gives 864.8, which the int cast
        // truncates to 864.
        int width = wm.getDefaultDisplay().getWidth();
        return (int) (width * 0.8);
    }

    /**
     * Only the ordinal of LEFT is compared in this class. RIGHT, TOP and BOTTOM are not used by
     * the code here.
     */
    public enum Location {
        LEFT,
        RIGHT, TOP, BOTTOM;
    }

    /**
     * 初始化侧边菜单的控件和点击监听
     *
     * @param popupWindowView
     */

    private void LiftMenuView(View popupWindowView) {
        // Fields are reassigned from the newly inflated menu each time, so they always point at
        // the views of the popup currently showing.
        my_trip=(LinearLayout)popupWindowView.findViewById(R.id.my_trip);
        my_purse_lay = (LinearLayout) popupWindowView.findViewById(R.id.my_purse_lay);
        discount_coupon_lay = (LinearLayout) popupWindowView.findViewById(R.id.discount_coupon_lay);
        invite_friends_lay = (LinearLayout) popupWindowView.findViewById(R.id.invite_friends_lay);
        user_guide_lay = (LinearLayout) popupWindowView.findViewById(R.id.user_guide_lay);
        about_lay = (LinearLayout) popupWindowView.findViewById(R.id.about_lay);
        lift_head_img = (CircleImageView) popupWindowView.findViewById(R.id.lift_head_img);//头像
        // All seven items share one listener, which picks its action by the clicked view's id.
        LiftOnclect lt = new LiftOnclect();
        discount_coupon_lay.setOnClickListener(lt);
        invite_friends_lay.setOnClickListener(lt);
        user_guide_lay.setOnClickListener(lt);
        about_lay.setOnClickListener(lt);
        my_purse_lay.setOnClickListener(lt);
        my_trip.setOnClickListener(lt);
        lift_head_img.setOnClickListener(lt);

    }

    /**
     * 侧边栏onclect监听
     */

    class LiftOnclect implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Each branch starts its screen and then applies the slide-in-from-right transition.
            // Some branches also pass a constant from the target class as an extra.
            switch (v.getId()) {
                case R.id.discount_coupon_lay://优惠卷管理
                    startActivity(new Intent(MainActivity.this,Discount_coupon.class));
                    MainActivity.this.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
                    break;
                case R.id.invite_friends_lay://邀请好友
                    startActivity(new Intent(MainActivity.this,Invite_friends.class));
                    MainActivity.this.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
                    break;
                case R.id.user_guide_lay://使用指南页面
                    Intent intuser= new Intent(MainActivity.this,Sser_guide.class);
                    intuser.putExtra("user_01",Sser_guide.user_01);
                    startActivity(intuser);
                    MainActivity.this.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
                    break;
                case R.id.about_lay://关于页面
                    Intent intAbout=new Intent(MainActivity.this,About.class);
                    intAbout.putExtra("about_01",About.about_01);
                    startActivity(intAbout);
                    MainActivity.this.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
                    break;
                case R.id.my_purse_lay://我的钱包
                    Intent intentpuse=new Intent(MainActivity.this,My_purse.class);
                    intentpuse.putExtra("puse_1",My_purse.puse_1);
                    startActivity(intentpuse);
                    MainActivity.this.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
                    break;
                case R.id.my_trip:// 我的行程
                    ToastMessage.ToastMesages(MainActivity.this,"我的行程");
                    startActivity(new Intent(MainActivity.this,My_Trip.class));
                    MainActivity.this.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
                    break;
                case R.id.lift_head_img:// 点击图片进入个人中心
                    // The head image is the only menu item that forwards id and token, which are
                    // null if the launching intent lacked them.
                    Intent perIntent= new Intent(MainActivity.this,Personal_details.class);
                    perIntent.putExtra("id",id);
                    perIntent.putExtra("token",token);
                    Mlog.i("token", "mian==id>" + id);
                    Mlog.i("token", "mian==================");
                    startActivity(perIntent);
                    MainActivity.this.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
                    break;
            }
        }
    }

    /**
     * 隐藏侧边栏
     */
    @Override
    protected void onStop() {
        // Turning the location layer and client off here pairs with onStart turning them back on.
        // The popup is dismissed so it is not left attached while the activity is hidden.
        baiduMap.setMyLocationEnabled(false);
        mLocClient.stop();
        super.onStop();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 设置父布局透明度
     *
     * @param bgAlpha
     */

    public void backgroundAlpha(float bgAlpha) {
        // Changing alpha on the window attributes dims or restores the whole activity window; 1f
        // means fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 地图回收
     */
    @Override
    protected void onDestroy() {
        // The location updates are stopped and the layer turned off before the map is destroyed,
        // so later fixes are not drawn into a destroyed map.
        mLocClient.stop();
        baiduMap.setMyLocationEnabled(false);
        // MapView has to receive the destroy call to release its map resources; baiduMap is then
        // dropped.
        bmapView.onDestroy();
        baiduMap = null;
        super.onDestroy();
        /**EventBus：消息的反注册*/
        EventBusUtils.unregister(this);
    }
    /**
     * 定位Mylistener
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix is ignored when there is no location object or no map view, so nothing below
            // runs without a map to draw on.
            if (location == null || bmapView == null) {
                return;
            }
            lonjing = location.getLongitude();
            latiwei = location.getLatitude();
            Mlog.i("mycity", "经度=" + lonjing + "     纬度=" + latiwei);
            Mlog.i("mycity", "location.getAddrStr()="+location.getAddrStr());
            Mlog.i("mycity", "location.getCity()="+location.getCity());

            // The city and coordinates are handed to cityHandler as a what = 1 message, because
            // that handler's code, not this listener, wires up the use-car button.
            Message message=new Message();
            message.what=1;
            Bundle bundle=new Bundle();
            bundle.putString("cityname",location.getCity());
            bundle.putDouble("lonjing",lonjing);
            bundle.putDouble("latiwei",latiwei);
            message.setData(bundle);
            cityHandler.sendMessage(message);

            // Accuracy and direction are fixed at 0, so the marker shows no accuracy circle and
            // always faces the same way.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(0)
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(0).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);

            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());


                // Zoom 18 gives a close street view, and the camera moves there over 10 000 ms,
                // that is 10 seconds.
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(ll).zoom(18.0f).build();
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newMapStatus(mMapStatus);
                baiduMap.animateMapStatus(u, 10000);
            }

        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    /**
     * Created during field initialisation on the main thread, so handleMessage runs on the main
     * thread and can touch views.
     */
    Handler cityHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                cityName=msg.getData().getString("cityname");
                lonjing=msg.getData().getDouble("lonjing");
                latiwei=msg.getData().getDouble("latiwei");
                // Every fix installs a fresh listener, which replaces the previous one. The button
                // does nothing from this code until the first fix arrives.
                useCarGogogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For example, after a fix with city "X" at longitude 116.4 and latitude
                        // 39.9, a tap sends id, cityname "X", lonjing 116.4, latiwei 39.9 and
                        // token to UseCar.
                        Intent userInten=new Intent(MainActivity.this,UseCar.class);
                        userInten.putExtra("id",id);
                        userInten.putExtra("cityname",cityName);//选择城市
                        userInten.putExtra("lonjing",lonjing);//经度
                        userInten.putExtra("latiwei",latiwei);//纬度
                        userInten.putExtra("token",token);
                        startActivity(userInten);
                        MainActivity.this.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
                    }
                });
            }
        }
    };

    /**
     * 极光推送
     */
    @Override
    protected void onResume() {
		super.onResume();
        // A static flag, so other classes can check whether this screen is visible without holding
        // a reference to it.
        isForeground = true;
        // MapView must be told about resume and pause to match the activity; onPause below makes
        // the matching call.
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
		isForeground = false;
        bmapView.onPause();
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        //极光推送，注册接收消息
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public static boolean isForeground = false;

    //极光推送：实现调用广播方法
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only intents whose action is MESSAGE_RECEIVED_ACTION are read; any other action
                // passes through without effect.
                if (MainActivity.MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    Mlog.i("JPushMyReceiver", "收到的通知：==》" + messge);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    // For example, message "hi" with extras "{}" builds "message : hi\nextras :
                    // {}\n". The extras line is added only when extras is not empty.
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }

                }
            } catch (Exception e) {

            }
        }
    }
}
