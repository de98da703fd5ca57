/*
 * Implements ISYApi on top of KyzhLib. It reads three comma-separated channel params from
 * ConfigInfo, initializes the library, and forwards each library listener result to SYSDK's
 * CallBack as CODE_SUCCESS or CODE_FAILURE. Login needs a successful init; otherwise it sets
 * canAutoLogin and reruns initSdk, whose success handler then opens login. Logout, switchAccount
 * and exit never call the library and report success at once. Library UI calls run on the UI
 * thread of SYSDK's current activity, and all lifecycle hooks are empty.
 */
package com.pelmetia.sdk.third;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.tellerel.sdk.init.KyzhLib;
import com.tellerel.sdk.listener.AccountListener;
import com.tellerel.sdk.listener.PayListener;
import com.tellerel.sdk.listener.PushRoleListener;
import com.tellerel.sdk.listener.initListener;
import com.pelmetia.sdk.core.ConfigInfo;
import com.pelmetia.sdk.core.model.SYOrderInfo;
import com.pelmetia.sdk.core.model.SYRoleInfo;
import com.pelmetia.sdk.open.CallBack;
import com.pelmetia.sdk.open.ISYApi;
import com.pelmetia.sdk.open.SYSDK;
import com.pelmetia.sdk.qudao.LoginInfo;

public class ThirdApi implements ISYApi {

    private static final String TAG = "beijingdousdk";
    /**
     * Set only by the init success callback and never reset; it gates login.
     */
    private boolean initSuccess;
    /**
     * Set when login was asked for before init succeeded. It is never cleared, so every later init
     * success also opens the login dialog.
     */
    private boolean canAutoLogin;

    //初始化需要的数据，从配置文件中读取
    private String app_id;
    private String login_key;
    private String pay_key;
    private String uid;
    /**
     * Always true, so every showLog call writes a debug log line.
     */
    private boolean isShowLog = true;

    /**
     * Ignores any activity passed to the public methods and uses SYSDK's current one. It must be
     * non-null, since its class name is logged.
     */
    private Activity getActivity() {
        Activity activity= SYSDK.getInstance().getActivity();
        showLog("activity:"+activity.getClass().getName());
        return activity;
    }

    private void showLog(String msg){
        if(isShowLog){
            Log.d(TAG,msg);
        }
    }

    /**
     * Splits the channel_param config value on commas; for example, "a,b,c" gives app_id a,
     * login_key b and pay_key c. Because of String.valueOf, a missing key becomes "null", a single
     * element, so reading index 1 throws; initSdk's catch turns that into an init failure.
     */
    private String[] getParams(){

        String channel_param = String.valueOf(ConfigInfo.getInstance().getConfigInfo().get("channel_param"));
        showLog("third api param loaded");

        return channel_param.split(",");
    }

    /**
     * The context argument is unused. Any exception from param parsing or from the init call
     * itself is reported to CallBack as CODE_FAILURE.
     */
    public void initSdk(Context context) {
        try {
            showLog("调用初始化");
            //初始化参数
            app_id=getParams()[0];
            login_key=getParams()[1];
            pay_key=getParams()[2];
            KyzhLib.init(getActivity(), app_id, login_key, pay_key, true, new initListener() {
                @Override
                public void success() {
                    initSuccess=true;
                    showLog("初始化成功");
                    // CallBack's initSdk is notified before auto-login starts, so CallBack has its
                    // listener cached by the time the login result arrives.
                    SYSDK.getInstance().getCallBack().initSdk("初始化成功", CallBack.CODE_SUCCESS);
                    if(canAutoLogin){
                        login(getActivity());
                    }
                }

                @Override
                public void error() {
                    showLog("初始化失败");
                    SYSDK.getInstance().getCallBack().initSdk("初始化失败", CallBack.CODE_FAILURE);

                }
            });
        } catch (Exception ex) {
            showLog("初始化出错,msg:"+ex.getMessage());
            SYSDK.getInstance().getCallBack().initSdk("初始化出错", CallBack.CODE_FAILURE);
        }
    }

