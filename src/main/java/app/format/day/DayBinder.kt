package app.format.day

import android.view.View
import app.format.calendar.CalendarDay

/** Creates the container of a day cell and binds a day to it. */
interface DayBinder<T : DayViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
