/*
 * Runs the meruqyah activity with qori Husary_128kbps and follows it verse by verse, faking each
 * verse's end through the private player listener and cutting the network through Robolectric's
 * ConnectivityManager shadow. It checks which label shows, which URI the player holds and which
 * DownloadManager requests were queued.
 */
package com.bellerix.ruqyahmandiri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MeruqyahTest {
    ShadowDownloadManager unduhan;

    @Before
    public void pilihQori() {
        // Stored before each activity is built, so its # placeholders become Husary_128kbps.
        MainActivityTest.settings().edit().putString("qori", "Husary_128kbps").commit();
        // The shadow records every enqueued download so tests can count and inspect them.
        unduhan = shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    static void putuskanInternet() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clears the mobile and wifi entries, so the activity finds neither network.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    }

    /** The end of the playing verse, as ExoPlayer reports it to the activity's listener. */
    static void ayatSelesai(meruqyah activity) throws Exception {
        // Reads the private field by name, so renaming playbackListener breaks every test that
        // calls this.
        Field listener = meruqyah.class.getDeclaredField("playbackListener");
        listener.setAccessible(true);
        ((Player.EventListener) listener.get(activity)).onPlayerStateChanged(true, Player.STATE_ENDED);
    }

    static String ayat(meruqyah activity) {
        return ((TextView) activity.findViewById(R.id.single_tv_surat_dan_ayat)).getText().toString();
    }

    static String diputar(meruqyah activity) {
        // The URI of the current media item: an https URL when streaming, a plain file path when
        // playing a saved file.
        return activity.playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
    }

    void assertDiunduh(meruqyah activity, int jumlah, String url, int n) {
        assertEquals(jumlah, unduhan.getRequestCount());
        // The newest request sits at index jumlah - 1; its destination is n.mp3 in the qori's
        // folder, n being the verse index, so verse 0 saves to 0.mp3.
        DownloadManager.Request request = unduhan.getRequest(jumlah - 1);
        assertEquals(Uri.parse(url), shadowOf(request).getUri());
        assertEquals(Uri.fromFile(new File(activity.getExternalFilesDir(null), "Husary_128kbps/" + n + ".mp3")), shadowOf(request).getDestination());
    }

    @Test
    public void connectedStreamsAndDownloadsEachVerseInTurn() throws Exception {
        meruqyah activity = Robolectric.buildActivity(meruqyah.class).setup().get();
        assertEquals("Q.S. Al-Fatihah: 1", ayat(activity));
        assertEquals("https://everyayah.com/data/Husary_128kbps/001001.mp3", diputar(activity));
        // Streaming and downloading start together: the first verse already has one request
        // queued.
        assertDiunduh(activity, 1, "https://everyayah.com/data/Husary_128kbps/001001.mp3", 0);

        ayatSelesai(activity);
        assertEquals("Q.S. Al-Fatihah: 2", ayat(activity));
        assertEquals("https://everyayah.com/data/Husary_128kbps/001002.mp3", diputar(activity));
        assertDiunduh(activity, 2, "https://everyayah.com/data/Husary_128kbps/001002.mp3", 1);
    }

    @Test
    public void afterTheLastVerseThePlayerIsReleasedAndNothingMoreQueued() throws Exception {
        meruqyah activity = Robolectric.buildActivity(meruqyah.class).setup().get();
        // 22 ends move from index 0 to index 22, the last verse.
        for (int i = 1; i < 23; i++) ayatSelesai(activity);
        assertEquals("Q.S. An-Nas: 6", ayat(activity));
        assertDiunduh(activity, 23, "https://everyayah.com/data/Husary_128kbps/114006.mp3", 22);
        Player terakhir = activity.playerView.getPlayer();
        assertNotEquals(Player.STATE_IDLE, terakhir.getPlaybackState());

        // One more end leaves the same player object idle and queues nothing further.
        ayatSelesai(activity);
        assertEquals(Player.STATE_IDLE, terakhir.getPlaybackState());
        assertSame(terakhir, activity.playerView.getPlayer());
        assertEquals(23, unduhan.getRequestCount());
        assertEquals("Q.S. An-Nas: 6", ayat(activity));
    }

    @Test
    public void noConnectionOnFirstVerseSwitchesToReadingAlone() {
        // Offline before the first verse, the activity shows a toast, starts BacaSendiri and
        // downloads nothing.
        putuskanInternet();
        meruqyah activity = Robolectric.buildActivity(meruqyah.class).setup().get();
        assertEquals("Diperlukan mendownload audio untuk pertama kali. Periksa koneksi internet Anda, beralih ke mode baca sendiri", ShadowToast.getTextOfLatestToast());
        assertEquals(BacaSendiri.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, unduhan.getRequestCount());
    }

    @Test
    public void noConnectionOnLaterVerseRestartsAtVerseZero() throws Exception {
        meruqyah activity = Robolectric.buildActivity(meruqyah.class).setup().get();
        // After one end verse 1 is playing and two files are queued; the next end finds no
        // network.
        ayatSelesai(activity);
        putuskanInternet();
        ayatSelesai(activity);
        assertEquals("Jaringan Internet Terputus, memainkan ulang dari awal", ShadowToast.getTextOfLatestToast());
        assertEquals("Q.S. Al-Fatihah: 1", ayat(activity));
        assertEquals(0, activity.penghitungPlaylist);
        // Restarting at index 0 plays the saved 0.mp3, so the expected value is a file path, not a
        // URL.
        assertEquals(new File(activity.getExternalFilesDir(null), "Husary_128kbps/0.mp3").getPath(), diputar(activity));
        assertEquals(2, unduhan.getRequestCount());
    }
}
