/*
 * Home screen: shows the chosen reciter's display name from the "qori" preference, loads a banner
 * ad when "bantuaniklan" is on, and offers click handlers that open the other screens, share the
 * app or open its store page. inisialisasi runs from onCreate and again from every onResume, so
 * settings changed elsewhere appear on return. urusMasalahRating runs only in onCreate and keeps
 * an open counter in the default shared preferences to decide when to show the rating dialog.
 */
package com.bellerix.ruqyahmandiri;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity{
    public static final String LOG_TAG  = MainActivity.class.getSimpleName();
    /**
     * siapaQoriID holds the stored preference value; siapaQoriNama is the display name derived
     * from it and kept between calls.
     */
    String siapaQoriNama, siapaQoriID;
    private AdView mAdView;
    //untuk rating
    boolean ingatkanSaya;
    SharedPreferences.Editor mEditorSettings;
    SharedPreferences mSettings;
    boolean pakeIklan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // inisialisasi runs again from onResume right after this, so on a fresh start it executes
        // twice; the rating check runs only here.
        inisialisasi();
        urusMasalahRating();


    }

    /**
     * Counts opens in "jumlahBuka" and shows DialogRating tagged "rating" on exactly the third
     * count, or whenever the remind-later flag is true. Example: a fresh install reads 0, stores 1
     * and forces the flag to false; the third creation stores 3 and shows the dialog whatever the
     * flag; from the fourth on it shows only if the flag is true.
     */
    private void urusMasalahRating() {
        //periksa jumlah buka aplikasi
        mSettings = PreferenceManager.getDefaultSharedPreferences(this);
        int jumlah_buka = mSettings.getInt("jumlahBuka", 0);
        jumlah_buka++;

        mEditorSettings = mSettings.edit();
        mEditorSettings.putInt("jumlahBuka", jumlah_buka);
        // commit writes synchronously, so the new count is saved before any dialog is shown.
        mEditorSettings.commit();


        //kalau pertama kali buka aplikasi, nilai "pengingat rating ditunda" = false
        if (jumlah_buka==1){
            // Overwrites any stored value on the first count, so the second open shows nothing.
            mEditorSettings.putBoolean("rating_ingatkan_saya_nanti", false);
            mEditorSettings.commit();
        }
        //ambil nilai pengingat rating
        ingatkanSaya = mSettings.getBoolean("rating_ingatkan_saya_nanti", false);

        //tentukan kapan mengingatkan
        if (jumlah_buka == 3){
            DialogRating dialogRating = new DialogRating();
            dialogRating.show(getSupportFragmentManager(),"rating");
        } else  if (ingatkanSaya){
            DialogRating dialogRating = new DialogRating();
            dialogRating.show(getSupportFragmentManager(),"rating");
        }
    }

    /**
     * Click handlers take a View only to match the onClick signature; each starts its target
     * activity with an explicit Intent.
     */
    public void mulaiRuqyah(View view) {
        startActivity(new Intent(this, meruqyah.class));
    }

    public void mulaiBacaSendiri(View view) {
        startActivity(new Intent(this, BacaSendiri.class));
    }

    public void pengaturan(View view) {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        inisialisasi();
    }

    /**
     * setDefaultValues with false applies the XML defaults only once, so the stored reciter choice
     * is kept.
     */
    private void inisialisasi() {

        //baca preference
        PreferenceManager.setDefaultValues(this, R.xml.header_preferences, false);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // When no reciter is stored, the fallback ID has a matching case in ambilSiapaQorinya.
        siapaQoriID = sharedPreferences.getString("qori", "Alafasy_128kbps");

        //cek bantuaniklan
        mSettings = PreferenceManager.getDefaultSharedPreferences(this);
        pakeIklan = mSettings.getBoolean("bantuaniklan", true);



        //atur qori yg tampil
        TextView tv_qori_sekarang = findViewById(R.id.qori_sekarang);
        tv_qori_sekarang.setText(ambilSiapaQorinya());

        // Set on every call, so returning to this screen hides the status and navigation bars
        // again.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);


        // When false, no ad is requested and mAdView stays unassigned.
        if (pakeIklan){
            // The completion listener is empty; the ad request below is issued without waiting for
            // it.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }



    /**
     * Maps the stored ID to a display name and prefixes "Syaikh "; different IDs can map to the
     * same name. An unmatched ID leaves siapaQoriNama unchanged from the last call, which on the
     * first call is null and yields "Syaikh null".
     */
    private String ambilSiapaQorinya() {
        switch (siapaQoriID){
            case "mahmoud_ali_al_banna_32kbps": siapaQoriNama="Mahmud Ali Al-Banna"; break;
            case "Ahmed_ibn_Ali_al-Ajamy_128kbps_ketaballah.net": siapaQoriNama="Ahmad bin Ali Al-Ajamy"; break;
            case "ahmed_ibn_ali_al_ajamy_128kbps": siapaQoriNama="Ahmad bin Ali Al-Ajamy"; break;
            case "Mohammad_al_Tablaway_128kbps": siapaQoriNama="Muhammad At-Tablaway"; break;
            case "Sahl_Yassin_128kbps": siapaQoriNama = "Sahl Yassin"; break;
            case "Ahmed_Neana_128kbps": siapaQoriNama = "Ahmad Neana"; break;
            case "MaherAlMuaiqly128kbps": siapaQoriNama = "Maher Al-Muaqly"; break;
            case "Akram_AlAlaqimy_128kbps": siapaQoriNama = "Akram Al-Alaqimy"; break;
            case "aziz_alili_128kbps": siapaQoriNama = "Aziz Alili"; break;
            case "Muhammad_Ayyoub_128kbps": siapaQoriNama = "Muhammad Ayyoub"; break;
            case "Yasser_Ad-Dussary_128kbps": siapaQoriNama = "Yasir Ad-Dussary"; break;
            case "Minshawy_Murattal_128kbps": siapaQoriNama = "Minshawy (Murottal)"; break;
            case "Saood_ash-Shuraym_128kbps": siapaQoriNama = "Saud Shuraym"; break;
            case "Khaalid_Abdullaah_al-Qahtaanee_192kbps": siapaQoriNama = "Khaalid Abdullaah Al-Qahtaanee"; break;
            case "Hani_Rifai_192kbps": siapaQoriNama = "Haniy Ar-Rifai"; break;
            case "Alafasy_128kbps": siapaQoriNama = "Mishary Rasyid Al-Afasy"; break;
            case "Ibrahim_Akhdar_32kbps": siapaQoriNama = "Ibrahim Akhdar"; break;
            case "Abdurrahmaan_As-Sudais_192kbps": siapaQoriNama = "Abdurrahman As-Sudais"; break;
            case "Parhizgar_48kbps": siapaQoriNama = "Parhizgar"; break;
            case "AbdulSamad_64kbps_QuranExplorer.Com": siapaQoriNama = "Abdul Samad"; break;
            case "Nasser_Alqatami_128kbps": siapaQoriNama = "Naseer Al-Qatamy"; break;
            case "Minshawy_Mujawwad_192kbps": siapaQoriNama = "Minshawy (Mujawwad)"; break;
            case "Ghamadi_40kbps": siapaQoriNama = "Ghamidi"; break;
            case "Ali_Hajjaj_AlSuesy_128kbps": siapaQoriNama = "Ali Hajjaj As-Suesy"; break;
            case "Abdul_Basit_Murattal_192kbps": siapaQoriNama = "Abdul Basit"; break;
            case "khalefa_al_tunaiji_64kbps": siapaQoriNama = "Khalifa Al-Tunaiji"; break;
            case "Husary_128kbps_Mujawwad": siapaQoriNama = "Al-Husary (Mujawwad)"; break;
            case "Hudhaify_128kbps": siapaQoriNama = "Al-Hudzaify"; break;
            case "Muhammad_Jibreel_128kbps": siapaQoriNama = "Muhammad Jibreel"; break;
            case "Yaser_Salamah_128kbps": siapaQoriNama = "Yasir Salamah"; break;
            case "Ayman_Sowaid_64kbps": siapaQoriNama = "Ayman Sowaid"; break;
            case "Salaah_AbdulRahman_Bukhatir_128kbps": siapaQoriNama = "Sholeh Abdurrahman Bukhatir"; break;
            case "Abu_Bakr_Ash-Shaatree_128kbps": siapaQoriNama = "Abu Bakar As-Syathiri"; break;
            case "Ali_Jaber_64kbps": siapaQoriNama = "Ali Jaber"; break;
            case "Husary_128kbps": siapaQoriNama = "Al-Husary"; break;
            case "Karim_Mansoori_40kbps": siapaQoriNama = "Karim Mansoori"; break;
            case "Muhsin_Al_Qasim_192kbps": siapaQoriNama = "Muhsin Al-Qasim"; break;
            case "Abdullaah_3awwaad_Al-Juhaynee_128kbps": siapaQoriNama = "Abdullah Al-Juhayni"; break;
            case "Abdullah_Matroud_128kbps": siapaQoriNama = "Abdullah Mathroud"; break;
            case "Abdullah_Basfar_192kbps": siapaQoriNama = "Abdullah Basfar"; break;
            case "Fares_Abbad_64kbps": siapaQoriNama = "Fares Abbad"; break;
            case "Muhammad_AbdulKareem_128kbps": siapaQoriNama = "Muhammad Abdul Kareem"; break;
            case "Mustafa_Ismail_48kbps": siapaQoriNama = "Mustafa Ismail"; break;
            case "Salah_Al_Budair_128kbps": siapaQoriNama = "Sholeh Al-Budair"; break;
        }
        return "Syaikh " + siapaQoriNama;
    }
    /**
     * Shares a fixed invitation text ending in this package's store listing address as plain text
     * through the system chooser; the null title leaves the chooser's default heading.
     */
    public void bagikan(View view) {
        Intent myIntent = new Intent();
        myIntent.setAction(Intent.ACTION_SEND);
        String packageName = getPackageName();
        String alamatPlayStore = "https://play.google.com/store/apps/details?id=";
        myIntent.putExtra(Intent.EXTRA_TEXT, "Bismillah, ini ada aplikasi untuk Ruqyah Syari'iyyah secara mandiri, mudah-mudahan bermanfaat " + alamatPlayStore + packageName);
        myIntent.setType("text/plain");
        startActivity(Intent.createChooser(myIntent, null));
    }

    /**
     * Tries the store app through the market scheme first; if no activity handles it,
     * ActivityNotFoundException leads to the same listing opened as a web address.
     */
    public void requestFiturbaru(View view) {
        String packageName = getPackageName();
        Intent requestfitur;
        try {
            requestfitur = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            startActivity(requestfitur);
        } catch (ActivityNotFoundException anfe) {
            requestfitur = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            startActivity(requestfitur);
        }
    }
}
