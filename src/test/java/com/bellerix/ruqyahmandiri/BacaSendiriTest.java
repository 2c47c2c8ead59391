/*
 * Checks the reading-alone list: 23 rows, the first showing its "Q.S." label and three texts, and
 * all four switched off hiding those views in a recycled row.
 */
package com.bellerix.ruqyahmandiri;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BacaSendiriTest {
    /**
     * Ordered like the expected strings below, so one index pairs each view with its text.
     */
    static final int[] BAGIAN = {R.id.tv_surat_dan_ayat, R.id.tv_nash, R.id.tv_latin, R.id.tv_terjemah};

    @Test
    public void listsEveryVerseWithItsPartsAndHidesThoseSwitchedOff() {
        ListView list = Robolectric.buildActivity(BacaSendiri.class).setup().get().findViewById(R.id.list_view_baca_sendiri);
        assertEquals(23, list.getAdapter().getCount());
        View baris = list.getAdapter().getView(0, null, list);
        String[] diharapkan = {"Q.S. Al-Fatihah: 1", "بِسۡمِ ٱللَّهِ ٱلرَّحۡمَٰنِ ٱلرَّحِيمِ",
                "Bismi Allahi alrrahmani alrraheemi", "Dengan nama Allah Yang Maha Pengasih, Maha Penyayang"};
        for (int i = 0; i < BAGIAN.length; i++) {
            TextView tv = baris.findViewById(BAGIAN[i]);
            assertEquals(diharapkan[i], tv.getText().toString());
            assertEquals(View.VISIBLE, tv.getVisibility());
        }

        // commit() writes synchronously, so the adapter reads the new values on the next getView
        // call.
        MainActivityTest.settings().edit().putBoolean("tampilkan_surat_ayat", false).putBoolean("tampilkan_nash", false)
                .putBoolean("tampilkan_latin", false).putBoolean("tampilkan_terjemah", false).commit();
        // Passing the old row as convertView checks that a reused row gets its visibility reset,
        // not only a new one.
        baris = list.getAdapter().getView(22, baris, list);
        // The label is still filled in while hidden.
        assertEquals("Q.S. An-Nas: 6", ((TextView) baris.findViewById(R.id.tv_surat_dan_ayat)).getText().toString());
        for (int id : BAGIAN) assertEquals(View.GONE, baris.findViewById(id).getVisibility());
    }
}
