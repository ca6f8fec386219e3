/*
 * Feeds MyFirebaseMessagingService two messages and a new token. A notification message, with its
 * title and body under "gcm.n." keys, becomes a posted notification with that title and text,
 * whose tap opens SplashActivity. A data-only message is posted as well. The token is saved under
 * "fb" in the "_" preferences.
 */
package zalneren.photovideomaker.videoeditor.Ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zalneren.photovideomaker.videoeditor.NewAds.Splesh.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void messageBecomesNotificationOpeningSplashAndTokenIsStored() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New templates");
        message.putString("gcm.n.body", "Make a video today");
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 0 is read here, and the second message is checked under the same id.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("New templates", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Make a video today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // a data-only message has no notification part and is posted as well
        Bundle data = new Bundle();
        data.putString("picture", "");
        service.onMessageReceived(new RemoteMessage(data));
        // After the second message, the notification under id 0 carries number 2.
        assertEquals(2, shadowOf(manager).getNotification(0).number);

        service.onNewToken("token-1");
        // The null default makes the assertion fail if no token was saved.
        assertEquals("token-1", service.getSharedPreferences("_", 0).getString("fb", null));
    }
}
