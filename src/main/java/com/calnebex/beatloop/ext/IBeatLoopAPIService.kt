/*
 * Retrofit interface that fetches a pack's config.json as an unparsed response body.
 */
package com.calnebex.beatloop.ext

import com.calnebex.server.IAPIService
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface IBeatLoopAPIService : IAPIService {

    /**
     * The relative path is resolved against the Retrofit base URL, with pack filling the segment.
     */
    @GET("{pack}/config.json")
    fun loadConfig(
        @Path("pack") pack: String
    ): Call<ResponseBody>

}
