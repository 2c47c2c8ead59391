/*
 * Hosts a single PreferenceFragmentCompat that merges two XML preference resources into one list.
 */
package com.bellerix.ruqyahmandiri;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

/**
 * One screen with the qori and ad settings first and the reading settings below them, all saved
 * in the default shared preferences.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the FragmentManager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.header_preferences, rootKey);
            // addPreferencesFromResource appends to the screen that setPreferencesFromResource
            // made; calling set second would replace the first file's preferences.
            addPreferencesFromResource(R.xml.bacamandiri_preferences);
        }
    }
}
