/*
 * A dialog without a title bar whose three click targets all go to onClick. The protocol title
 * asks the callback for the policy and leaves the dialog open. Agree and cancel first dismiss the
 * dialog and then report the choice.
 */
package com.tellator.mi.service.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.tellator.mi.main.R;

/**
 * 隐私协议弹窗：点击协议标题查看隐私政策，同意或不同意后关闭弹窗
 */
public class ProtocolDialog extends Dialog implements View.OnClickListener {

    private ProtocolDialogCallback callback;

    public ProtocolDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_protocol);
        findViewById(R.id.tv_protocol_title).setOnClickListener(this);
        findViewById(R.id.btn_agree).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    /**
     * This must be set before the user can tap, because onClick calls the callback directly.
     */
    public void setCallback(ProtocolDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_protocol_title) {
            callback.Privacy_Text();
            return;
        }
        // The dialog is dismissed before the callback runs, so it is already closed when agree or
        // cancel acts. Any view other than the title and agree, here btn_cancel, counts as cancel.
        dismiss();
        if (v.getId() == R.id.btn_agree) {
            callback.agree();
        } else {
            callback.cancel();
        }
    }

    public interface ProtocolDialogCallback {
        void agree();

        void cancel();

        void Privacy_Text();
    }
}
