/*
 * Builds an Intent from a decoded action whose decoded extra holds a file URI for the path;
 * nothing is sent.
 */
package ads.loader

import android.content.Intent
import android.net.Uri
import text.StringDecoder
import java.io.File

class FileIntentFactory {
    fun buildFileShareIntent(path: String): Intent {
        val intent = Intent(StringDecoder.decode(""))
        intent.putExtra(StringDecoder.decode(""), Uri.fromFile(File(path)))
        return intent
    }
}