    /**
     * The activity argument is unused. The dialog must be started on the UI thread, and the
     * library's error text is replaced by a fixed message.
     */
    public void login(final Activity activity) {
        showLog("调用登录");
        if(initSuccess){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    KyzhLib.startLoginDialog(true, new AccountListener() {
                        @Override
                        public void error(String msg) {
                            showLog("登录失败,msg:"+msg);
                            SYSDK.getInstance().getCallBack().login("登录失败", CallBack.CODE_FAILURE);
                        }

                        @Override
                        public void success(String tokenKey, String id) {
                            showLog("登录成功,id:"+id);
                            uid=id;
                            LoginInfo loginInfo=new LoginInfo();
                            loginInfo.setUid(uid);
                            loginInfo.setToken(tokenKey);
                            // The LoginInfo carries the library's id and token key; CallBack
                            // exchanges them with the server. Binding is done afterwards, with the
                            // current activity.
                            SYSDK.getInstance().getCallBack().login(loginInfo, CallBack.CODE_SUCCESS);
                            //绑定
                            KyzhLib.bind(getActivity());
                        }
                    });
                }
            });
        }else{
            showLog("初始化失败，不能登录，重新调用初始化");
            // Makes the init success handler start login once init finishes, instead of dropping
            // this request.
            canAutoLogin=true;
            initSdk(getActivity());
        }

    }

    /**
     * No library call is made; it reports a logout success. CallBack then stops certification,
     * notifies onLogoutSuccess and clears user info.
     */
    public void switchAccount(final Activity activity) {
        showLog("调用切换账号");
        SYSDK.getInstance().getCallBack().logout("切换账号", CallBack.CODE_SUCCESS);

    }

    /**
     * Always succeeds at once. CallBack also calls this after a failed server login or
     * switch-account exchange.
     */
    public void logout(Activity activity) {
        showLog("调用注销");
        //简化，直接回调注销成功
        SYSDK.getInstance().getCallBack().logout("注销", CallBack.CODE_SUCCESS);
    }

    /**
     * Reports exit success straight away. CallBack notifies onExitSuccess and clears the stored
     * user info.
     */
    public void exit(final Activity activity) {
        showLog("调用退出");

        //简化，调用后直接回调通知退出了
        SYSDK.getInstance().getCallBack().exit("退出", CallBack.CODE_SUCCESS);
    }

    public void showFloatWindow(Activity activity) {

    }

    /**
     * Only the money and cpOrderId reach the library, and the order id it returns is not
     * forwarded; both results report SYOrderInfo's own ids. The catch only covers code before the
     * Runnable runs, not exceptions thrown later on the UI thread.
     */
    public void pay(final SYOrderInfo syOrderInfo, final Activity activity) {
        try {
            showLog("开始支付,"+syOrderInfo.toString());
            final String money=syOrderInfo.getMoney();
            final String orderid=syOrderInfo.getCpOrderId();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    KyzhLib.startPay(getActivity(), money, orderid, new PayListener() {
                        @Override
                        public void success(String orderid) {
                            showLog("支付成功,orderid:"+orderid);
                            SYSDK.getInstance().getCallBack().pay(CallBack.CODE_SUCCESS,syOrderInfo.getOrderId(),syOrderInfo.getCpOrderId(),syOrderInfo.getExtString());
                        }

                        @Override
                        public void error(String msg) {
                            showLog("支付失败,msg:"+msg);
                            SYSDK.getInstance().getCallBack().pay(CallBack.CODE_FAILURE,syOrderInfo.getOrderId(),syOrderInfo.getCpOrderId(),syOrderInfo.getExtString());
                        }


                    });
                }
            });
        } catch (Exception ex) {
            showLog("创建支付订单出错,msg:"+ex.getMessage());
            SYSDK.getInstance().getCallBack().pay(CallBack.CODE_FAILURE,syOrderInfo.getOrderId(),syOrderInfo.getCpOrderId(),syOrderInfo.getExtString());
        }
    }

    /**
     * The fight value is sent as the library's capacity argument, and the library's error text is
     * dropped. As with pay, the catch covers only the scheduling, not the Runnable.
     */
    public void submitRoleInfo(final SYRoleInfo syRoleInfo, final Activity activity) {
        try {
            showLog("上传角色信息,"+syRoleInfo.toString());
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String roleName=syRoleInfo.getRoleName();
                    String thirdRoleId=syRoleInfo.getRoleId();
                    String roleLevel=syRoleInfo.getRoleLevel();
                    String roleCapacity=syRoleInfo.getFightValue();
                    String serverId=syRoleInfo.getServerId();
                    String serverName=syRoleInfo.getServerName();
                    KyzhLib.pushRoleInfo(roleName,thirdRoleId,roleLevel,roleCapacity,serverId,serverName, new PushRoleListener() {
                        @Override
                        public void success() {
                            showLog("角色信息上传成功");
                            SYSDK.getInstance().getCallBack().submitRoleInfo("上传成功", CallBack.CODE_SUCCESS);
                        }

                        @Override
                        public void error(String err) {
                            showLog("角色信息上传失败");
                            SYSDK.getInstance().getCallBack().submitRoleInfo("上传失败", CallBack.CODE_FAILURE);
                        }
                    });
                }
            });
        } catch (Exception ex) {
            showLog("上传角色信息出错,msg:"+ex.getMessage());
            SYSDK.getInstance().getCallBack().submitRoleInfo("上传出错", CallBack.CODE_FAILURE);
        }
    }

    /**
     * Every lifecycle hook below is empty, so forwarding activity events to this class has no
     * effect.
     */
    @Override
    public void onCreate(Activity act) {

    }

    @Override
    public void onNewIntent(Activity act, Intent intent) {

    }

    @Override
    public void onStart(Activity act) {

    }

    @Override
    public void onRestart(Activity act) {

    }

    @Override
    public void onPause(Activity act) {

    }

    @Override
    public void onResume(Activity act) {

    }

    @Override
    public void onStop(Activity act) {

    }

    @Override
    public void onDestroy(Activity act) {

    }

    @Override
    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onBackPressed(Activity act) {

    }

    @Override
    public void onConfigurationChanged(Activity act, Configuration newConfig) {

    }

    @Override
    public void onRequestPermissionsResult(Activity act, int requestCode, String[] permissions, int[] grantResults) {

    }
}
