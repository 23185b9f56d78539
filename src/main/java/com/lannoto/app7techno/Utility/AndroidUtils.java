/*
 * Static ad and number-formatting helpers shared across screens. The interstitial lives in the
 * static mInterstitialAd: InterstitialAd and AdsCountFun load into it asynchronously, ShowAd and
 * AdsCountFun show from it, and a failed load resets it to null. adCount counts AdsCountFun calls
 * for the whole process to space out interstitials. The calculator classes read the currency key
 * from loginSharedPreferences, so it needs a value before they run.
 */
package com.lannoto.app7techno.Utility;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.StringTokenizer;

public class AndroidUtils {

    public static SharedPreferences loginSharedPreferences;
    public static final String LoginPREFERENCES = "LoginPrefs";
    public static String currency = "currency";
    public static String bannerId = "YOUR_BANNER_AD_UNIT_ID";
    public static String bannerIdTest = "ca-app-pub-3940256099942544/6300978111";
    public static String interstitialId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String nativeId = "YOUR_NATIVE_AD_UNIT_ID";
    public static InterstitialAd mInterstitialAd;
    public static int adCount = 0;

    /**
     * Returns at once and the ad arrives later in the callback, so a show made right after this
     * still sees whatever mInterstitialAd held before.
     */
    public static void InterstitialAd(final Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(activity, interstitialId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.e("ContentValues", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.e("ContentValues", loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }

    /**
     * The template view is made visible only once an ad arrives; a failed load leaves its
     * visibility unchanged.
     */
    public static void nativeAd(Activity activity, TemplateView nativeAd) {
        AdLoader adLoader = new AdLoader.Builder(activity, nativeId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd loadedAd) {
                        nativeAd.setVisibility(View.VISIBLE);
                        nativeAd.setNativeAd(loadedAd);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }



    /**
     * With no ad loaded, mInterstitialAd is null and show throws; the catch swallows that so the
     * caller carries on without an ad.
     */
    public static void ShowAd(Activity activity) {
        try {
            mInterstitialAd.show(activity);
        } catch (Exception e) {

        }
    }


    /**
     * Groups the whole part in threes with commas and keeps any fraction. "1234567.89" splits into
     * "1234567" and "89". The loop walks right to left and puts a comma before every fourth digit,
     * giving "1,234,567", and then ".89" is appended. A null or empty value gives "".
     */
    public static CharSequence getDecimalFormattedString(String value) {
        String str = "";
        String lstAfterDecimal = "";
        if (value != null && !value.equalsIgnoreCase("")) {
            // Only the first two dot-separated parts are used, so "1.2.3" becomes "1.2". "1234."
            // yields one token, so value keeps its dot and ends as "1,234.".
            StringTokenizer lst = new StringTokenizer(value, ".");
            if (lst.countTokens() > 1) {
                value = lst.nextToken();
                lstAfterDecimal = lst.nextToken();
            }

            int len = value.length() - 1;
            if (value.charAt(value.length() - 1) == '.') {
                str = "."; // a trailing '.' is kept as is and not grouped with ','
                len--;
            }

            int j = 0;
            for (int i = len; i >= 0; i--) {
                if (j == 3) {
                    str = "," + str;
                    j = 0;
                }
                str = value.charAt(i) + str;
                j++;
            }
            if (lstAfterDecimal.length() > 0) {
                str = str + "." + lstAfterDecimal;
            }
        }

        return str;
    }

    public static void AdsCountFun(Activity activity) {
        adCount++;
        // Shows an ad on the 2nd call and then on every 10th (10, 20, 30), but only if one has
        // loaded; each of those calls also starts a new load.
        if (adCount % 10 == 0 || adCount == 2) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(activity);
            }

            AdRequest adRequest2 = new AdRequest.Builder().build();
            InterstitialAd.load(activity, interstitialId, adRequest2, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd;
                    Log.i("ContentValues", "onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    Log.i("ContentValues", loadAdError.getMessage());
                    mInterstitialAd = null;
                }
            });

        }
    }
}
