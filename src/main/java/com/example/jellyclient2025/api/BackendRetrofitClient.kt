/*
 * Gives the app one Retrofit-built BackendApi whose JSON bodies Gson decodes.
 */
package com.example.jellyclient2025.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The shared client; its base URL is the system property `backend.url`.
 */
object BackendRetrofitClient {
    /**
     * The lazy delegate reads the property once, on first access, so setting it later has no
     * effect.
     */
    val api: BackendApi by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("backend.url", "http://localhost:8096/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BackendApi::class.java)
    }
}
