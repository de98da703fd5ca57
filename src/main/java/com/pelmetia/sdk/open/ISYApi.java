/*
 * The contract a channel implementation fulfils. SYSDK creates a ThirdApi as this type in init,
 * calls initSdk there, and forwards each game call such as login or pay together with the activity
 * it holds. The on* methods mirror Activity lifecycle, result and permission callbacks, and each
 * receives the activity it came from.
 */
package com.pelmetia.sdk.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.pelmetia.sdk.core.model.SYOrderInfo;
import com.pelmetia.sdk.core.model.SYRoleInfo;

/**
 * 渠道接口
 */
public interface ISYApi {
    void initSdk(Context context);

    void login(Activity activity);

    void switchAccount(Activity activity);

    void logout(Activity activity);

    void exit(Activity activity);

    void showFloatWindow(Activity activity);

    void pay(SYOrderInfo syOrderInfo, Activity activity);

    void submitRoleInfo(SYRoleInfo syRoleInfo, Activity activity);

    void onCreate(Activity act);

    void onNewIntent(Activity act, Intent intent);

    void onStart(Activity act);

    void onRestart(Activity act);

    void onPause(Activity act);

    void onResume(Activity act);

    void onStop(Activity act);

    void onDestroy(Activity act);

    void onActivityResult(Activity act, int requestCode, int resultCode, Intent data);

    void onBackPressed(Activity act);

    void onConfigurationChanged(Activity act, Configuration newConfig);

    void onRequestPermissionsResult(Activity act, int requestCode, String[] permissions, int[] grantResults);
}
