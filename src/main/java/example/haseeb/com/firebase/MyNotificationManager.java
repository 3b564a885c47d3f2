/*
 * Posts a notification on the channel from Constants that opens MainActivity when tapped. One
 * lazily created instance keeps the Context from the first getIntence call, and
 * displayNotification builds, wires and posts the notification through that Context.
 */
package example.haseeb.com.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import example.haseeb.com.videostreaming.R;
import example.haseeb.com.videostreaming.activities.MainActivity;

public class MyNotificationManager {
    private Context mCtx;
    private static MyNotificationManager mIntence;

    private MyNotificationManager(Context context) {
        mCtx = context;
    }

    /**
     * synchronized, so two threads calling at once cannot create two instances. Only the first
     * call's Context is stored, and the arguments of later calls are ignored.
     */
    public static synchronized MyNotificationManager getIntence(Context context) {
        if (mIntence == null) {
            mIntence = new MyNotificationManager(context);
        }
        return mIntence;
    }

    public void displayNotification(String title, String body) {
        NotificationCompat.Builder mBulder = new NotificationCompat.Builder(mCtx, Constants.CHANNEL_ID)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(title)
                .setContentText(body);

        //Creating  a pending intent  and set that pending intent to the notification
        Intent intent = new Intent(mCtx, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes each notification reuse and update the
        // same PendingIntent instead of creating another.
        PendingIntent pendingIntent = PendingIntent.getActivity(mCtx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBulder.setContentIntent(pendingIntent);

        //get  notification manager and notify
        NotificationManager mNotificationManager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            // The fixed id 1 makes each new notification replace the previous one instead of
            // stacking.
            mNotificationManager.notify(1, mBulder.build());
        }
    }
}
