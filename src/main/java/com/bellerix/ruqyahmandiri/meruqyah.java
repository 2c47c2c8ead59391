/*
 * Shows one verse at a time from the list built by PusatDataMentah and plays its recitation in
 * order, using the reciter name saved under the "qori" preference. For each verse,
 * cekFileLokalAtauOnline plays a local mp3 if one exists. Otherwise it streams the audio with
 * ExoPlayer and at the same time queues a download to that same path, so a later pass can play it
 * from storage. The shared counter penghitungPlaylist links display and audio: end-of-track
 * callbacks increment it, refresh the text views and call cekFileLokalAtauOnline again until the
 * list is exhausted. A MediaPlayer path (mainkanOnline/mainkanOffline plus mainkanSelanjutnya)
 * follows the same counter logic.
 */
package com.bellerix.ruqyahmandiri;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class meruqyah extends AppCompatActivity {
    private static final String TAG = "meruqyah";

    /**
     * The two constants are what apakahTerhubungInternet stores in denganApaTerhubung; when
     * neither network is connected it stores the literal 3 instead.
     */
    public static Integer TERHUBUNG_DENGAN_MOBILE_DATA = 0;
    public static Integer TERHUBUNG_DENGAN_WIFI = 1;
    MediaPlayer mediaPlayer;
    Integer denganApaTerhubung;
    private ArrayList<data> dataNash;
    private PusatDataMentah pusatDataMentah;
    private SimpleExoPlayer player;
    private PlaybackListener playbackListener;
    PlayerView playerView;
    /**
     * Index into dataNash of the verse being shown and played; completion callbacks increment it,
     * and it is reset to 0 after a lost connection mid-playlist.
     */
    int penghitungPlaylist = 0;
    String urlReplacedDenganQoriTerpilih;
    boolean isTerhubung = false;

    /**
     * These three are written only by releasePlayer, which runs from onDestroy, so every player
     * built during the activity's life starts at window 0, position 0, auto-playing.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    DownloadManager downloadManager;
    DownloadManager.Request request;
    File file;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meruqyah);

        dataNash = new ArrayList<>();
        pusatDataMentah = new PusatDataMentah();
        mediaPlayer = new MediaPlayer();
        playerView = findViewById(R.id.video_view);
        // Replaces the empty list created above; setTampilan(0) below needs at least one entry or
        // ArrayList.get throws.
        dataNash = pusatDataMentah.getNashMentah();
        setTampilan(0);
        playbackListener = new PlaybackListener();
        cekFileLokalAtauOnline(penghitungPlaylist);

    }

    public void setTampilan(int index) {
        TextView dataSingle_tv_surat_dan_ayat = findViewById(R.id.single_tv_surat_dan_ayat);
        dataSingle_tv_surat_dan_ayat.setText("Q.S. " + dataNash.get(index).getmSuratDanAyat());
        TextView dataSingle_tv_nash = findViewById(R.id.single_tv_nash);
        dataSingle_tv_nash.setText(dataNash.get(index).getmNashAyat());
        TextView dataSingle_tv_latin = findViewById(R.id.single_tv_latin);
        dataSingle_tv_latin.setText(dataNash.get(index).getmBacaanLatinAyat());
        TextView dataSingle_tv_terjemah = findViewById(R.id.single_tv_terjemah);
        dataSingle_tv_terjemah.setText(dataNash.get(index).getmTerjemahAyat());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        mediaPlayer.release();
    }

    /**
     * Saves the position state, then detaches the listener before release so no STATE_ENDED
     * callback can advance the counter afterwards; nulling player lets the init methods skip a
     * second release.
     */
    private void releasePlayer() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            player.removeListener(playbackListener);
            player.release();
            player = null;
        }
    }

    /**
     * Decides how to play verse index: local file first, otherwise stream plus download if online,
     * otherwise fall back. With the default reciter and index 3 the file checked is <external
     * files dir>/Abdul_Basit_Murattal_192kbps/3.mp3.
     */
    public void cekFileLokalAtauOnline(Integer index) {
        //Prioritas Utama Mainkan Lagu Yang Sudah Ada di Lokal/Hp kita
        // Get Qori Terpilih dari Preference
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        String namaQori = sharedPref.getString("qori", "Abdul_Basit_Murattal_192kbps");

        file = new File(getExternalFilesDir(null), namaQori + File.separator + index + ".mp3");
        if (file.exists()) {
            inisialisasiExoPlayer(index);

        } else {
            // Refreshes the isTerhubung field, which the branches below read right after.
            apakahTerhubungInternet();
            if (isTerhubung) {
                // Streaming starts before the download is queued; the download targets the same
                // path, so once it finishes the file.exists() branch takes over for this verse.
                inisialisasiExoPlayerOnline(index);
                downloadAudio(index);
            } else if (!isTerhubung && penghitungPlaylist == 0) {
                Toast.makeText(this, "Diperlukan mendownload audio untuk pertama kali. Periksa koneksi internet Anda, beralih ke mode baca sendiri", Toast.LENGTH_LONG).show();
                // Pindah ke activity mode baca sendiri
                Intent bs = new Intent(this, BacaSendiri.class);
                startActivity(bs);
            } else if (!isTerhubung && penghitungPlaylist > 0) {
                Toast.makeText(this, "Jaringan Internet Terputus, memainkan ulang dari awal", Toast.LENGTH_LONG).show();
                penghitungPlaylist = 0;
                index = 0;
                setTampilan(penghitungPlaylist);
                inisialisasiExoPlayer(penghitungPlaylist);
            }
        }
    }

    /**
     * Mobile data is checked before Wi-Fi, so when both report CONNECTED the result is
     * TERHUBUNG_DENGAN_MOBILE_DATA.
     */
    public void apakahTerhubungInternet() {
        // Get System services to Check Connectivity
        ConnectivityManager cm = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE
        );

        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Check For Mobile Network State
        if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) {
            //Mobile Connected
            denganApaTerhubung = TERHUBUNG_DENGAN_MOBILE_DATA;
            isTerhubung = true;
        }
        // Check if the Mobile Network is Disconnected but
        // WiFi network is Connected
        else if (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
            //Wifi is Connected
            denganApaTerhubung = TERHUBUNG_DENGAN_WIFI;
            isTerhubung = true;
        }
        // If Both are Disconnected
        else {
            denganApaTerhubung = 3;
            isTerhubung = false;
        }
    }

    /**
     * Each "#" in the verse's URL template is replaced by the reciter name. The stream is then
     * prepared synchronously with prepare(), which blocks until enough data is loaded.
     */
    public void mainkanOnline(Integer index) {
        try {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            String namaQori = sharedPref.getString("qori", "Abdul_Basit_Murattal_192kbps");

            urlReplacedDenganQoriTerpilih = dataNash.get(index).getmUrlAyat().replace("#", namaQori);
            mediaPlayer.reset();
            Uri myUri1 = Uri.parse(urlReplacedDenganQoriTerpilih); // initialize Uri here
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(getApplicationContext(), myUri1);
            mediaPlayer.prepare();
            mediaPlayer.start();
            // The completion listener is attached only after a successful start; if any caught
            // exception occurs, it is only logged and the playlist does not advance.
            mainkanSelanjutnya();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Error Brooh IllegalArgumentException: " + e);
        } catch (IOException e) {
            Log.e(TAG, "Error Brooh IOException: " + e);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    public void mainkanOffline(Integer index) {
        try {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            String namaQori = sharedPref.getString("qori", "Abdul_Basit_Murattal_192kbps");

            mediaPlayer.reset();
            // Builds the same <external files dir>/<qori>/<index>.mp3 path that
            // cekFileLokalAtauOnline checks, parsed as a Uri from a plain path string.
            Uri myUri1 = Uri.parse(getExternalFilesDir(null) + File.separator + namaQori + File.separator + index + ".mp3");
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(getApplicationContext(), myUri1);
            mediaPlayer.prepare();
            mediaPlayer.start();
            mainkanSelanjutnya();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Error Brooh IllegalArgumentException: " + e);
        } catch (IOException e) {
            Log.e(TAG, "Error Brooh IOException: " + e);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();

        }
    }

    /**
     * Queues a system download of the verse audio into app-specific external storage.
     * DownloadManager runs it in the background, so the file appears later and not by the time
     * this method returns.
     */
    public void downloadAudio(Integer index) {
        try {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            String namaQori = sharedPref.getString("qori", "Abdul_Basit_Murattal_192kbps");

            urlReplacedDenganQoriTerpilih = dataNash.get(index).getmUrlAyat().replace("#", namaQori);

            // The file name comes from penghitungPlaylist while the URL comes from index;
            // cekFileLokalAtauOnline passes the counter, so both name the same verse.
            file = new File(getExternalFilesDir(null), namaQori + File.separator + penghitungPlaylist + ".mp3");
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            request = new DownloadManager.Request(Uri.parse(urlReplacedDenganQoriTerpilih))
                    .setDestinationUri(Uri.fromFile(file));
            downloadManager.enqueue(request);

            Log.i(TAG, "Alamat URInya: " + file.getAbsoluteFile());

        } catch (IllegalStateException e2) {
            Toast.makeText(getApplicationContext(), "Penyimpanan Error", Toast.LENGTH_LONG).show();
            e2.printStackTrace();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Tidak dapat mengunduh audio", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    /**
     * Advances the MediaPlayer path when a track completes. With 5 verses, finishing index 2 sets
     * the counter to 3, which updates the text and loads verse 3. Finishing index 4 sets it to 5,
     * which equals the size, so the player is reset and nothing more is loaded.
     */
    public void mainkanSelanjutnya() {
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                penghitungPlaylist++;
                if (penghitungPlaylist < dataNash.size()) {
                    setTampilan(penghitungPlaylist);
                }
                if (penghitungPlaylist == dataNash.size()) {
                    mediaPlayer.reset();

                }
                // Equivalent to counter < size, so cekFileLokalAtauOnline is never called with an
                // index past the end of dataNash.
                if (penghitungPlaylist <= dataNash.size() - 1) {
                    cekFileLokalAtauOnline(penghitungPlaylist);
                }
            }
        });
    }

    /**
     * Releases any previous player, then builds a new one for the local file. It seeks to the
     * stored window and position, registers the listener before preparing so STATE_ENDED is seen,
     * and prepares with resetPosition and resetState both false so the seek is kept.
     */
    private void inisialisasiExoPlayer(Integer index) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        String namaQori = sharedPref.getString("qori", "Abdul_Basit_Murattal_192kbps");


        if (player != null) player.release();
        Uri myUri1 = Uri.parse(getExternalFilesDir(null) + File.separator + namaQori + File.separator + index + ".mp3");
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        MediaSource mediaSource = buildMediaSource(myUri1);
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(currentWindow, playbackPosition);
        player.addListener(playbackListener);
        player.prepare(mediaSource, false, false);
    }

    /**
     * Same setup as inisialisasiExoPlayer, but the source is the reciter-specific remote URL,
     * which is also stored in urlReplacedDenganQoriTerpilih.
     */
    private void inisialisasiExoPlayerOnline(Integer index) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        String namaQori = sharedPref.getString("qori", "Abdul_Basit_Murattal_192kbps");
        if (player != null) player.release();
        urlReplacedDenganQoriTerpilih = dataNash.get(index).getmUrlAyat().replace("#", namaQori);
        Uri myUri1 = Uri.parse(urlReplacedDenganQoriTerpilih);
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        MediaSource mediaSource = buildMediaSource(myUri1);
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(currentWindow, playbackPosition);
        player.addListener(playbackListener);
        player.prepare(mediaSource, false, false);
    }

    /**
     * DefaultDataSourceFactory reads both file paths and http(s) URIs, so both the local and
     * online paths use it; "exoplayer-meruqyah" is the user-agent string for network requests.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer-meruqyah");
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }


    private class PlaybackListener implements Player.EventListener {
        // When one verse finishes, move on to the next one in the playlist
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, final int playbackState) {
            // Same stepping as mainkanSelanjutnya. With 5 verses, ending index 4 moves the counter
            // to 5: the text is not updated, the player is released, and no further verse is
            // loaded.
            if (playbackState == Player.STATE_ENDED) {
                penghitungPlaylist++;
                if (penghitungPlaylist < dataNash.size()) {
                    setTampilan(penghitungPlaylist);
                }
                if (penghitungPlaylist == dataNash.size()) {
                    player.release();
                }
                // Runs only while a next verse exists. cekFileLokalAtauOnline then releases the
                // current player before building the next one.
                if (penghitungPlaylist <= dataNash.size() - 1) {
                    cekFileLokalAtauOnline(penghitungPlaylist);
                }

            }
        }
    }


}
