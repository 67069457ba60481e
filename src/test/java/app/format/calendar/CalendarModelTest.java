/*
 * Builds two-week CalendarMonth pages by hand, then checks how CalendarDay maps dates onto the
 * page's month, how days compare for equality, and how pages order. Each page holds four days: the
 * day before the 1st, the 1st, the last day and the day after it. These are tagged PREVIOUS_MONTH,
 * CURRENT_MONTH, CURRENT_MONTH and NEXT_MONTH.
 */
package app.format.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A month page of the journey calendar: its days, where each lies, and how pages order. */
@RunWith(RobolectricTestRunner.class)
public class CalendarModelTest {

    /**
     * For February 2024 the four dates are 31 Jan, 1 Feb, 29 Feb and 1 Mar, so the first and last
     * fall in the neighbouring months.
     */
    private static CalendarMonth page(YearMonth month, int index) {
        List<List<CalendarDay>> weeks = new ArrayList<>();
        weeks.add(new ArrayList<>(Arrays.asList(new CalendarDay(month.atDay(1).minusDays(1), DayPosition.PREVIOUS_MONTH),
                new CalendarDay(month.atDay(1), DayPosition.CURRENT_MONTH))));
        weeks.add(new ArrayList<>(Arrays.asList(new CalendarDay(month.atEndOfMonth(), DayPosition.CURRENT_MONTH),
                new CalendarDay(month.atEndOfMonth().plusDays(1), DayPosition.NEXT_MONTH))));
        return new CalendarMonth(month, (List) weeks, index, 1);
    }

    @Test
    public void eachDayBelongsToThePageItIsShownOn() {
        YearMonth feb = YearMonth.of(2024, 2);
        CalendarMonth month = page(feb, 0);
        assertEquals(2024, month.getYear());
        assertEquals(2, month.getMonth());
        for (List<CalendarDay> week : month.getWeeks()) {
            for (CalendarDay day : week) {
                // getYearMonth gives the page's month even for the outer days: 31 Jan and 1 Mar
                // both report February 2024.
                assertEquals(day.toString(), feb, day.getYearMonth());
            }
        }
        CalendarDay last = month.getWeeks().get(0).get(0);
        // The first day of the first week is 31 January 2024, and getDayOfMonth gives 31 from that
        // date, not from the page month.
        assertEquals(LocalDate.of(2024, 1, 31), last.getDate());
        assertEquals(31, last.getDayOfMonth());
    }

    @Test
    public void daysAreEqualByDateAndPositionAndPagesOrderByMonthThenIndex() {
        LocalDate date = LocalDate.of(2024, 1, 31);
        assertEquals(new CalendarDay(date, DayPosition.CURRENT_MONTH), new CalendarDay(date, DayPosition.CURRENT_MONTH));
        assertNotEquals(new CalendarDay(date, DayPosition.CURRENT_MONTH), new CalendarDay(date, DayPosition.PREVIOUS_MONTH));
        assertEquals(page(YearMonth.of(2024, 2), 0), page(YearMonth.of(2024, 2), 0));
        // Pages compare by month first, so January with index 5 sorts before February with index
        // 0; within one month the index decides, 0 before 1.
        assertTrue(page(YearMonth.of(2024, 1), 5).compareTo(page(YearMonth.of(2024, 2), 0)) < 0);
        assertTrue(page(YearMonth.of(2024, 2), 0).compareTo(page(YearMonth.of(2024, 2), 1)) < 0);
    }
}
