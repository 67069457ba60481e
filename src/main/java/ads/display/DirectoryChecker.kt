/*
 * Returns true only when a non-empty path names an existing directory; regular files and missing
 * paths give false.
 */
package ads.display

import android.text.TextUtils
import java.io.File

class DirectoryChecker {
  fun isExistingDirectory(path: String): Boolean {
    if (TextUtils.isEmpty(path)) {
      return false
    }
    val file = File(path)
    return file.exists() && file.isDirectory()
  }
}
