package zalneren.photovideomaker.videoeditor.Ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import b0.n_2;
import b0.p;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.IOException;
import java.net.URL;

import r.a_2;
import r.g_2;

import zalneren.photovideomaker.videoeditor.NewAds.Splesh.SplashActivity;
import zalneren.photovideomaker.videoeditor.R;

import xa.t_2;
import xa.w_2;

/**
 * Posts a notification for each message passed to e, and stores each token passed to f in
 * preferences "_" under key "fb".
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
   public int notificationCount = 0; // Initialize count to 0

    public MyFirebaseMessagingService() {
    }

    @Override
    public final void e(w_2 remoteMessage) {
        // Parse the notification payload once
        if (remoteMessage.f == null && t_2.l(remoteMessage.d)) {
            remoteMessage.f = new w_2.a_2(new t_2(remoteMessage.d));
        }
        w_2.a_2 messageNotification = remoteMessage.f;
        // Collect the custom data entries once, skipping the reserved keys
        if (remoteMessage.e == null) {
            BaseBundle bundle = remoteMessage.d;
            a_2 dataMap = new a_2<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    // Only String values are kept; any other value type is dropped even when its
                    // key is not reserved.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, stringValue);
                    }
                }
            }
            remoteMessage.e = dataMap;
        }
        g_2 data = remoteMessage.e;
        remoteMessage.d.getString("from");

        Bundle extras = new Bundle();
        // The value is null when the message has no "picture" entry; SplashActivity receives it
        // through the extras.
        extras.putString("picture", (String) data.getOrDefault("picture", null));

        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtras(extras);
        intent.setFlags(603979776);
        intent.putExtra("notificationname", messageNotification.a);

        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 67108864);
        // This channel id must match the channel created below, or the notification is posted to a
        // channel that does not exist.
        p builder = new p(this, getString(R.string.notification_channel_id));
        Notification notification = builder.t;

        builder.e(messageNotification.a);
        builder.d(messageNotification.b);
        builder.c(true);
        builder.h(RingtoneManager.getDefaultUri(2));
        builder.g = activity;
        builder.i = p.b("Hello");
        builder.f(BitmapFactory.decodeResource(getResources(), R.drawable.fcm_push_icon));
        builder.p = getResources().getColor(R.color.black);
        builder.g(-65536, 1000, 300);
        notification.defaults = 2;
        // The count lives on this service instance and starts at 0, so it grows only while the
        // same instance handles messages.
        this.notificationCount++;
        builder.j = this.notificationCount;
        notification.icon = R.drawable.fcm_push_icon;
        try {
            String pictureUrl = (String) data.getOrDefault("picture", null);
            // A missing or empty picture skips the download, and the notification is posted
            // without the large image.
            if (pictureUrl != null && !"".equals(pictureUrl)) {
                // The picture is fetched on the calling thread; an IOException is caught, so the
                // notification is still posted without the picture.
                Bitmap pictureBitmap = BitmapFactory.decodeStream(new URL(pictureUrl).openConnection().getInputStream());
                n_2 bigPictureStyle = new n_2();
                bigPictureStyle.d = pictureBitmap;
                bigPictureStyle.b = p.b(messageNotification.b);
                bigPictureStyle.c = true;
                builder.i(bigPictureStyle);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        // Channels exist only from API 26; creating the same id again on every message keeps the
        // existing channel.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.notification_channel_id), "FCM", 3);
            notificationChannel.setDescription("Firebase Cloud Messaging");
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(-65536);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Every message uses id 0, so each new notification replaces the one already shown.
        notificationManager.notify(0, builder.a()); // Notification ID is 0
    }



    @Override
    public final void f(String token) {
        // Each new token overwrites the previous one.
        SharedPreferences sharedPreferences = getSharedPreferences("_", 0);
        sharedPreferences.edit().putString("fb", token).apply();
    }
}
