/*
 * Displays a QR code for the app download URL from UserSession config, requested with the app name
 * as the default, plus a button that shares the app through AppShareHelper. The code is encoded at
 * a 140dp square size, turned into a black-and-white pixel array and shown as a bitmap.
 */
package com.solneto.xbqsdk.core.ui.mine

import android.graphics.Bitmap
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.solneto.xbqsdk.component.activity.VBActivity
import com.solneto.xbqsdk.databinding.XbqActivityShareAppBinding
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import unnamed.AppShareHelper
import unnamed.UserSession

class XbqShareAppActivity : VBActivity<XbqActivityShareAppBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnShare.setOnClickListener { AppShareHelper.shareApp(this) }
        // 普通二维码
        val key = SysConfigEnum.APP_DOWNLOAD_URL.name
        val default = AppUtils.getAppName()
        val content = UserSession.getConfig(key, default)
        // One pixel size for both sides, so the QR bitmap is square and scales with screen
        // density.
        val widthAndHeight = SizeUtils.dp2px(140f)
        var qrBitmap: Bitmap? = null
        try {
            val writer = QRCodeWriter()
            val hints = HashMap<EncodeHintType, Any>()
            // UTF-8 hint lets non-ASCII content, such as an app-name default, be encoded.
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            val matrix = writer.encode(
                content,
                BarcodeFormat.QR_CODE,
                widthAndHeight,
                widthAndHeight,
                hints
            )
            // Row-major buffer: with a width of 420, pixel (3, 2) goes at index 2 * 420 + 3 = 843.
            val pixels = IntArray(widthAndHeight * widthAndHeight)
            for (y in 0..<widthAndHeight) {
                for (x in 0..<widthAndHeight) {
                    if (matrix.get(x, y)) {
                        // ARGB ints: set modules become opaque black and all other pixels opaque
                        // white.
                        pixels[y * widthAndHeight + x] = -0x1000000
                    } else {
                        pixels[y * widthAndHeight + x] = -0x1
                    }
                }
            }
            qrBitmap = Bitmap.createBitmap(
                widthAndHeight,
                widthAndHeight,
                Bitmap.Config.ARGB_8888
            )
            qrBitmap.setPixels(
                pixels, 0, widthAndHeight, 0, 0, widthAndHeight,
                widthAndHeight
            )
        } catch (e: WriterException) {
            // On failure qrBitmap stays null, and setImageBitmap(null) leaves the view with no
            // image.
            e.printStackTrace()
        }
        binding.ivQrcode.setImageBitmap(qrBitmap)
    }
}
