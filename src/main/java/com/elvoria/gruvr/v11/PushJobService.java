/*
 * Defines a WorkManager worker whose work step only writes a debug log and reports success at
 * once, plus a helper that builds and posts a notification that reopens MainActivity when tapped.
 * The helper creates its channel on each call before posting and always uses notification id 0.
 * The whole helper body sits in one try block, so a failure at any step leaves no notification and
 * only a log line.
 */
package com.elvoria.gruvr.v11;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Worker that logs and can post a notification.
 */
public class PushJobService extends ListenableWorker {

    Context mContext;
    private static final String TAG = "FirebaseJobService";
    private static final String CHANNEL_ID = "station_app";
    public static String payload;

    public PushJobService(Context context, WorkerParameters params) {
        super(context, params);
        mContext = context;
    }

    @Override
    public ListenableFuture startWork() {

       Log.d(TAG, "Performing long running task in scheduled job");

        // Returns an already completed future, so WorkManager records the work as successful
        // straight after the log line, with no background thread involved.
        return Futures.immediateFuture(Result.success());
    }

    public void generateNotification(Context context, String message) {
        try {
            String title = "Station App";
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("usedfor", "");
            // CLEAR_TOP removes activities above an existing MainActivity instead of stacking a
            // new one on top of them.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets the tap fire the intent only once; FLAG_IMMUTABLE keeps whoever
            // sends it from changing the wrapped intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, /* Request code */ 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The channel has to exist before notify on devices that use channels; re-creating one
            // with the same id does not reset settings the user changed.
            NotificationManagerCompat.from(context).createNotificationChannel(
                    new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(title).build());
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // Fixed id 0 means each new notification replaces one still shown from an earlier call
            // instead of stacking.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        } catch (Exception e) {
            // Any failure is only logged.
            Log.d(TAG, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onStopped() {

    }
}
