/*
 * Starts BottleTopRaceDonate from the package's launch intent, presses its buttons and checks
 * three records: the billing binder's log lines, the analytics hits that the tracker writes to the
 * log on dispatch, and the toasts, started intents and result left behind. @Before registers a
 * fresh MarketBillingService for each test, so setPaying never carries over from one test to the
 * next.
 */
package com.meldenex.android.bottleTop.race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.vending.billing.MarketBillingService;
import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Opens the launcher activity as Android would, with the Market billing stand-in connected as the
 * host's part, and runs each job of the donate screen. Also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class BottleTopRaceDonateTest {
    private Application application;
    private MarketBillingService market;
    private Intent launchIntent;

    @Before
    public void connectMarket() {
        application = RuntimeEnvironment.getApplication();
        market = new MarketBillingService();
        // Any bindService the app makes then reaches this binder through onServiceConnected, under
        // this component name.
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "MarketBillingService"), market);
        // Taken from the merged manifest, so the first test also proves that BottleTopRaceDonate
        // is the launcher activity.
        launchIntent = application.getPackageManager()
                .getLaunchIntentForPackage(application.getPackageName());
    }

    private ActivityController<BottleTopRaceDonate> open() {
        // setup runs create, start, postCreate, resume and visible, as a real launch would.
        return Robolectric.buildActivity(BottleTopRaceDonate.class, launchIntent).setup();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted, such as the service connection and the observer callbacks,
        // so the assertions after a click see their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<String>();
        // ShadowLog keeps each log call of the test in order, so the list can be checked by
        // position.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> hits() {
        // Only dispatched hits appear, because the tracker logs them only in dispatch.
        return logged("GoogleAnalyticsTracker");
    }

    @Test
    public void opensTheDonateScreen() {
        assertEquals(new ComponentName(application, BottleTopRaceDonate.class), launchIntent.getComponent());
        BottleTopRaceDonate activity = open().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // Expects a ScrollView holding one column whose first child is the title and whose last
        // child is the AdView.
        ViewGroup column = (ViewGroup) ((ScrollView) content.getChildAt(0)).getChildAt(0);
        assertEquals("Bottle Top Race", ((TextView) column.getChildAt(0)).getText().toString());
        // The buttons carry their string resource ids as view ids, so R.string values find them.
        assertEquals("Donate 1", ((Button) activity.findViewById(R.string.donate1)).getText().toString());
        assertEquals("Donate 5", ((Button) activity.findViewById(R.string.donate5)).getText().toString());
        assertEquals("Share", ((Button) activity.findViewById(R.string.share)).getText().toString());
        assertEquals("Quit", ((Button) activity.findViewById(R.string.quit)).getText().toString());
        assertTrue(column.getChildAt(column.getChildCount() - 1) instanceof AdView);
        // An exact list: after setup, only the page view has been dispatched.
        assertEquals(List.of("UA-XXXXXXXX-X: page view /donate"), hits());
    }

    @Test
    public void donatingUnpaidEndsCanceled() {
        BottleTopRaceDonate activity = open().get();

        click(activity, R.string.donate1);

        // The binder's unpaid reply, code 1, must end in a canceled event as the last hit, with no
        // toast.
        assertEquals(List.of("purchase request for donate1: canceled"), logged("MarketBillingService"));
        assertTrue(hits().contains("UA-XXXXXXXX-X: event click/donate/amount/1"));
        assertEquals("UA-XXXXXXXX-X: event purchase/canceled/canceled/1", hits().get(hits().size() - 1));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aPaidDonationThanksTheUser() {
        BottleTopRaceDonate activity = open().get();
        // Set after open and before the click, because the binder reads mPaying only when a
        // request arrives.
        market.setPaying(true);

        click(activity, R.string.donate5);

        assertEquals(List.of("purchase request for donate5: paid"), logged("MarketBillingService"));
        assertEquals("Thanks for donating!", ShadowToast.getTextOfLatestToast());
        assertTrue(hits().containsAll(List.of("UA-XXXXXXXX-X: event purchase/sent/sent/1",
                "UA-XXXXXXXX-X: event purchase/confirmed/confirmed/1")));
    }

    @Test
    public void aDonationFailsWhereNoBillingServiceAnswers() {
        // bindService now returns false for the billing action, so the request runs with no binder
        // and the test expects a failed event.
        shadowOf(application).declareActionUnbindable("com.android.vending.billing.MarketBillingService.BIND");
        BottleTopRaceDonate activity = open().get();

        click(activity, R.string.donate1);

        assertEquals("UA-XXXXXXXX-X: event purchase/failed/failed/1", hits().get(hits().size() - 1));
        // No request ever reached the binder.
        assertTrue(logged("MarketBillingService").isEmpty());
    }

    @Test
    public void sharesTheShareTextThroughTheChooser() {
        BottleTopRaceDonate activity = open().get();

        click(activity, R.string.share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void quitReturnsTheLaunchingIntent() {
        BottleTopRaceDonate activity = open().get();

        click(activity, R.string.quit);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // assertSame checks that the launch intent object itself is handed back as the result.
        assertSame(activity.getIntent(), shadowOf(activity).getResultIntent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheScreenStopsResponsesAndUnbinds() {
        ActivityController<BottleTopRaceDonate> controller = open();
        BottleTopRaceDonate activity = controller.get();
        click(activity, R.string.donate1);
        // Copied after the first click, which is the call that binds, so it holds the one
        // connection.
        List<ServiceConnection> bound = new ArrayList<ServiceConnection>(
                shadowOf(application).getBoundServiceConnections());

        // While the screen is stopped, the click still reaches the binder and makes the second log
        // line, but it adds no canceled hit.
        controller.pause().stop();
        click(activity, R.string.donate1);
        assertEquals(2, logged("MarketBillingService").size());
        assertEquals(1, Collections.frequency(hits(), "UA-XXXXXXXX-X: event purchase/canceled/canceled/1"));

        // After restart and resume, a click's answer counts again, so there are two canceled hits
        // in all.
        controller.restart().resume();
        click(activity, R.string.donate1);
        assertEquals(2, Collections.frequency(hits(), "UA-XXXXXXXX-X: event purchase/canceled/canceled/1"));

        // Destroy must unbind exactly the one connection that the first click bound.
        controller.pause().stop().destroy();
        assertEquals(1, bound.size());
        assertEquals(bound, shadowOf(application).getUnboundServiceConnections());
    }
}
