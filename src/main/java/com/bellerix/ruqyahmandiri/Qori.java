/*
 * Immutable pair of a reciter display name and its ID, set once in the constructor.
 */
package com.bellerix.ruqyahmandiri;

public class Qori {
    private String mNamaQori, mIdQori;

    public Qori(String namaQori, String idQori) {
        mNamaQori = namaQori;
        mIdQori = idQori;
    }

    public String getmNamaQori() {
        return mNamaQori;
    }

    public String getmIdQori() {
        return mIdQori;
    }
}
