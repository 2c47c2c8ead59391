/*
 * Holds five strings for one verse entry, set once in the constructor and read through getters;
 * DataArrayAdapter shows the first four, prefixing the reference with "Q.S. ", and does not read
 * mUrlAyat.
 */
package com.bellerix.ruqyahmandiri;

public class data {
    private String mSuratDanAyat, mNashAyat, mBacaanLatinAyat, mTerjemahAyat, mUrlAyat;

    public data(String suratDanAyat, String nashAyat, String bacaanLatinAyat, String terjemahAyat, String urlAyat) {
        mSuratDanAyat = suratDanAyat;
        mNashAyat = nashAyat;
        mBacaanLatinAyat = bacaanLatinAyat;
        mTerjemahAyat = terjemahAyat;
        mUrlAyat = urlAyat;
    }

    public String getmSuratDanAyat() {
        return mSuratDanAyat;
    }

    public String getmNashAyat() {
        return mNashAyat;
    }

    public String getmBacaanLatinAyat() {
        return mBacaanLatinAyat;
    }

    public String getmTerjemahAyat() {
        return mTerjemahAyat;
    }

    public String getmUrlAyat() {
        return mUrlAyat;
    }
}
