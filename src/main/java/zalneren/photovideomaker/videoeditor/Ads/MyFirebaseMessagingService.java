/*
 * Turns each incoming push message into a system notification that opens the splash screen, and
 * saves each refreshed token to private preferences. onMessageReceived reads the title and body
 * from the notification part and an optional "picture" URL from the data map. It passes the
 * picture and title to the launch intent, and when the URL is non-empty it downloads the image
 * into an expanded picture style. The only state kept between messages is notificationCount, which
 * feeds the badge number. On Android O and later the channel is registered right before posting,
 * because a notification on an unregistered channel is not shown.
 */
package zalneren.photovideomaker.videoeditor.Ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import zalneren.photovideomaker.videoeditor.NewAds.Splesh.SplashActivity;
import zalneren.photovideomaker.videoeditor.R;

/**
 * Posts a notification for each received message, and stores each new token in
 * preferences "_" under key "fb".
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
   /**
    * Counts messages handled by this service instance; it is not persisted, so it starts again
    * from zero whenever a new instance is created.
    */
   public int notificationCount = 0; // Initialize count to 0

    public MyFirebaseMessagingService() {
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification messageNotification = remoteMessage.getNotification();
        // A data-only message has no notification part; its title and body are then null.
        String title = messageNotification == null ? null : messageNotification.getTitle();
        String body = messageNotification == null ? null : messageNotification.getBody();
        // The custom data entries, without the reserved keys
        Map<String, String> data = remoteMessage.getData();

        Bundle extras = new Bundle();
        // getOrDefault with a null default behaves like get, so a message without a picture entry
        // stores a null extra.
        extras.putString("picture", data.getOrDefault("picture", null));

        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtras(extras);
        // Together these flags reuse an existing SplashActivity in the task, clearing the
        // activities above it, instead of starting a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("notificationname", title);

        // The intent is wrapped as immutable, so whoever fires it cannot change its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id));

        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setAutoCancel(true);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setContentIntent(pendingIntent);
        builder.setContentInfo("Hello");
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.fcm_push_icon));
        builder.setColor(getResources().getColor(R.color.black));
        builder.setLights(Color.RED, 1000, 300);
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        // Incremented before setNumber, so the first message shows 1, the second 2, and so on,
        // while this instance lives.
        this.notificationCount++;
        builder.setNumber(this.notificationCount);
        builder.setSmallIcon(R.drawable.fcm_push_icon);
        try {
            String pictureUrl = data.getOrDefault("picture", null);
            // Only a non-empty URL triggers a download; a null or empty entry leaves a plain text
            // notification.
            if (pictureUrl != null && !"".equals(pictureUrl)) {
                // The image is fetched synchronously, so posting waits until the download finishes
                // or fails.
                InputStream pictureStream = new URL(pictureUrl).openConnection().getInputStream();
                Bitmap pictureBitmap = BitmapFactory.decodeStream(pictureStream);
                pictureStream.close();
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(pictureBitmap);
                bigPictureStyle.setSummaryText(body);
                builder.setStyle(bigPictureStyle);
            }
        } catch (IOException e) {
            // A malformed URL or a failed read ends here, since MalformedURLException is an
            // IOException; the notification is still posted, only without the big picture.
            e.printStackTrace();
        }


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.notification_channel_id), "FCM", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Firebase Cloud Messaging");
            notificationChannel.setShowBadge(true);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            // Registering a channel whose ID already exists creates no duplicate, so repeating
            // this on every message is harmless.
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Because the ID is fixed, each new message replaces the previous notification instead of
        // adding another.
        notificationManager.notify(0, builder.build()); // Notification ID is 0
    }



    @Override
    public final void onNewToken(String token) {
        // putString overwrites the key, so the preferences hold only the most recent token.
        SharedPreferences sharedPreferences = getSharedPreferences("_", MODE_PRIVATE);
        sharedPreferences.edit().putString("fb", token).apply();
    }
}
