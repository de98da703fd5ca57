/*
 * Application subclass whose two constructors add nothing; the int argument is ignored.
 */
package com.pelmetia.sdk.core;

import android.app.Application;

public class SYApplication extends Application {
    public SYApplication() {
    }

    public SYApplication(int i) {
    }
}
