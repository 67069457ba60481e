package app.core.base.common.shared.lib.kit.display.cutout

import android.content.Intent
import app.display.cutout.MiscUtils

object FormatHelper {

    fun toIntent(link: String): Intent = MiscUtils.toIntent(link)

    fun getFormattedFileSize(sizeInBytes: Long): String = MiscUtils.formatFileSize(sizeInBytes)
}
