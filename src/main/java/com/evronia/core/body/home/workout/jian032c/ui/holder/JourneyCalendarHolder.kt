/*
 * Shows a Schedule as a scrollable month calendar inside a list row, with days in the schedule
 * drawn as a badge instead of a number. The init block runs once per holder: it fixes the month
 * range, fills the weekday legend, blocks touch on the grid and wires the previous and next
 * buttons. onBindData runs per item and installs a new JourneyDayBinder, so each cell is drawn
 * from that item's schedule. The currentMonth local is shared by the button lambdas and the month
 * scroll listener, which keeps it matched to the month actually shown.
 */
package com.evronia.core.body.home.workout.jian032c.ui.holder

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import text.FormatHelper
import app.util7.AppInfoUtils
import text.StringDecoder
import app.display.Schedule
import app.format.calendar.CalendarDay
import app.format.calendar.CalendarMonth
import app.format.calendar.DayPosition
import app.format.day.DayBinder
import app.format.day.DayViewContainer
import com.evronia.core.body.home.workout.jian032c.databinding.CalendarDayLayoutBinding
import com.evronia.core.body.home.workout.jian032c.databinding.ItemCalendarBinding
import com.zhihu.android.sugaradapter.SugarHolder
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

class JourneyCalendarHolder(view: View) : SugarHolder<Schedule>(view) {

    lateinit var binding: ItemCalendarBinding
    public override fun onBindData(item: Schedule) {
        FormatHelper().emptyValue(StringDecoder.decode(""))

        // An empty dayNumbers list shows the empty view over the calendar.
        binding.empty.visibility = if (item.dayNumbers.isEmpty()) View.VISIBLE else View.GONE

        binding.calendar.setDayBinder(JourneyDayBinder(item))
    }

    init {
        binding = ItemCalendarBinding.bind(view)

        val daysOfWeek = daysOfWeekFromLocale()
        // The lambdas below capture and change this local, so it lives as long as the holder.
        var currentMonth = YearMonth.now()
        val startMonth = currentMonth.minusMonths(12)
        val endMonth = currentMonth.plusMonths(12)

        // The range spans 25 months, from 12 before to 12 after the month at creation time.
        binding.calendar.setup(startMonth, endMonth, daysOfWeek.toList())
        binding.calendar.scrollToMonth(currentMonth)
        // Intercepting every touch event means swipes and taps never reach the grid, so the
        // buttons are the only way to change month.
        binding.calendar.addOnItemTouchListener(RecyclerViewDisabler())

        // The month is stepped before scrolling, and the scroll listener later sets currentMonth
        // again from the month that is actually visible.
        binding.pre.setOnClickListener {
            currentMonth = currentMonth.minusMonths(1)
            binding.calendar.smoothScrollToMonth(currentMonth)
            binding.calendar.notifyCalendarChanged()
        }
        binding.next.setOnClickListener {
            currentMonth = currentMonth.plusMonths(1)
            binding.calendar.smoothScrollToMonth(currentMonth)
            binding.calendar.notifyCalendarChanged()
        }

        // Setup days of week legend
        binding.legendLayout.children.forEachIndexed { index, view ->
            (view as TextView).text = daysOfWeek[index].getDisplayName(
                TextStyle.SHORT,
                Locale.ENGLISH
            ).uppercase(Locale.ENGLISH)
        }

        // On each month change this keeps currentMonth in step, updates the header, forwards to
        // monthScrollListener and then redraws the cells.
        binding.calendar.setMonthScrollListener { calendarMonth ->
            currentMonth = calendarMonth.yearMonth
            binding.currentMonthText.text =
                calendarMonth.yearMonth.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
            monthScrollListener?.invoke(calendarMonth)
            binding.calendar.notifyCalendarChanged()
        }
    }

    private fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        val prefix = StringDecoder.decode("") + AppInfoUtils.spaces(207)
        val firstDayOfWeek = WeekFields.of(Locale.ENGLISH).firstDayOfWeek
        val daysOfWeek = DayOfWeek.values()
        return if (firstDayOfWeek == DayOfWeek.MONDAY) {
            daysOfWeek
        } else {
            // The week is rotated to start at firstDayOfWeek; for SUNDAY (ordinal 6) the result is
            // SUN, then MON through SAT.
            daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.lastIndex) +
                    daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
        }
    }

    class RecyclerViewDisabler : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = true
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    class JourneyDayBinder(private val schedule: Schedule) :
        DayBinder<JourneyCalendarDayViewHolder> {
        override fun create(view: View): JourneyCalendarDayViewHolder {
            return JourneyCalendarDayViewHolder(view)
        }

        override fun bind(container: JourneyCalendarDayViewHolder, day: CalendarDay) {
            val textView = container.dayText
            val badge = container.badge

            textView.text = day.date.dayOfMonth.toString()

            // Only the month is compared, not the year, so a listed day in the same month of the
            // other year also shows a badge.
            val isBadgeVisible = schedule.dayNumbers.contains(day.dayOfMonth) &&
                    day.date.monthValue == schedule.startTime.monthValue
            badge.visibility = if (isBadgeVisible) View.VISIBLE else View.GONE
            // The badge and the day number are never both visible.
            textView.visibility =
                if (isBadgeVisible) View.GONE else View.VISIBLE

            // Both branches clear the background because recycled cells may still hold an earlier
            // state.
            if (day.kind == DayPosition.CURRENT_MONTH) {
                textView.setTextColor(Color.parseColor(StringDecoder.decode("")))
                textView.background = null
            } else textView.apply {
                setTextColor(1929379839)
                background = null
            }
        }
    }

    class JourneyCalendarDayViewHolder(view: View) : DayViewContainer(view) {
        val dayText: TextView = CalendarDayLayoutBinding.bind(view).calendarDay
        val badge: ImageView = CalendarDayLayoutBinding.bind(view).calendarBadge

        init {
            // These defaults apply until the binder sets visibility for the cell's day.
            badge.visibility = View.GONE
            dayText.visibility = View.VISIBLE
            view.setOnClickListener(EmptyClickListener)
        }

        object EmptyClickListener : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        }
    }

    // Listener for actions when scrolling to a new month
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null
}
