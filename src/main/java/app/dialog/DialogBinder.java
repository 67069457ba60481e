/*
 * Callback that fills a BaseDialog's views through a ViewWrapper.
 */
package app.dialog;

import com.evronia.core.body.home.workout.jian032c.ui.activity.BaseDialog;

public interface DialogBinder {
    void onBind(ViewWrapper viewWrapper, BaseDialog baseDialog);
}
