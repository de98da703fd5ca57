/*
 * Hides the view with id float_activity in the activity given to SYSDK.init, and does nothing if
 * that activity has no such view. SYSDK.init must have run first, otherwise getActivity returns
 * null.
 */
package com.pelmetia.sdk.flaot;

import android.view.View;

import com.pelmetia.sdk.R;
import com.pelmetia.sdk.open.SYSDK;

/**
 * SY 悬浮窗(测试模式)
 */
public class FloatUtils {
    private static FloatUtils instance;

    public static synchronized FloatUtils getInstance() {
        if (instance == null) {
            instance = new FloatUtils();
        }
        return instance;
    }

    public void hideFloat() {
        View floatView = SYSDK.getInstance().getActivity().findViewById(R.id.float_activity);
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }
}
