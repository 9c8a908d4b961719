package in.zalrario.cce;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import n.b.e.r.s_2;

public final class MessagingService extends FirebaseMessagingService {
    @Override
    public void a(s_2 remoteMessage) {
        // A message without a "from" entry fails here with NullPointerException before anything is
        // logged.
        String from = remoteMessage.e.getString("from");
        if (from == null) {
            throw new NullPointerException();
        }
        Log.d("ContentValues", new StringBuilder("From: ").append(from).toString());

        // Check if message contains a data payload.
        if (!remoteMessage.c().isEmpty()) {
            Log.d("ContentValues", new StringBuilder("Message data payload: ").append(remoteMessage.c()).toString());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.d() != null) {
            s_2.b_2 notification = remoteMessage.d();
            // d() is read a second time here; a notification whose field a is null throws rather
            // than logging.
            if (notification == null || notification.a == null) {
                throw new NullPointerException();
            }
            Log.d("ContentValues", new StringBuilder("Message Notification Body: ").append(notification.a).toString());
        }
    }

    /**
     * The received string is ignored and nothing is stored.
     */
    @Override
    public void a(String value) {
    }
}
