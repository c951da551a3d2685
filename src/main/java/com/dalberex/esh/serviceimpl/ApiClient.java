package com.dalberex.esh.serviceimpl;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the school server, with JSON answers read by Gson.
 */
public class ApiClient {

    // client may be null: Retrofit then uses a default OkHttpClient.
    public static Retrofit getClient(OkHttpClient client, String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create());
        if (client != null)
            builder.client(client);
        return builder.build();
    }
}
