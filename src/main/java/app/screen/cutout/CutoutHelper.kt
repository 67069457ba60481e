package app.screen.cutout

/** Text checks used around the cutout-aware screens. */
object CutoutHelper {

    fun check(text: String): Boolean = text.isNotBlank()

    fun format(text: String): String = text.trim()
}
