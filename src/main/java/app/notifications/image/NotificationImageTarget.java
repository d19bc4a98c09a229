/*
 * Coil target that turns an image load into a push notification. On success it converts the
 * drawable to a bitmap and shows the notification with imageData's title and body; on failure it
 * uses fallbackData and shows no image. A null title becomes an empty string on both paths.
 */
package app.notifications.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.synorio.app.notifications.CloudNotificationsService;

import coil.target.Target;

import com.google.firebase.messaging.RemoteMessage;

public final class NotificationImageTarget implements Target {
    public final CloudNotificationsService service;
    public final RemoteMessage.Notification fallbackData;
    public final RemoteMessage.Notification imageData;

    public NotificationImageTarget(CloudNotificationsService service, RemoteMessage.Notification fallbackData, RemoteMessage.Notification imageData) {
        this.service = service;
        this.fallbackData = fallbackData;
        this.imageData = imageData;
    }

    @Override
    public void onStart(Drawable placeholder) {
        // Ignore this callback.
    }

    // The image was loaded: show the notification with it as a bitmap.
    @Override
    public void onSuccess(Drawable result) {
        String title = imageData.getTitle();
        if (title == null) {
            title = "";
        }
        // The body is passed on even when it is null; only the title gets a default.
        String body = imageData.getBody();

        int width = result.getIntrinsicWidth();
        int height = result.getIntrinsicHeight();

        Bitmap bitmap;
        if (result instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) result;
            // Both sizes were read from this same drawable, so they always match here and the
            // existing bitmap is reused without scaling.
            if (width == bitmapDrawable.getIntrinsicWidth() && height == bitmapDrawable.getIntrinsicHeight()) {
                bitmap = bitmapDrawable.getBitmap();
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
            }
        } else {
            // The current bounds are saved so that drawing into the temporary bitmap does not
            // leave the drawable resized afterwards.
            Rect bounds = result.getBounds();
            int left = bounds.left;
            int top = bounds.top;
            int right = bounds.right;
            int bottom = bounds.bottom;

            // Any other drawable is drawn onto an ARGB_8888 bitmap of its intrinsic size, with its
            // bounds set to fill that bitmap.
            Bitmap tempBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            result.setBounds(0, 0, width, height);
            result.draw(new Canvas(tempBitmap));
            result.setBounds(left, top, right, bottom);

            bitmap = tempBitmap;
        }

        CloudNotificationsService.showNotification(service, title, body, bitmap);
    }

    // The image could not be loaded: show the notification without a bitmap.
    @Override
    public void onError(Drawable error) {
        String title = fallbackData.getTitle();
        String body = fallbackData.getBody();
        CloudNotificationsService.showNotification(service, title == null ? "" : title, body, null);
    }
}
