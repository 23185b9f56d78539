/*
 * Gives the toolbar back image a click listener that runs the activity's onBackPressed, just like
 * the system back action.
 */
package com.lannoto.app7techno.Utility;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

public class BackButton {
    public static void BackMethod(ImageView imgBack,Activity activity) {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }
}
