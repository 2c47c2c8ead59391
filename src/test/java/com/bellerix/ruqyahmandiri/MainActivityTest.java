/*
 * Drives MainActivity through Robolectric by opening it, clicking buttons by their labels and
 * answering the rating dialog, then reads the preferences and started intents. Helpers are static
 * so other test classes reuse settings() and buka(). Robolectric gives each test fresh
 * preferences, so every test starts from the first open.
 */
package com.bellerix.ruqyahmandiri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String TOKO = "https://play.google.com/store/apps/details?id=com.bellerix.ruqyahmandiri";

    /**
     * The same default preferences the app reads and writes, so tests can preset values before
     * opening a screen and check them after.
     */
    static SharedPreferences settings() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static MainActivity buka() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() runs the lifecycle to resume; idling the main looper then runs posted work, such
        // as the pending transaction that shows the rating dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks the layout's button with this label, as a user does. */
    static Intent klik(Activity activity, int label) {
        ArrayList<View> tombol = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text that contains the label, ignoring case, and the first
        // match is clicked; a label with no match throws IndexOutOfBoundsException at get(0).
        activity.findViewById(android.R.id.content).findViewsWithText(tombol, activity.getString(label), View.FIND_VIEWS_WITH_TEXT);
        tombol.get(0).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static DialogFragment dialogRating(MainActivity activity) {
        // Null while no fragment with the tag "rating" is added, which is how the tests tell the
        // dialog did not show.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rating");
    }

    static void jawab(DialogFragment rating, int tombol) {
        ((AlertDialog) rating.getDialog()).getButton(tombol).performClick();
        // Runs what the click posted to the main thread before the test looks at the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensMainMenuWithDefaultQori() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // With no qori stored, the menu shows this default name.
        assertEquals("Syaikh Mishary Rasyid Al-Afasy", ((TextView) activity.findViewById(R.id.qori_sekarang)).getText().toString());
    }

    @Test
    public void adBannerLoadsOnlyWhileBantuaniklanIsOn() {
        assertEquals("Iklan", ((TextView) buka().findViewById(R.id.adView)).getText().toString());
        settings().edit().putBoolean("bantuaniklan", false).commit();
        // The stub AdView only says "Iklan" after loadAd, so empty text means no ad was requested.
        assertEquals("", ((TextView) buka().findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void ratingShowsOnThirdOpenAndAgainAfterLater() {
        // Opens one and two show no dialog, open three does; "later" stores true, which alone
        // brings the dialog back on open four; "no" stores false, so open five shows none, and
        // every open is counted, giving jumlahBuka 5.
        assertNull(dialogRating(buka()));
        assertNull(dialogRating(buka()));
        DialogFragment rating = dialogRating(buka());
        assertTrue(rating.getDialog().isShowing());
        jawab(rating, AlertDialog.BUTTON_NEUTRAL);
        assertTrue(settings().getBoolean("rating_ingatkan_saya_nanti", false));

        jawab(dialogRating(buka()), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(settings().getBoolean("rating_ingatkan_saya_nanti", true));
        assertNull(dialogRating(buka()));
        assertEquals(5, settings().getInt("jumlahBuka", 0));
    }

    @Test
    public void rateNowOpensStorePageAndStopsReminding() {
        // Presetting one earlier open and the reminder flag makes this open show the dialog.
        settings().edit().putInt("jumlahBuka", 1).putBoolean("rating_ingatkan_saya_nanti", true).commit();
        MainActivity activity = buka();
        jawab(dialogRating(activity), AlertDialog.BUTTON_POSITIVE);
        assertFalse(settings().getBoolean("rating_ingatkan_saya_nanti", true));
        assertEquals("market://details?id=com.bellerix.ruqyahmandiri", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsTextEndingWithStoreLink() {
        Intent chooser = klik(buka(), R.string.bagikan);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent kirim = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, kirim.getAction());
        assertEquals("text/plain", kirim.getType());
        // The shared text ends with a space and the https store link.
        assertTrue(kirim.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + TOKO));
    }

    @Test
    public void storePageUsesMarketThenHttpsWhenNothingHandlesMarket() {
        MainActivity activity = buka();
        // Robolectric does not check for a resolver by default, so the market intent is started as
        // is.
        assertEquals("market://details?id=com.bellerix.ruqyahmandiri", klik(activity, R.string.request_fitur).getDataString());

        // With activity checks on, startActivity throws for an intent nothing resolves; only the
        // https page gets a resolver, so the market intent fails and the click falls back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(TOKO)), browser);
        assertEquals(TOKO, klik(activity, R.string.request_fitur).getDataString());
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        MainActivity activity = buka();
        assertEquals(meruqyah.class.getName(), klik(activity, R.string.mulai_ruqyah).getComponent().getClassName());
        assertEquals(BacaSendiri.class.getName(), klik(activity, R.string.baca_sendiri).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), klik(activity, R.string.pengaturan).getComponent().getClassName());
    }
}
