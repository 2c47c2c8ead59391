/*
 * Builds a three-button AlertDialog whose texts all come from string resources, and routes every
 * answer through one helper that writes a boolean into the default shared preferences. Only the
 * positive button does more: it then asks the hosting MainActivity to open the store page.
 * AlertDialog dismisses itself after any of these buttons, so no listener closes it.
 */
package com.bellerix.ruqyahmandiri;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

/**
 * Asks for a rating. Every answer stores rating_ingatkan_saya_nanti, which MainActivity reads on
 * the next open: only "later" stores true, so only then does the dialog show again.
 */
public class DialogRating extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.rating_judul)
                .setMessage(R.string.rating_pesan)
                .setPositiveButton(R.string.rating_sekarang, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The cast below needs MainActivity as the host; any other activity would
                        // throw ClassCastException on this button.
                        simpanIngatkanSaya(false);
                        // Same store page, with the same https fallback, as the menu's button
                        ((MainActivity) requireActivity()).requestFiturbaru(null);
                    }
                })
                .setNeutralButton(R.string.rating_nanti, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        simpanIngatkanSaya(true);
                    }
                })
                .setNegativeButton(R.string.rating_tidak, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        simpanIngatkanSaya(false);
                    }
                })
                .create();
    }

    private void simpanIngatkanSaya(boolean ingatkanSaya) {
        // apply() updates the in-memory preferences at once and writes the file in the background,
        // so a read later in the same process already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                .putBoolean("rating_ingatkan_saya_nanti", ingatkanSaya).apply();
    }
}
