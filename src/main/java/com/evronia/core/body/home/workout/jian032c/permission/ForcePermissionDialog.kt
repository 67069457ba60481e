/*
 * Shows a dialog that cannot be cancelled and asks for overlay or notification permission. Each
 * button starts a route to grant the permission and then dismisses. verified records whether such
 * a route was started, and the overridden dismiss hands it to dismissAction. convertView turns off
 * outside touches, cancelling and the back key, so the buttons are the only way out.
 */
package com.evronia.core.body.home.workout.jian032c.permission

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evronia.core.body.home.workout.jian032c.R
import com.evronia.core.body.home.workout.jian032c.databinding.DialogForcePermissionBinding
import com.evronia.core.body.home.workout.jian032c.ui.activity.BaseDialog

import app.check.PermissionUtils
import com.evronia.core.body.home.workout.jian032c.access.compat.VersionHelper
import app.dialog.ViewWrapper
import app.util7.AppUtils

class ForcePermissionDialog(
    val hostActivity: Activity,
    val type: PermissionUtils.Kind,
    val dismissAction: (Boolean) -> Unit
) : BaseDialog<DialogForcePermissionBinding>() {

    /**
     * Stays false only when cancelBtn is pressed for a notification request while
     * VersionHelper.isSupported() is false, or for a kind other than overlay or notification.
     */
    var verified = false
    override fun convertView(holder: ViewWrapper, dialog: BaseDialog<*>) {
        // Fixes the width at 280 dp converted to pixels and lets the height follow the content.
        setSize(AppUtils.dpToPx(280f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        mBinding.cancelBtn.setOnClickListener {
            if (type == PermissionUtils.Kind.OVERLAY) {
                PermissionUtils.openOverlaySettings(hostActivity)
                verified = true
            } else if (type == PermissionUtils.Kind.NOTIFICATION) {
                if (VersionHelper.isSupported()) {
                    PermissionUtils.openNotificationSettings(hostActivity)
                    verified = true
                }
            }
            dismiss()
        }
        mBinding.okBtn.setOnClickListener {
            if (type == PermissionUtils.Kind.OVERLAY) {
                PermissionUtils.requestPermission(type, hostActivity)
            } else if (type == PermissionUtils.Kind.NOTIFICATION) {
                PermissionUtils.requestPermission(type, hostActivity)
            }
            // Set for every kind, whether or not either branch above ran.
            verified = true
            dismiss()
        }

        // If no dialog exists yet, these calls are skipped and the dialog keeps its default cancel
        // behaviour.
        getDialog()?.setCanceledOnTouchOutside(false)
        getDialog()?.setCancelable(false);
        getDialog()?.setOnKeyListener(BackKeyBlocker())
    }

    /**
     * dismissAction runs after the dialog is dismissed and receives whatever verified holds at
     * that moment.
     */
    override fun dismiss() {
        super.dismiss()
        dismissAction.invoke(verified)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getViewBinding(): DialogForcePermissionBinding {
        // Inflates the binding from the fragment's own context rather than hostActivity.
        return DialogForcePermissionBinding.inflate(LayoutInflater.from(context))
    }

    override fun setUpLayoutId(): Int {
        return R.layout.dialog_force_permission
    }

}
