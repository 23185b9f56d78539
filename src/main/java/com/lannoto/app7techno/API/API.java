/*
 * Declares the Retrofit call that downloads the list of other apps from more-apps.json.
 */
package com.lannoto.app7techno.API;

import com.lannoto.app7techno.Model.ModelOtherApp;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface API {

    @GET("more-apps.json")
    Call<List<ModelOtherApp>> api_other();


}
