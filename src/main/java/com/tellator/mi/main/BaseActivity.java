/*
 * doInit runs only after super.onCreate has finished, and it gets no savedInstanceState, so a
 * subclass that needs the saved state must read it elsewhere.
 */
package com.tellator.mi.main;

import android.app.Activity;
import android.os.Bundle;

/**
 * @Description 活动基类，onCreate 时调用子类的 doInit
 */

public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doInit();
    }

    protected abstract void doInit();
}
