/*
 * Handles a broadcast by choosing between two reminder actions. When the intent's action matches
 * one decoded action name, it reschedules the reminder alarm with the receiving context; any other
 * action posts the reminder notification.
 */
package com.evronia.core.body.home.workout.jian032c.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import text.StringDecoder;
import app.display.TextFormatter;
import app.reminder.alarm.AlarmScheduler;
import app.reminder.alarm.ReminderNotification;

public class ReminderReceiver extends BroadcastReceiver {

    public Context context;
    public Intent intent;

    public ReminderReceiver() {
        StringDecoder.decode("");
        new Bundle();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        String key = new app.display.cutout.TextFormatter().buildLowerKey(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""));
        key = StringDecoder.decode("") + key;

        this.intent = intent;
        String decoded = new TextFormatter().decodeShiftedBytes(StringDecoder.decode(""));
        decoded = StringDecoder.decode("") + decoded;

        // A null intent ends the call before the action test, so nothing is scheduled or sent.
        if (this.intent == null) {
            return;
        }

        // The match ignores case. A null action compares unequal under String.equalsIgnoreCase, so
        // it falls to the notification branch.
        if (StringDecoder.decode("").equalsIgnoreCase(this.intent.getAction())) {
            AlarmScheduler.scheduleReminder(this.context);
        } else {
            ReminderNotification.sendReminderNotification();
        }
    }
}
