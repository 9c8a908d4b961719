/*
 * One Robolectric test starts MessagingService with messaging-event intents and compares the
 * messages it logs under the "ContentValues" tag. The expected lines are the sender, then the data
 * payload and the notification body when the message has them.
 */
package in.zalrario.cce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    private static List<String> deliver(Intent message) {
        // The log is cleared first so that each delivery returns only its own lines.
        ShadowLog.clear();
        // create() followed by one startCommand with flags 0 and start id 1 delivers the intent as
        // a single message.
        Robolectric.buildService(MessagingService.class, message).create().startCommand(0, 1);
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ContentValues")) {
            logged.add(item.msg);
        }
        return logged;
    }

    @Test
    public void pushMessageLogsItsSenderDataAndNotificationBody() {
        // Extras other than "from" and the notification key become the data payload, as the
        // expected {notice=holiday} shows.
        Intent message = new Intent(FirebaseMessagingService.MESSAGING_EVENT)
                .putExtra("from", "school-office").putExtra("notice", "holiday")
                .putExtra("notification.body", "School closed tomorrow");
        assertEquals(Arrays.asList("From: school-office", "Message data payload: {notice=holiday}",
                "Message Notification Body: School closed tomorrow"), deliver(message));
        // no data and no notification: only the sender
        assertEquals(Arrays.asList("From: x"), deliver(new Intent(FirebaseMessagingService.MESSAGING_EVENT).putExtra("from", "x")));
        // a message without a sender fails before anything is logged
        assertThrows(NullPointerException.class, () -> deliver(new Intent(FirebaseMessagingService.MESSAGING_EVENT)));
    }
}
