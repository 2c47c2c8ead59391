/*
 * Opens the settings screen and checks that each qori choice comes back on the main menu and that
 * each switch writes false under its key when clicked.
 */
package com.bellerix.ruqyahmandiri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    static PreferenceFragmentCompat bukaPengaturan() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Assumes the settings fragment is the only fragment added.
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void everyOfferedQoriShowsItsOwnNameBackOnTheMenu() {
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        ListPreference qori = bukaPengaturan().findPreference("qori");
        assertEquals(43, qori.getEntryValues().length);
        for (int i = 0; i < qori.getEntryValues().length; i++) {
            // Pausing and resuming the still-open menu around each change makes it show the new
            // qori, as when returning from settings.
            menu.pause();
            qori.setValue(qori.getEntryValues()[i].toString());
            menu.resume();
            // Entry and value arrays must stay aligned: value i must produce "Syaikh " plus label
            // i.
            assertEquals("Syaikh " + qori.getEntries()[i], ((TextView) menu.get().findViewById(R.id.qori_sekarang)).getText().toString());
        }
    }

    @Test
    public void switchesAreSavedUnderTheirKeys() {
        PreferenceFragmentCompat pengaturan = bukaPengaturan();
        for (String kunci : new String[]{"bantuaniklan", "tampilkan_surat_ayat", "tampilkan_nash", "tampilkan_latin", "tampilkan_terjemah"}) {
            // Each switch is expected to start on, so one click stores false.
            pengaturan.findPreference(kunci).performClick();
            assertFalse(MainActivityTest.settings().getBoolean(kunci, true));
        }
    }
}
