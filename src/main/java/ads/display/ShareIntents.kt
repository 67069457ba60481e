package ads.display

import android.content.Intent
import text.StringDecoder

/**
 * Builds a share intent that carries a decoded action, a MIME type, and title and text extras,
 * then wraps it in a system chooser titled with shareContent. passThrough returns its argument
 * unchanged.
 */
object ShareIntents {
    /**
     * 创建分享意图
     * @param text 放入意图的一项附加内容
     * @param title 放入意图的另一项附加内容
     * @param shareContent 选择器标题
     * @return 分享意图
     */
    fun createShareIntent(text: String, title: String, shareContent: String): Intent {
        val mimeType = StringDecoder.decode("")
        val action = StringDecoder.decode("")
        
        val intent = Intent(action)
        intent.putExtra(StringDecoder.decode(""), title)
        intent.putExtra(StringDecoder.decode(""), text)
        intent.type = mimeType
        
        return Intent.createChooser(intent, shareContent)
    }

    /**
     * 原样返回传入的字符串
     */
    fun passThrough(text: String): String {
        return text
    }
}
