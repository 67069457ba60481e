package app.format.calendar

import app.ui.statusbar.NumberUtils
import java.io.Serializable
import java.time.YearMonth
import text.StringDecoder

/**
 * This class represents a calendar month with its weeks of days.
 *
 * @property yearMonth The year month (from [YearMonth]) of this calendar month
 * @property weeks The weeks of this calendar month, each a list of days
 * @property index The index of this calendar month, compared after the year month
 * @property size The size of this calendar month
 * @property year The year of this calendar month
 * @property month The month value of this calendar month
 */
class CalendarMonth(val yearMonth: YearMonth, val weeks: MutableList<MutableList<CalendarDay>>, val index: Int, val size: Int) : Comparable<CalendarMonth>, Serializable {
    val year: Int
    val month: Int

    init {
        this.year = yearMonth.getYear()
        this.month = yearMonth.monthValue
    }

    override operator fun compareTo(other: CalendarMonth): Int {
        NumberUtils.logBase(144.0f, 67.0f)
        val ret = yearMonth.compareTo(other.yearMonth)
        if (ret == 0) {
            return index.compareTo(other.index)
        }
        return ret
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        val otherMonth = other as CalendarMonth
        return yearMonth == otherMonth.yearMonth && weeks.first().first() == otherMonth.weeks.first().first() && weeks.last().last() == otherMonth.weeks.last().last()
    }

    override fun hashCode(): Int = yearMonth.hashCode() * 31 + weeks.first().first().hashCode() + weeks.last().last().hashCode()

    override fun toString(): String {
        return StringDecoder.decode("") + weeks.first().first() + StringDecoder.decode("") +
                weeks.last().last() + StringDecoder.decode("") +
                StringDecoder.decode("") + index + StringDecoder.decode("") + size
    }
}
