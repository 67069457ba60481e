/*
 * Shows months from setup as horizontal pages of a RecyclerView, each a fixed grid of six weeks by
 * seven days. setup builds the CalendarMonth list. MonthAdapter turns each month into rows of
 * inflated day cells and hands every CalendarDay to the DayBinder. Scroll events and scrollToMonth
 * report the first fully visible month to the listener, once per change. A binder must be set with
 * setDayBinder before pages show any content.
 */
package com.evronia.core.body.home.workout.jian032c.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.format.calendar.CalendarDay
import app.format.calendar.CalendarMonth
import app.format.calendar.DayPosition
import app.format.day.DayBinder
import app.format.day.DayViewContainer
import com.evronia.core.body.home.workout.jian032c.R
import com.evronia.core.body.home.workout.jian032c.calendar.ui.CalenderPageSnapHelper
import java.time.DayOfWeek
import java.time.YearMonth

/** A horizontally paged month calendar: one page a month, six weeks of seven day cells. */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    /**
     * One entry per month from setup, in order; adapter positions are indexes into this list.
     */
    private val months = ArrayList<CalendarMonth>()
    /**
     * Creates and fills the day cells; while null, pages are bound empty.
     */
    private var dayBinder: DayBinder<DayViewContainer>? = null
    /**
     * Called with the month that has just come fully into view.
     */
    private var monthScrollListener: ((CalendarMonth) -> Unit)? = null
    /**
     * Last month passed to the listener, so the same month is not reported twice in a row.
     */
    private var lastReported: CalendarMonth? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        CalenderPageSnapHelper().attachToRecyclerView(this)
        adapter = MonthAdapter()
        // Reports only when scrolling has stopped, so a drag across several pages gives one report
        // for the page it settles on.
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) reportVisibleMonth()
            }
        })
    }

    /**
     * The cast is not checked at run time; the binder is then used as if it creates
     * DayViewContainer instances.
     */
    @Suppress("UNCHECKED_CAST")
    fun setDayBinder(binder: DayBinder<*>) {
        dayBinder = binder as DayBinder<DayViewContainer>
        // Rebinds every page, so a binder set after setup still fills pages already on screen.
        notifyCalendarChanged()
    }

    fun setMonthScrollListener(listener: (CalendarMonth) -> Unit) {
        monthScrollListener = listener
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, daysOfWeek: List<DayOfWeek>) {
        months.clear()
        var month = startMonth
        var index = 0
        // Both ends count: January to March gives three months with indexes 0, 1 and 2; a start
        // after the end gives no months.
        while (!month.isAfter(endMonth)) {
            months.add(buildMonth(month, daysOfWeek, index++))
            month = month.plusMonths(1)
        }
        notifyCalendarChanged()
    }

    fun scrollToMonth(month: YearMonth) {
        val position = months.indexOfFirst { it.yearMonth == month }
        // A month outside the set range is ignored.
        if (position < 0) return
        scrollToPosition(position)
        // Posted so it runs after the jump has been laid out; the jump does not reach the
        // idle-scroll callback that reports other moves.
        post { reportVisibleMonth() }
    }

    fun smoothScrollToMonth(month: YearMonth) {
        val position = months.indexOfFirst { it.yearMonth == month }
        // The animated scroll ends in the idle state, and the scroll listener reports the month
        // then.
        if (position >= 0) smoothScrollToPosition(position)
    }

    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    private fun reportVisibleMonth() {
        // Gives -1 when no page is fully in view, e.g. between two pages; getOrNull turns that
        // into a return without a report.
        val position = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val month = months.getOrNull(position) ?: return
        // Compared with equals, so rebuilding the list does not repeat a report for an equal
        // month.
        if (month != lastReported) {
            lastReported = month
            monthScrollListener?.invoke(month)
        }
    }

    private fun buildMonth(month: YearMonth, daysOfWeek: List<DayOfWeek>, index: Int): CalendarMonth {
        val first = month.atDay(1)
        // Cells shown before day 1 are the week days before its weekday: with Monday to Sunday,
        // March 2024 starts on a Friday, so 4 February days lead, 31 March days follow and 7 April
        // days fill the 42 cells. A weekday missing from daysOfWeek gives -1, which is raised to
        // 0.
        val lead = (daysOfWeek.indexOf(first.dayOfWeek)).coerceAtLeast(0)
        var date = first.minusDays(lead.toLong())
        val weeks = ArrayList<MutableList<CalendarDay>>()
        repeat(WEEKS) {
            val week = ArrayList<CalendarDay>()
            repeat(DAYS) {
                // Dates before day 1 belong to the previous month; any later date in another month
                // belongs to the next.
                val kind = when {
                    date.isBefore(first) -> DayPosition.PREVIOUS_MONTH
                    date.month != month.month -> DayPosition.NEXT_MONTH
                    else -> DayPosition.CURRENT_MONTH
                }
                week.add(CalendarDay(date, kind))
                date = date.plusDays(1)
            }
            weeks.add(week)
        }
        // months.size is read before this month is added, so from setup it equals index.
        return CalendarMonth(month, weeks, index, months.size)
    }

    private inner class MonthHolder(val page: LinearLayout) : ViewHolder(page) {
        /**
         * Filled on the first bind only and reused when the holder is recycled for another month.
         */
        val containers = ArrayList<DayViewContainer>()
    }

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val page = LinearLayout(parent.context)
            page.orientation = LinearLayout.VERTICAL
            // Pages take the list's width so one month fills the view; before the list is measured
            // its width is 0 and MATCH_PARENT is used instead.
            page.layoutParams = LayoutParams(parent.width.takeIf { it > 0 } ?: LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT)
            return MonthHolder(page)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            // Without a binder the page stays empty; setDayBinder rebinds it later.
            val binder = dayBinder ?: return
            val month = months[position]
            // Builds 6 rows of 7 cells once per holder, adding containers in row order.
            if (holder.containers.isEmpty()) {
                val inflater = LayoutInflater.from(holder.page.context)
                repeat(WEEKS) {
                    val row = LinearLayout(holder.page.context)
                    repeat(DAYS) {
                        val cell = inflater.inflate(R.layout.calendar_day_layout, row, false)
                        // Width 0 with weight 1 gives each of the 7 cells an equal share of the
                        // row.
                        row.addView(cell, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                        holder.containers.add(binder.create(cell))
                    }
                    holder.page.addView(row)
                }
            }
            // Weeks are flattened in the same row order as containers, so cell i holds week i / 7,
            // day i % 7: i = 8 is the second day of the second week.
            month.weeks.flatten().forEachIndexed { i, day -> binder.bind(holder.containers[i], day) }
        }

        override fun getItemCount(): Int = months.size
    }

    private companion object {
        /**
         * 6 weeks always suffice: at most 6 leading days plus 31 days is 37, below 42.
         */
        const val WEEKS = 6
        const val DAYS = 7
    }
}
