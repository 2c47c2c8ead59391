/*
 * Finds the launch activity named in the manifest, builds it through its whole start-up, then
 * walks its content view depth first and prints each TextView's text, asserting nothing.
 */
package com.bellerix.ruqyahmandiri;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, with Robolectric as the phone: opens the manifest's launch activity and prints
 * the texts that its screen shows. Not part of the test run; started by
 * mvn -B test -Dtest=Mulai
 */
@RunWith(RobolectricTestRunner.class)
public class Mulai {
    @Test
    public void mulai() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launch class is not an Activity.
        Class<? extends Activity> kelas = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(kelas, intent).setup().get();
        cetak(activity.findViewById(android.R.id.content));
    }

    private void cetak(View view) {
        // Buttons are TextViews, so their labels print as well; order follows the layout tree,
        // parents before children.
        if (view instanceof TextView) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) cetak(((ViewGroup) view).getChildAt(i));
        }
    }
}
