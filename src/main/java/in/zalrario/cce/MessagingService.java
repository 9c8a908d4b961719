package in.zalrario.cce;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

public final class MessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message without a "from" entry fails here with NullPointerException before anything is
        // logged.
        String from = remoteMessage.getFrom();
        if (from == null) {
            throw new NullPointerException();
        }
        Log.d("ContentValues", new StringBuilder("From: ").append(from).toString());

        // Check if message contains a data payload.
        if (!remoteMessage.getData().isEmpty()) {
            Log.d("ContentValues", new StringBuilder("Message data payload: ").append(remoteMessage.getData()).toString());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            // getNotification() is read a second time here; a notification whose body is null is
            // not logged.
            if (notification == null || notification.getBody() == null) {
                return;
            }
            Log.d("ContentValues", new StringBuilder("Message Notification Body: ").append(notification.getBody()).toString());
        }
    }

    /**
     * The received string is ignored and nothing is stored.
     */
    @Override
    public void onNewToken(String value) {
    }
}
