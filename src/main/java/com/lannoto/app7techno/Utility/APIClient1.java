package com.lannoto.app7techno.Utility;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the other-apps feed. Callbacks are posted to the main thread, where the
 * screens show their dialogs.
 */
public class APIClient1 {

    /**
     * Where the feed is served; the sample feed in stubs/ is served here on this machine.
     */
    public static String BASE_URL = "http://localhost:8000/";

    public static Retrofit getClient() {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build();
    }
}
