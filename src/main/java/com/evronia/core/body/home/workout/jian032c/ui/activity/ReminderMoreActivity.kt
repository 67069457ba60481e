/*
 * Settings screen with three reminder switches: water, stand and eye. Each switch starts from its
 * saved UsageTracker option. A tap on a switch that is off turns it on and saves at once. A tap on
 * one that is on opens MoreReminderDialog with that reminder's title and tip. The switch is turned
 * off and saved only when the dialog calls ConfirmUnselectCallback.onOff.
 */
package com.evronia.core.body.home.workout.jian032c.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.evronia.core.body.home.workout.jian032c.BaseActivity
import com.evronia.core.body.home.workout.jian032c.databinding.ActivityReminderMoreBinding

import text.StringDecoder
import app.prefs.UsageTracker
import app.ui.statusbar.StatusBarUtil

class ReminderMoreActivity : BaseActivity() {
    private lateinit var binding: ActivityReminderMoreBinding

    /**
     * Tip and title texts per reminder, passed to MoreReminderDialog when the user tries to switch
     * that reminder off.
     */
    val TIP_WATER = StringDecoder.decode("")
    val TIP_STEP = StringDecoder.decode("")
    val TIP_EYE =StringDecoder.decode("")

    val TITLE_WATER = StringDecoder.decode("")
    val TITLE_STEP = StringDecoder.decode("")
    val TITLE_EYE = StringDecoder.decode("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReminderMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setColorForActivity(this, Color.parseColor(StringDecoder.decode("")))

        initData()
    }

    private fun initData() {
        binding.backBtn.setOnClickListener { onBackPressed() }

        // Water maps to option one, stand to option three and eye to option two; the setters in
        // the click listeners below use the same mapping.
        binding.waterSwitch.setSelected(
            UsageTracker.getInstance(this).isOptionOne()
        )
        binding.standSwitch.setSelected(
            UsageTracker.getInstance(this).isOptionThree()
        )
        binding.eyeSwitch.setSelected(
            UsageTracker.getInstance(this).isOptionTwo()
        )
        // v.isSelected() here is read before any change, so checkShow gets the old state; the
        // block reads it again after the change.
        binding.waterSwitch.setOnClickListener { v: View ->
            checkShow(v, v.isSelected(), TITLE_WATER, TIP_WATER) {
                UsageTracker.getInstance(this).setOptionOne(
                    v.isSelected()
                )
            }
        }

        binding.standSwitch.setOnClickListener { v: View ->
            checkShow(v, v.isSelected(), TITLE_STEP, TIP_STEP) {
                UsageTracker.getInstance(this).setOptionThree(
                    v.isSelected()
                )
            }
        }
        binding.eyeSwitch.setOnClickListener { v: View ->
            checkShow(v, v.isSelected(), TITLE_EYE, TIP_EYE) {
                UsageTracker.getInstance(this).setOptionTwo(
                    v.isSelected()
                )
            }
        }

    }

    private fun checkShow(
        v: View,
        isSelected: Boolean,
        title: String,
        tip: String,
        block: () -> Unit
    ) {
        // Example: a switch that is off gets selected and the block saves true; a switch that is
        // on stays selected unless the dialog confirms.
        if (!isSelected) {
            v.setSelected(true)
            block.invoke()
        } else {
            val callback: MoreReminderDialog.OffCallback = ConfirmUnselectCallback(v, block)
            // The dialog is shown through supportFragmentManager, and nothing is saved until onOff
            // runs.
            MoreReminderDialog(title, tip, callback).show(supportFragmentManager)
        }
    }

}
