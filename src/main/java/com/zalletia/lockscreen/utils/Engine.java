/*
 * Retrofit service with one GET for a text file relative to the base URL, returned as a String.
 */
package com.zalletia.lockscreen.utils;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Engine {

    @GET("example-user/example-repo/master/switch31.txt")
    Call<String> getSwitch();
}
