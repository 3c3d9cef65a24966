// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), not used from a registry here.
// The service that receives pushes; nothing delivers any here, but a test may call it directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
