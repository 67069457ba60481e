/*
 * Reminder dialog that shows a title and tip text with cancel and off buttons, and reports the off
 * choice through OffCallback. The text constructor does not set outside-cancel, dim or size.
 * initViews reads title and tips as they stand when the dialog's views are built.
 */
package com.evronia.core.body.home.workout.jian032c.ui.activity;

import com.evronia.core.body.home.workout.jian032c.databinding.DialogMoreReminderBinding;
import app.dialog.DialogBinder;
import app.dialog.ViewWrapper;
import app.util7.AppUtils;

public class MoreReminderDialog extends BaseDialog<DialogMoreReminderBinding> {

    public DialogBinder convertListener;

    public MoreReminderDialog(boolean cancel) {
        setOutCancel(cancel);
        setDimAmout(0.5f);
        setSize((int) AppUtils.dpToPx(280), -1);
    }

    public MoreReminderDialog(String title, String tips, OffCallback callback) {
        this.title = title;
        this.tips = tips;
        this.callBack = callback;
    }

    public String tips = "";
    public String title = "";
    public OffCallback callBack = null;

    @Override
    public void convertView(ViewWrapper holder, BaseDialog dialog) {
        // Extra binding is optional and runs only when setConvertListener has supplied a listener.
        if (null != convertListener) {
            convertListener.onBind(holder, dialog);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        mBinding.titleTv.setText(title);
        mBinding.tipsTv.setText(tips);

        mBinding.cancelBtn.setOnClickListener(v -> {
            dismiss();
        });
        // The dialog is dismissed before the callback runs. A null callBack just closes it.
        mBinding.offBtn.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) callBack.onOff();
        });
    }

    @Override
    public DialogMoreReminderBinding getViewBinding() {
        return DialogMoreReminderBinding.bind(getLayoutInflater().inflate(2131558507, null));
    }

    public MoreReminderDialog setConvertListener(DialogBinder listener) {
        this.convertListener = listener;
        return this;
    }

    @Override
    public int setUpLayoutId() {
        return mLayoutResId;
    }

    public interface OffCallback {
        void onOff();
    }
}
