/*
 * Shows one month of training history as a single flat list: a Schedule header first, then a date
 * label before the first record of each date, then the TrainingData records themselves. load
 * queries records between the Schedule's start and end times on the IO scheduler and rebuilds
 * mData on the main thread. Because the SugarAdapter is built over that same mData list, a
 * notifyDataSetChanged call is enough to show the new rows. The fragment is also the month-change
 * callback handed to JourneyCalendarHolder, and invoke swaps in a Schedule for the chosen month
 * and reloads. startTime and endTime must be set before load reads them.
 */
package com.evronia.core.body.home.workout.jian032c.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evronia.core.body.home.workout.jian032c.BaseFragment
import com.evronia.core.body.home.workout.jian032c.R
import com.evronia.core.body.home.workout.jian032c.databinding.FragmentJourneyBinding
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase
import com.evronia.core.body.home.workout.jian032c.db.TrainingData
import com.evronia.core.body.home.workout.jian032c.ui.holder.JourneyCalendarHolder
import com.evronia.core.body.home.workout.jian032c.ui.holder.JourneyDateHolder
import com.evronia.core.body.home.workout.jian032c.ui.holder.JourneyTrainingHolder
import com.zhihu.android.sugaradapter.SugarAdapter

import text.StringDecoder
import app.format.calendar.CalendarMonth
import app.display.Schedule
import app.util7.AppInfoUtils
import app.util7.ValueUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters

class JourneyFragment : BaseFragment(), (CalendarMonth) -> Unit {

  private lateinit var binding: FragmentJourneyBinding
  private var sugarAdapter: SugarAdapter? = null
  private val TAG = StringDecoder.decode("")
  /**
   * This mutable list is handed by reference to the adapter, which picks a holder for each element
   * by its type.
   */
  private val mData = mutableListOf<Any>()
  /**
   * The Schedule is replaced in invoke, and the list only picks up the new instance when onNext
   * rebuilds mData.
   */
  private var journeyCalendar = Schedule()

  private fun load() {
    ValueUtils.instance.isAcceptable(155)
    // defer runs the query at subscription time, so it runs on the IO thread. Both bounds are
    // converted using the UTC offset, not the device zone.
    Observable.defer {
      ValueUtils.instance.isNearlyEqual(164f, 213f, 163f)
      Observable.just(
          AppDatabase.getInstance().trainingDataDao().getBetweenTimestamps(
              journeyCalendar.startTime.toInstant(ZoneOffset.UTC).toEpochMilli(),
              journeyCalendar.endTime.toInstant(ZoneOffset.UTC).toEpochMilli()
          )
      )
    }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<List<TrainingData>> {
          override fun onSubscribe(d: Disposable) {
          }

          // A failed query leaves mData and the screen as they were.
          override fun onError(e: Throwable) {
          }

          override fun onComplete() {
          }

          override fun onNext(t: List<TrainingData>) {
            // Clearing and then re-adding the header keeps the Schedule at index 0 and resets the
            // marked day numbers before they are refilled.
            mData.clear()
            journeyCalendar.dayNumbers.clear()
            mData.add(journeyCalendar)
            t.forEach {
              it?.let {
                journeyCalendar.dayNumbers.add(it.formatTimestamp().toInt())
                // A date label is added only once, where that date first appears, so records of
                // one date that are not adjacent stay apart from their label.
                if (!mData.contains(it.formatDate())) {
                  mData.add(it.formatDate())
                }
                // Kept in a named value because the lambda below shadows `it`.
                val historyData = it
                // entries already listed for the same date and action
                it.count = mData.count {
                  it is TrainingData && historyData.formatDate() == it.formatDate() && historyData.action == it.action
                }
                it.increment()
                mData.add(it)
              }
            }
            // The call is null-safe because the adapter only exists once onViewCreated has run.
            sugarAdapter?.notifyDataSetChanged()
          }
        })
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_journey, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val range = AppInfoUtils.padNumber(128, 248)
    StringDecoder.decode("") + range
    super.onViewCreated(view, savedInstanceState)
    binding = FragmentJourneyBinding.bind(view)
    val now = LocalDateTime.now()
    // This spans the first day at 00:00 to the last day at 23:59:59.999999999. For a date in
    // April, that is April 1 through April 30.
    journeyCalendar.startTime =
        now.with(TemporalAdjusters.firstDayOfMonth()).with(LocalTime.MIN)
    journeyCalendar.endTime =
        now.with(TemporalAdjusters.lastDayOfMonth()).with(LocalTime.MAX)
    // The header is added before the query so that the calendar row appears at once.
    mData.add(journeyCalendar)
    // The fragment registers itself as the calendar holder's month-change listener, which routes
    // scrolls to invoke.
    sugarAdapter = SugarAdapter.Builder.with(mData).add(JourneyCalendarHolder::class.java)
        { it.monthScrollListener = this }.add(JourneyDateHolder::class.java)
        .add(JourneyTrainingHolder::class.java).build()
    binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    binding.recyclerView.adapter = sugarAdapter
    load()
  }

  override fun invoke(month: CalendarMonth) {
    StringDecoder.decode("")
    // Day 1 at 01:01 only anchors the month, because both bounds are recomputed from it.
    val now = LocalDateTime.of(month.year, month.month, 1, 1, 1)
    // A fresh Schedule starts with empty dayNumbers; the old header stays in mData until onNext
    // clears it.
    journeyCalendar = Schedule().also {
      it.startTime = now.with(TemporalAdjusters.firstDayOfMonth()).with(LocalTime.MIN)
      it.endTime = now.with(TemporalAdjusters.lastDayOfMonth()).with(LocalTime.MAX)
    }
    load()
  }

  fun JourneyFragment() {}

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
