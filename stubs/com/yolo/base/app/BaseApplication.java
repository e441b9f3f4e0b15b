// Replacement for com.yolo.base.app.BaseApplication (the maker's base library, not served): the
// application every part reaches through getAppContext().
package com.yolo.base.app;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class BaseApplication extends Application {
    public static Context getAppContext() {
        return Utils.getApp();
    }
}
