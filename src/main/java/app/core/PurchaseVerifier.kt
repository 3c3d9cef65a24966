package app.core

import android.content.Context
import android.os.Bundle
import com.android.billing.data.SkuDetail
import com.android.billingclient.api.Purchase
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/** Has a purchase checked by the verification server and keeps the server's answer. */
object PurchaseVerifier {
    private const val PREFS_NAME = "purchase_verify"
    private const val TIMEOUT_MS = 15_000

    /** Posts the purchase to the server at [url]; the server's answer, or null when there is none. */
    @JvmStatic
    fun requestVerification(context: Context, url: String, purchase: Purchase, skuDetail: SkuDetail): String? {
        val body = JSONObject()
            .put("packageName", context.packageName)
            .put("productId", skuDetail.sku)
            .put("productType", skuDetail.type)
            .put("purchaseToken", purchase.purchaseToken)
            .put("orderId", purchase.orderId)
            .put("purchaseTime", purchase.purchaseTime)
            .put("priceAmountMicros", skuDetail.priceAmountMicros)
            .put("priceCurrencyCode", skuDetail.priceCurrencyCode)
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            if (connection.responseCode !in 200..299) return null
            connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            connection?.disconnect()
        }
    }

    /** The server's answer as JSON. */
    @JvmStatic
    fun parseResponse(context: Context, response: String): JSONObject = JSONObject(response)

    /** The verified purchase within the answer: its "data" object when it has one, else the answer. */
    @JvmStatic
    fun buildPayload(context: Context, parsed: JSONObject): JSONObject =
        parsed.optJSONObject("data") ?: parsed

    /** Keeps the verified purchase's fields, with the time they were saved. */
    @JvmStatic
    fun saveResult(context: Context, result: Bundle) {
        val editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
        for (key in result.keySet()) {
            editor.putString(key, result.get(key)?.toString())
        }
        editor.putLong("verify_time", System.currentTimeMillis())
        editor.apply()
    }
}
