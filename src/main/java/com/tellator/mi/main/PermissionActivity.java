package com.tellator.mi.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tellator.mi.service.Constant;
import com.tellator.mi.service.privacy.Privacy;

/**
 * @Description 获取静态权限
 */

public class PermissionActivity extends Activity {

    /**
     * Privacy receives this activity before message PROTOCOL_MSG_TYPE with argument 1000 is sent, and that order
     * is kept.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Privacy.getInstance().Activity_onCreate(this);
        Privacy.getInstance().sendMessage(Constant.PROTOCOL_MSG_TYPE,1000);
    }
}
