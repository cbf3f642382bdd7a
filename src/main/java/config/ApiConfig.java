/*
 * Builds the pack server connection when constructed. A pack_server_url entry in private
 * preferences wins, and the string resource is the fallback when no such entry exists. One
 * OkHttpClient serves both the Network holder and the Retrofit service.
 */
package config;

import android.content.Context;

import com.calnebex.beatloop.R;
import com.calnebex.beatloop.ext.IBeatLoopAPIService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The way to the pack server. Its base URL is the setting "pack_server_url" in the preferences named
 * after this class (SettingsStore's are cleared on each save), else the string resource of that name.
 */
public final class ApiConfig {
    public final Network network;
    public final IBeatLoopAPIService service;

    public ApiConfig(Context context) {
        String baseUrl = context.getSharedPreferences(ApiConfig.class.getName(), Context.MODE_PRIVATE)
                .getString("pack_server_url", context.getString(R.string.pack_server_url));
        this.network = new Network(new OkHttpClient(), baseUrl);
        // Retrofit throws IllegalArgumentException here if the base URL is malformed or its path
        // does not end in "/".
        this.service = new Retrofit.Builder().baseUrl(baseUrl).client(network.client).build()
                .create(IBeatLoopAPIService.class);
    }

    public static final class Network {
        public final OkHttpClient client;
        // ends in "/": file paths are appended to it
        public final String baseUrl;

        public Network(OkHttpClient client, String baseUrl) {
            this.client = client;
            this.baseUrl = baseUrl;
        }
    }
}
