package acr.browser.lightning.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Api {


    /**
     * Builds a new Retrofit client on every call, with responses parsed by Gson. The system
     * property api.url, if set, replaces the base URL.
     */
    fun create():Interface{
        val retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("api.url", "https://api.example/"))
            .build()

        return retrofit.create(Interface::class.java)
    }


}
