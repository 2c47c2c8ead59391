/*
 * Binds each verse record in the list to a recycled row layout with four text fields, showing or
 * hiding each field according to boolean display preferences. getView re-reads those preferences
 * for every row, so the flag fields always hold the latest stored settings when a row is drawn.
 */
package com.bellerix.ruqyahmandiri;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class DataArrayAdapter extends ArrayAdapter<data> {
    private String LOG_TAG = DataArrayAdapter.class.getSimpleName();
    private Context mContext;
    private List<data> dataList;
    SharedPreferences sharedPreferences;
    boolean suratAyat, nash, latin, terjemah;
    List<String> stringList = new ArrayList<>();


    /**
     * Layout resource 0 is passed because getView inflates its own layout; dataList is the same
     * list the base adapter uses for its count.
     */
    public DataArrayAdapter(Context context, ArrayList<data> list) {
        super(context, 0, list);
        mContext = context;
        dataList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is a recycled row that still carries the previous item's text and
        // visibility, so each field's text and visibility is set again below for this item.
        View listItem = convertView;
        if (listItem == null)
            listItem = LayoutInflater.from(mContext).inflate(R.layout.list_per_item, parent, false);

        final data dataSatuAyat = dataList.get(position);

        bacaSettingPreferencesUntukTampilan();

        TextView tv_surat_dan_ayat = listItem.findViewById(R.id.tv_surat_dan_ayat);
        tv_surat_dan_ayat.setText("Q.S. " + dataSatuAyat.getmSuratDanAyat());
        if (suratAyat == true) tv_surat_dan_ayat.setVisibility(View.VISIBLE);
        else tv_surat_dan_ayat.setVisibility(View.GONE);

        TextView tv_nash = listItem.findViewById(R.id.tv_nash);
        tv_nash.setText(dataSatuAyat.getmNashAyat());
        if (nash == true) tv_nash.setVisibility(View.VISIBLE);
        else tv_nash.setVisibility(View.GONE);

        TextView tv_latin = listItem.findViewById(R.id.tv_latin);
        tv_latin.setText(dataSatuAyat.getmBacaanLatinAyat());
        if (latin == true) tv_latin.setVisibility(View.VISIBLE);
        else tv_latin.setVisibility(View.GONE);

        TextView tv_terjemah = listItem.findViewById(R.id.tv_terjemah);
        tv_terjemah.setText(dataSatuAyat.getmTerjemahAyat());
        if (terjemah == true) tv_terjemah.setVisibility(View.VISIBLE);
        else tv_terjemah.setVisibility(View.GONE);

        return listItem;
    }

    /**
     * Each key defaults to true, so a field is shown unless the user turned it off;
     * setDefaultValues with false applies the XML defaults only if they were never applied,
     * keeping the user's choices.
     */
    public void bacaSettingPreferencesUntukTampilan() {
        PreferenceManager.setDefaultValues(this.getContext(), R.xml.bacamandiri_preferences, false);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        suratAyat = sharedPreferences.getBoolean("tampilkan_surat_ayat", true);
        nash = sharedPreferences.getBoolean("tampilkan_nash", true);
        latin = sharedPreferences.getBoolean("tampilkan_latin", true);
        terjemah = sharedPreferences.getBoolean("tampilkan_terjemah", true);
    }
}
