// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Messaging is not
// served here): no message service sends to this app, so the service gets no message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
