package com.evronia.core.body.home.workout.jian032c;

import android.service.notification.NotificationListenerService;

public class StateNotificationService extends NotificationListenerService {
}
