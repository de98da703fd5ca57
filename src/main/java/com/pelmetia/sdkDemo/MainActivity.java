/*
 * Demo activity that lists six SDK actions, runs the one tapped, and acts as the SDK's result
 * listener, reporting every result as a log line and a Toast. onCreate calls SYSDK.init with
 * itself as both activity and listener, so the SDK holds this activity for all later calls. Pay
 * and role upload build fresh sample data on each tap.
 */
package com.pelmetia.sdkDemo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.pelmetia.sdk.core.model.SYOrderInfo;
import com.pelmetia.sdk.core.model.SYRoleInfo;
import com.pelmetia.sdk.core.model.SYUserInfo;
import com.pelmetia.sdk.core.utils.LogUtils;
import com.pelmetia.sdk.open.ISdkResultListener;
import com.pelmetia.sdk.open.SYSDK;

/**
 * 演示：列出SDK的调用，结果以 Toast 显示
 */
public class MainActivity extends Activity implements ISdkResultListener {
    private static final String TAG = "MainActivity";
    /**
     * Order matters: the tapped position selects the case in call, e.g. position 3, the fourth
     * label, runs pay.
     */
    private static final String[] METHODS = {"登录", "切换账号", "注销", "支付", "上传角色信息", "退出"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView list = findViewById(R.id.sdk_method_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, METHODS));
        list.setOnItemClickListener((parent, view, position, id) -> call(position));
        // Taps are handled on the main thread only after onCreate returns, so init always runs
        // before any call.
        SYSDK.getInstance().init(this, this);
    }

    /**
     * Positions 0 to 4 run login through role upload. Any other position, here only 5, runs exit.
     */
    private void call(int position) {
        SYSDK sdk = SYSDK.getInstance();
        switch (position) {
            case 0:
                sdk.login();
                break;
            case 1:
                sdk.switchAccount();
                break;
            case 2:
                sdk.logout();
                break;
            case 3:
                SYOrderInfo order = new SYOrderInfo();
                order.setMoney("6");
                // Built from the current millisecond, so taps made in different milliseconds get
                // different cpOrderIds.
                order.setCpOrderId("cp" + System.currentTimeMillis());
                order.setOrderId("demo-order");
                order.setExtString("demo-ext");
                sdk.pay(order);
                break;
            case 4:
                SYRoleInfo role = new SYRoleInfo();
                role.setRoleName("演示角色");
                role.setRoleId("role1");
                role.setRoleLevel("10");
                role.setFightValue("1000");
                role.setServerId("s1");
                role.setServerName("一区");
                sdk.submitRoleInfo(role);
                break;
            default:
                sdk.exit();
        }
    }

    /**
     * Every listener method reports through here, so each result is both logged under TAG and
     * shown briefly.
     */
    private void show(String msg) {
        LogUtils.i(TAG, msg);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoginSuccess(String token) {
        show("登录成功");
    }

    @Override
    public void onLoginFailed(String msg) {
        show("登录失败:" + msg);
    }

    @Override
    public void onLogoutSuccess() {
        show("注销成功");
    }

    @Override
    public void onLogoutFailed(String msg) {
        show("注销失败:" + msg);
    }

    @Override
    public void onExitSuccess() {
        show("退出成功");
    }

    @Override
    public void onExitFailed(String msg) {
        show("退出失败:" + msg);
    }

    @Override
    public void onSwitchAccountSuccess(SYUserInfo userInfo) {
        show("切换账号成功");
    }

    @Override
    public void onSwitchAccountFailed(String msg) {
        show("切换账号失败:" + msg);
    }

    @Override
    public void onPaySuccess(String orderId, String cpOrderId, String ext) {
        show("支付成功:" + cpOrderId);
    }

    @Override
    public void onPayFailed(String cpOrderId, String msg) {
        show("支付失败:" + cpOrderId);
    }

    @Override
    public void onSetRoleInfoSuccess() {
        show("角色信息上传成功");
    }

    @Override
    public void onSetRoleInfoFailed(String msg) {
        show("角色信息上传失败:" + msg);
    }
}
