/*
 * Receives Firebase Cloud Messaging messages and hands each one straight to the base class, adding
 * nothing.
 */
package com.landaren.cricuttoolbox.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
    }
}
