package com.calnebex.beatloop.ext

import com.calnebex.server.IAPIService
import g7.n0_2
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface IBeatLoopAPIService : IAPIService {

    /**
     * Pack is URL-encoded, so a slash cannot reach nested folders.
     */
    @GET("{pack}/config.json")
    fun loadConfig(
        @Path("pack") pack: String
    ): Call<n0_2>

}
