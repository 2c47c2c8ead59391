/*
 * Shows the self-reading screen: onCreate builds a ListView whose rows come from a
 * DataArrayAdapter fed the verse list returned by PusatDataMentah.getNashMentah, set up once per
 * activity creation.
 */
package com.bellerix.ruqyahmandiri;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class BacaSendiri extends AppCompatActivity {
    ListView listView;
    PusatDataMentah pusatDataMentah;
    DataArrayAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baca_sendiri);

        listView = findViewById(R.id.list_view_baca_sendiri);

        pusatDataMentah = new PusatDataMentah();

        mAdapter = new DataArrayAdapter(this, pusatDataMentah.getNashMentah());
        listView.setAdapter(mAdapter);
    }
}
