package ads.display

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import text.StringDecoder
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Offers two stateless helpers. One reads a text file from the app's assets into one string and
 * returns an empty string on any failure. The other builds an Intent whose data URI is a fixed
 * prefix plus the caller's suffix, with a second action and prefix used if the first construction
 * throws.
 */
object AssetHelper {
    /**
     * 从assets目录读取文件内容
     * @param context 上下文
     * @param filename 文件名
     * @return 文件内容字符串
     */
    fun readAssetText(context: Context, filename: String): String {
        // An empty name returns "" without opening any asset.
        if (TextUtils.isEmpty(filename)) {
            return ""
        }
        
        val stringBuilder = StringBuilder("")
        var inputStreamReader: InputStreamReader? = null
        var bufferedReader: BufferedReader? = null
        
        try {
            val assetManager = context.resources.assets
            val inputStream: InputStream = assetManager.open(filename)
            
            inputStreamReader = InputStreamReader(inputStream)
            bufferedReader = BufferedReader(inputStreamReader)
            
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            
            return stringBuilder.toString()
        } catch (e: Exception) {
            return ""
        } finally {
            // Each close sits in its own try, so a failure closing one reader does not skip
            // closing the other.
            try {
                inputStreamReader?.close()
            } catch (ignored: Exception) {
            }
            try {
                bufferedReader?.close()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * 以固定前缀拼接参数生成URI，并创建对应的意图
     * @param uriSuffix 拼接在URI前缀之后的内容
     * @return Intent对象
     */
    fun createUriIntent(uriSuffix: String): Intent {
        return try {
            Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + uriSuffix))
        } catch (e: Exception) {
            // 出错时以另一组动作和前缀重新创建
            Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + uriSuffix))
        }
    }
}
