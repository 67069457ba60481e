package app.format.calendar

/** Where a day shown in a month page lies: in that month, or in the month before or after it. */
enum class DayPosition {
    CURRENT_MONTH,
    NEXT_MONTH,
    PREVIOUS_MONTH
}
