/*
 * Reads lookup_url from assets/kyzh.properties, requests it with a shared OkHttpClient, and takes
 * data.url from a reply whose code is 200. result always runs on the main thread and is true only
 * when a non-empty url came back. baseUrl is set just before result runs, so callers can read it
 * inside result.
 */
package com.tellerel.sdk.base

import android.os.Handler
import android.os.Looper
import com.tellerel.sdk.init.KyzhLib
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.Properties

/**
 * Looks up the API's base address at the lookup address that assets/kyzh.properties gives.
 */
object KyzhBaseUrl {
    val client = OkHttpClient()
    /** The API's base address, kept for UserRequest. */
    var baseUrl = ""

    fun getUrl(result: (Boolean) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        try {
            val settings = Properties()
            KyzhLib.context!!.assets.open("kyzh.properties").use { settings.load(it) }
            val request = Request.Builder().url(settings.getProperty("lookup_url")).build()
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    main.post { result(false) }
                }

                override fun onResponse(call: Call, response: Response) {
                    val url = try {
                        val json = JSONObject(response.body()!!.string())
                        // Any other code, a missing field or a non-JSON body gives an empty url,
                        // which leaves baseUrl unchanged and reports false.
                        if (json.optInt("code") == 200) json.getJSONObject("data").getString("url") else ""
                    } catch (e: Exception) {
                        ""
                    }
                    main.post {
                        if (url.isNotEmpty()) baseUrl = url
                        result(url.isNotEmpty())
                    }
                }
            })
        } catch (e: Exception) {
            // A missing context, an unreadable file or a missing lookup_url also reports false on
            // the main thread.
            main.post { result(false) }
        }
    }
}
