// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Messaging is not served here).
package com.google.firebase.messaging;

public class RemoteMessage {
}
