/*
 * Sends a hand-built message to the push-notification service and reads back the notification it
 * posts. receive fills the gcm.n.* keys, calls onMessageReceived, then pumps the main looper until
 * the notification manager holds one, because the post can come after the call returns. One test
 * uses a readable image; the other uses a missing file and no title.
 */
package app.notifications;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.*;
import com.google.firebase.messaging.RemoteMessage;
import com.synorio.app.notifications.CloudNotificationsService;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class CloudNotificationsServiceTest {
    private Notification receive(String title, File image) throws Exception {
        CloudNotificationsService service = Robolectric.setupService(CloudNotificationsService.class);
        Bundle data = new Bundle();
        // Setting gcm.n.e to 1 marks the data as a notification message, so the title, body and
        // image keys are read as its notification.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", title);
        data.putString("gcm.n.body", "Body");
        data.putString("gcm.n.image", image.toURI().toString());
        service.onMessageReceived(new RemoteMessage(data));
        ShadowNotificationManager manager = shadowOf(service.getSystemService(NotificationManager.class));
        // The loop waits at most 1000 rounds of 10 ms, about 10 s; if nothing arrives, get(0)
        // below throws.
        for (int i = 0; i < 1000 && manager.size() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return manager.getAllNotifications().get(0);
    }

    @Test
    public void loadedImageIsShownAsPicture() throws Exception {
        File image = File.createTempFile("push", ".jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", image);
        Notification n = receive("Title", image);
        assertEquals("Title", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", n.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void failedImageAndMissingTitle() throws Exception {
        Notification n = receive(null, new File("/missing/push.png"));
        assertEquals("", n.extras.getString(Notification.EXTRA_TITLE));
        assertNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));
    }
}
