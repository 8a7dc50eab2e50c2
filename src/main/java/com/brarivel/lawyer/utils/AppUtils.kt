package com.brarivel.lawyer.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.telephony.TelephonyManager
import com.brarivel.lawyer.MyApplication
import okhttp3.Request
import java.io.ByteArrayOutputStream

object AppUtils {
    /**
     * Records a usage event (what was tapped: eventId, type and value). There is no analytics
     * endpoint, so the event is logged.
     */
    fun uploadBurialPointData(eventId: String, type: String, value: String) =
        Util.log("event $eventId type=$type value=$value")

    /**
     * JPEG bytes of the bitmap, under 128 KB as WeChat requires of a share thumbnail; empty for
     * null.
     */
    fun convertBitmapToByteArray(bitmap: Bitmap?): ByteArray {
        var b = bitmap ?: return ByteArray(0)
        var quality = 90
        while (true) {
            val out = ByteArrayOutputStream()
            b.compress(Bitmap.CompressFormat.JPEG, quality, out)
            if (out.size() <= 128 * 1024 || b.width < 2 || b.height < 2) return out.toByteArray()
            // Lower the quality first, then halve the size.
            if (quality > 30) quality -= 20 else b = Bitmap.createScaledBitmap(b, b.width / 2, b.height / 2, true)
        }
    }

    fun convertImageToByteArray(context: Context, resId: Int): ByteArray =
        convertBitmapToByteArray(BitmapFactory.decodeResource(context.resources, resId))

    /**
     * Downloads the picture and compresses it as convertBitmapToByteArray does; empty on failure.
     * Blocks, so call it off the main thread.
     */
    fun compressImageToByteArray(url: String?): ByteArray = try {
        val body = MyApplication.okHttpClient().newCall(Request.Builder().url(url!!).build()).execute().body()!!
        val bytes = body.bytes()
        convertBitmapToByteArray(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
    } catch (e: Exception) {
        ByteArray(0)
    }

    fun getAppVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun hasSimCard(context: Context): Boolean =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simState ==
            TelephonyManager.SIM_STATE_READY
}
