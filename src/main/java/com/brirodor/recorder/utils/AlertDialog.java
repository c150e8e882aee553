/*
 * Fluent wrapper around a Dialog with a custom layout. builder must be called first: it inflates
 * the view, finds the title, message, clause, rename field and two buttons, and creates the
 * Dialog. Every setter uses those fields, so calling one before builder throws a
 * NullPointerException. Each setter returns this for chaining, and show displays the dialog.
 * Tapping either button runs the caller's listener and then dismisses the dialog.
 */
package com.brirodor.recorder.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brirodor.recorder.R;

/**
 * 自定义提示对话框：标题、内容、可选的重命名输入框与隐私条款，确定和取消两个按钮，点击任一按钮后关闭
 */
public class AlertDialog {
    private final Context context;
    private Dialog dialog;
    private View rootView;
    private TextView titleTv, msgTv, clauseTv;
    /**
     * Public, so callers read and write the field directly, for example to get the typed name
     * inside a button listener.
     */
    public EditText renameEt;
    private Button positiveBtn, negativeBtn;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        // The view is inflated with no parent, so its root's layout size attributes are not
        // applied.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        titleTv = rootView.findViewById(R.id.alert_title);
        msgTv = rootView.findViewById(R.id.alert_msg);
        clauseTv = rootView.findViewById(R.id.alert_clause);
        renameEt = rootView.findViewById(R.id.alert_rename_et);
        positiveBtn = rootView.findViewById(R.id.alert_positive);
        negativeBtn = rootView.findViewById(R.id.alert_negative);
        dialog = new Dialog(context);
        // This must come before setContentView, because the platform rejects window feature
        // requests once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /** 高度随内容，不保留默认的最小高度 */
    public AlertDialog setHeightWrapContent() {
        // Clearing the minimum height lets the view shrink to its content.
        rootView.setMinimumHeight(0);
        return this;
    }

    public AlertDialog hidePrivacyAndUserClause() {
        return setPrivacyAndUserClauseShow(false);
    }

    public AlertDialog setPrivacyAndUserClauseShow(boolean show) {
        clauseTv.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /** 新样式：内容左对齐 */
    public AlertDialog setNewFormat() {
        msgTv.setGravity(Gravity.START);
        return this;
    }

    public AlertDialog setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        msgTv.setText(msg);
        return this;
    }

    public AlertDialog setRenameEtShow(boolean show, String text) {
        renameEt.setVisibility(show ? View.VISIBLE : View.GONE);
        renameEt.setText(text);
        // Puts the cursor after the preset text; for example, with "c" preset the cursor sits
        // after the c.
        renameEt.setSelection(renameEt.getText().length());
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(positiveBtn, text, listener);
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(negativeBtn, text, listener);
    }

    /**
     * listener must be non-null. The wrapper calls it first and then dismisses the dialog.
     */
    private AlertDialog setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's action runs before dismiss, so it can still read renameEt.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
