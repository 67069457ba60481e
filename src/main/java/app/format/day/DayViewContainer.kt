package app.format.day

import android.view.View

/** Holds the view of one calendar day cell. */
open class DayViewContainer(val view: View)
