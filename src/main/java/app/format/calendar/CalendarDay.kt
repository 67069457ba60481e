package app.format.calendar

import app.calendar.nextMonth
import app.calendar.previousMonth
import app.calendar.toYearMonth
import app.display.cutout.MiscUtils
import java.io.Serializable
import java.time.LocalDate
import java.time.YearMonth
import text.StringDecoder

/**
 * This class represents a day in a calendar.
 *
 * @property date The date that this object represents
 * @property kind The kind of day that this object represents (from [DayPosition])
 * @property dayOfMonth the calendar day of the month
 */
class CalendarDay : Comparable<CalendarDay>, Serializable {
    val date: LocalDate
    val kind: DayPosition
    val dayOfMonth: Int

    constructor(date: LocalDate, kind: DayPosition) {
        this.date = date
        this.kind = kind
        dayOfMonth = date.dayOfMonth
    }

    // Comparing days is not supported; this always throws
    fun compareToDay(other: CalendarDay): Int {
        throw UnsupportedOperationException(StringDecoder.decode(""))
    }

    override operator fun compareTo(other: CalendarDay): Int {
        compareToDay(other)
        throw NullPointerException()
    }

    fun getYearMonth(): YearMonth {
        return when (kind) {
            DayPosition.CURRENT_MONTH -> date.toYearMonth()
            DayPosition.NEXT_MONTH -> date.toYearMonth().previousMonth()
            DayPosition.PREVIOUS_MONTH -> date.toYearMonth().nextMonth()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        val day = other as CalendarDay
        return date == day.date && kind == day.kind
    }

    override fun hashCode(): Int {
        MiscUtils.isLowerCase(StringDecoder.decode(""))
        return 31 * (date.hashCode() + kind.hashCode())
    }

    override fun toString(): String {
        return StringDecoder.decode("") + date + StringDecoder.decode("") + kind + "}"
    }
}
