/*
 * Extension helpers for calendar code: they read the coroutine scope's Job, step a YearMonth one
 * month forward or back, reduce a LocalDate to its YearMonth, and inflate a layout into a
 * ViewGroup.
 */
package app.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import text.StringDecoder

/**
 * Throws IllegalArgumentException when the scope's context holds no Job.
 */
internal fun CoroutineScope.requireJob(): Job {
    return requireNotNull(coroutineContext[Job]) { StringDecoder.decode("") }
}

internal fun YearMonth.nextMonth(): YearMonth {
    return plusMonths(1)
}

internal fun YearMonth.previousMonth(): YearMonth {
    return minusMonths(1)
}

/**
 * The day of month is dropped, so every day in a month maps to the same YearMonth.
 */
internal fun LocalDate.toYearMonth(): YearMonth {
    return YearMonth.of(year, month)
}

/**
 * With attachToRoot false, this group only supplies layout params, and the caller must add the
 * view.
 */
internal fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}
