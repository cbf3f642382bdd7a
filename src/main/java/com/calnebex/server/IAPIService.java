/*
 * Declares one Retrofit GET that fetches a pack's preview.mp3 as a raw body; Retrofit URL-encodes
 * the name into the {pack} segment.
 */
package com.calnebex.server;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The pack server's files, relative to its base URL (config.ApiConfig).
 */
public interface IAPIService {

    @GET("{pack}/preview.mp3")
    Call<ResponseBody> loadPreview(@Path("pack") String name);
}
