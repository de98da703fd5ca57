/*
 * Asks the SY service whether the user behind a token has passed real-name certification and, if
 * the answer is code 200 with val "0", shows a dialog that collects a name and an ID number and
 * submits them. Both requests go through post. post adds the shared request fields, sends the map
 * to SDKConfing.LOGIN, and turns every outcome into a single Answer call carrying code, val and
 * info. The singleton holds the last dialog it showed in the dialog field, and stopCertification
 * dismisses and clears it.
 */
package com.pelmetia.sdk.certification;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelmetia.sdk.R;
import com.pelmetia.sdk.core.SDKConfing;
import com.pelmetia.sdk.core.http.HttpCallBack;
import com.pelmetia.sdk.core.http.HttpUtils;
import com.pelmetia.sdk.core.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证：询问SY服务该 token 的用户是否已认证，未认证时弹出认证框
 */
public class SYCertification {
    private static final String TAG = "SYCertification";
    private static SYCertification instance;
    /**
     * The dialog from the most recent showDialog. It is null before the first one and after
     * stopCertification.
     */
    private Dialog dialog;

    public static synchronized SYCertification getInstance() {
        if (instance == null) {
            instance = new SYCertification();
        }
        return instance;
    }

    /**
     * Only code 200 with val "0" opens the dialog. A network failure (code -1), a parse error
     * (code -1, empty val) or any other val shows nothing.
     */
    public void startCertification(final Activity activity, final String token, final boolean force) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        post(map, "certStatus", new Answer() {
            @Override
            void onAnswer(int code, String val, String info) {
                if (code == 200 && "0".equals(val)) {
                    showDialog(activity, token, force);
                }
            }
        });
    }

    /**
     * Dismisses the dialog only if it is still showing, but always drops the reference.
     */
    public void stopCertification(Activity activity) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private void showDialog(final Activity activity, final String token, boolean force) {
        View view = View.inflate(activity, R.layout.sy_dialog_certification, null);
        final EditText name = view.findViewById(R.id.sy_certification_name);
        final EditText number = view.findViewById(R.id.sy_certification_number);
        View detach = view.findViewById(R.id.sy_certification_detach);
        if (force) {
            detach.setVisibility(View.GONE);
        } else {
            detach.setOnClickListener(v -> stopCertification(activity));
        }
        view.findViewById(R.id.sy_certification_submit).setOnClickListener(v -> {
            String realName = name.getText().toString().trim();
            String idNumber = number.getText().toString().trim();
            // Both fields are trimmed first, so input of only spaces counts as empty and no
            // request is sent.
            if (realName.isEmpty() || idNumber.isEmpty()) {
                Toast.makeText(activity, "请填写姓名和身份证号", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("name", realName);
            map.put("id_number", idNumber);
            post(map, "certify", new Answer() {
                @Override
                void onAnswer(int code, String val, String info) {
                    // Code 200 closes the dialog and swaps the service's info for a success
                    // message. Any other code leaves the dialog open and shows info as the service
                    // sent it, or the network or parse message that post supplied.
                    if (code == 200) {
                        stopCertification(activity);
                        info = "实名认证成功";
                    }
                    Toast.makeText(activity, info, Toast.LENGTH_SHORT).show();
                }
            });
        });
        dialog = new Dialog(activity, R.style.SYCustomDialog);
        dialog.setContentView(view);
        // With this set, neither back press nor touches outside close the dialog. Only detach
        // (when not forced) or a successful submit does.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * HttpUtils delivers its callbacks on the main thread, so answer can touch the UI. Transport
     * failures pass HttpUtils's code with an empty val. A body that is not JSON becomes code -1.
     */
    private void post(Map<String, String> map, final String method, final Answer answer) {
        HttpUtils.doPost(SDKConfing.LOGIN, HttpUtils.getRequestParamString(map, method), new HttpCallBack() {
            @Override
            public void doFailure(String error_msg, int errnoCode) {
                LogUtils.e(TAG, method + "_" + error_msg);
                answer.onAnswer(errnoCode, "", "网络错误");
            }

            @Override
            public void doSucess(String result) {
                try {
                    JSONObject root = new JSONObject(result);
                    JSONObject data = root.optJSONObject("data");
                    // A missing code reads as 0, never 200. A missing data object gives an empty
                    // val.
                    answer.onAnswer(root.optInt("code"), data == null ? "" : data.optString("val"), root.optString("info"));
                } catch (JSONException e) {
                    LogUtils.e(TAG, method + "数据解析错误", e);
                    answer.onAnswer(-1, "", "数据解析错误");
                }
            }
        }, method);
    }

    private abstract static class Answer {
        abstract void onAnswer(int code, String val, String info);
    }
}
