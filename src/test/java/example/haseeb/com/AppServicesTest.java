/*
 * Drives MainActivity and other screens under Robolectric and checks the system side effects they
 * leave: posted notifications, started intents, requested permissions and log lines. startMain is
 * the shared setup. Ad requests are counted from log lines under the "Ads" tag, so those checks
 * depend on each request leaving one line that starts with its kind.
 */
package example.haseeb.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import example.haseeb.com.exit.Constant;
import example.haseeb.com.exit.ExitIconDetail;
import example.haseeb.com.firebase.Constants;
import example.haseeb.com.firebase.MyNotificationManager;
import example.haseeb.com.models.Exercise;
import example.haseeb.com.videostreaming.AppPurchesPref;
import example.haseeb.com.videostreaming.R;
import example.haseeb.com.videostreaming.Utils;
import example.haseeb.com.videostreaming.activities.ExerciseHistoryActivity;
import example.haseeb.com.videostreaming.activities.MainActivity;
import example.haseeb.com.videostreaming.utils.AdsLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The splash screen, the notification, the ads and the share helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {

    /**
     * setupActivity runs create, start and resume; idling the main looper then runs the work those
     * steps posted, such as data callbacks.
     */
    static MainActivity startMain() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Counts log lines under "Ads" whose message starts with kind. "banner" matches any banner
     * line, while the interstitial check passes the full prefix with the unit id.
     */
    static int adRequests(String kind) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            count += item.msg.startsWith(kind) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void splashShowsItsLayoutUnderTheStatusBarColour() {
        SplashActivity2 splash = Robolectric.setupActivity(SplashActivity2.class);
        // The status bar must carry colorPrimary, and the content frame must hold exactly one
        // inflated layout.
        assertEquals(ContextCompat.getColor(splash, R.color.colorPrimary), splash.getWindow().getStatusBarColor());
        assertNotNull(splash.findViewById(android.R.id.content));
        assertEquals(1, ((android.view.ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void notificationOnTheAppChannelOpensMainActivity() {
        MainActivity activity = startMain();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel exists only because MainActivity.onCreate created it; without that the
        // lookup finds no channel.
        NotificationChannel channel = manager.getNotificationChannel(Constants.CHANNEL_ID);
        assertEquals(Constants.CHANNEL_NAME, channel.getName());
        assertEquals(Constants.CHANNEL_DISCRIPTION, channel.getDescription());

        MyNotificationManager.getIntence(activity).displayNotification("Workout", "Time to train");
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        // displayNotification must post exactly one notification, on the app channel, with the
        // given title.
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals(Constants.CHANNEL_ID, notification.getChannelId());
        assertEquals("Workout", notification.extras.getString(Notification.EXTRA_TITLE));
        // The saved intent behind the content PendingIntent must target MainActivity.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void bannerAndInterstitialAreRequestedUntilAPurchaseIsStored() {
        MainActivity activity = startMain();
        // One banner is requested from starting MainActivity while no purchase is stored.
        assertEquals(1, adRequests("banner"));
        assertNotNull(AdsLoader.loadInterstitialAd(activity));
        assertEquals(1, adRequests("interstitial requested for " + AdsLoader.INTERSTITIAL_AD_UNTI_ID));

        // Stores a purchase. The later MainActivity and ExerciseHistoryActivity starts must
        // request no banner, so the count stays at 1.
        new AppPurchesPref(activity).setProductId("remove_ads");
        startMain();
        Robolectric.buildActivity(ExerciseHistoryActivity.class,
                new Intent().putExtra("exercises", new ArrayList<Exercise>())).setup();
        assertEquals(1, adRequests("banner"));
    }

    @Test
    public void noBannerIsRequestedOffline() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // A null active network is how Robolectric reports being offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        startMain();
        assertEquals(0, adRequests("banner"));
        assertTrue(!Constant.isNetworkAvailable(context));
    }

    @Test
    public void shareHelpersStartTheirIntents() {
        MainActivity activity = startMain();
        ShadowActivity shadow = shadowOf(activity);
        Utils.shareThisApp(activity);
        // The helper starts a chooser. The intent it wraps sits in EXTRA_INTENT, and that intent's
        // text must be the app's store page address.
        Intent shared = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=example.haseeb.com.videostreaming",
                shared.getStringExtra(Intent.EXTRA_TEXT));

        List<ExitIconDetail> apps = Constant.getFragmentFourData();
        // There are six exit-screen apps. Opening the first must start a view intent on its url,
        // and its icon must be R.drawable._5.
        assertEquals(6, apps.size());
        Utils.openUrlInPlayStore(activity, apps.get(0).url);
        assertEquals(apps.get(0).url, shadow.getNextStartedActivity().getData().toString());
        assertEquals(R.drawable._5, apps.get(0).drawable);
    }

    @Test
    public void imageIsSharedOnceTheStoragePermissionIsGranted() {
        MainActivity activity = startMain();
        ShadowActivity shadow = shadowOf(activity);
        Utils.checkPermissionsAndShareImage(activity);
        // Without the permission, the helper requests it with code 100; Robolectric records that
        // request as a started activity with ACTION_REQUEST_PERMISSIONS.
        assertEquals(100, shadow.getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());

        // Robolectric does not deliver the result itself, so the permission is granted and
        // onRequestPermissionsResult is called by hand. The activity must then start a send intent
        // for an image of any type.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent shared = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("image/*", shared.getType());
    }
}
