package dev.lockin.os.domain

import dev.lockin.os.data.AppUsage
import dev.lockin.os.data.ScheduleWindow
import dev.lockin.os.data.WakeAlarm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.ZoneOffset
import java.time.ZonedDateTime

class PersonalRulesTest {
    // 2024-01-01 is a Monday.
    private fun at(day: Int, hour: Int, minute: Int = 0) = ZonedDateTime.of(2024, 1, day, hour, minute, 0, 0, ZoneOffset.UTC)
    private val app = "com.example.game"
    // Monday 22:00 to 02:00 the next morning.
    private val overnight = ScheduleWindow("w", app, "Allowed", "1", 22 * 60, 2 * 60)

    @Test fun allowedTimeWithAWindowThatPassesMidnight() {
        val windows = listOf(overnight)
        assertTrue(PersonalRules.isAllowedTime(app, windows, at(1, 23)))
        assertTrue(PersonalRules.isAllowedTime(app, windows, at(2, 1, 59)))
        assertFalse(PersonalRules.isAllowedTime(app, windows, at(2, 2)))
        assertFalse(PersonalRules.isAllowedTime(app, windows, at(1, 21, 59)))
        assertFalse("Monday's window does not open on Tuesday night", PersonalRules.isAllowedTime(app, windows, at(2, 23)))
        assertFalse("other apps have no window", PersonalRules.isAllowedTime("com.other", windows, at(1, 23)))
        assertFalse("disabled", PersonalRules.isAllowedTime(app, listOf(overnight.copy(enabled = false)), at(1, 23)))
        assertFalse("not an exempt mode", PersonalRules.isAllowedTime(app, listOf(overnight.copy(mode = "Blocked")), at(1, 23)))
        // A deny-on-date entry for today beats the recurring window.
        val deny = ScheduleWindow("d", "*", "Free", "", 0, 0, specificDate = "2024-01-01", denyOnDate = true)
        assertFalse(PersonalRules.isAllowedTime(app, windows + deny, at(1, 23)))
        // A window dated yesterday that passes midnight still covers this morning.
        val dated = ScheduleWindow("s", app, "Break time", "", 23 * 60, 60, specificDate = "2024-01-03")
        assertTrue(PersonalRules.isAllowedTime(app, listOf(dated), at(4, 0, 30)))
        assertFalse(PersonalRules.isAllowedTime(app, listOf(dated), at(4, 1)))
    }

    @Test fun seventhOpenWithinHalfAnHourAndTenMinutesOfUseBlockTheAppUnlessItIsExempt() {
        val min = 60_000L
        // Six opens, the first 31 minutes ago: it has left the window, so the next open is the sixth.
        val six = (0..5).fold(AppUsage(app, "2024-01-01")) { u, i -> PersonalRules.onOpen(u, i * 5 * min) }
        assertEquals(0L, PersonalRules.onOpen(six, 31 * min).blockedUntil)
        val blocked = PersonalRules.onOpen(six, 29 * min)
        assertEquals(89 * min, blocked.blockedUntil)
        assertEquals("opens while blocked are not counted", blocked, PersonalRules.onOpen(blocked, 30 * min))
        assertEquals(six, PersonalRules.onOpen(six, 29 * min, isExempt = true))
        // Ticks add at most 5 s each; ten minutes of them block for half an hour and restart the count.
        val used = (1..119).fold(AppUsage(app, "2024-01-01")) { u, i -> PersonalRules.onTick(u, 60_000L, i * 5_000L) }
        assertEquals(595_000L to 0L, used.usedMs to used.blockedUntil)
        assertEquals(0L to 630_000L + 30 * min, PersonalRules.onTick(used, 5_000L, 630_000L).let { it.usedMs to it.blockedUntil })
        assertEquals(0L, PersonalRules.onTick(used, 5_000L, 630_000L, isExempt = true).blockedUntil)
    }

    @Test fun nextAlarmAndItsLabel() {
        val weekdays = WakeAlarm("a", 6, 30, days = "1,2,3,4,5")
        // An alarm exactly at now is skipped; Friday's alarm is followed by Monday's.
        assertEquals(at(2, 6, 30), PersonalRules.nextAlarm(weekdays, at(1, 6, 30)))
        assertEquals(at(8, 6, 30), PersonalRules.nextAlarm(weekdays, at(5, 7)))
        assertEquals(at(1, 6, 30), PersonalRules.nextAlarm(WakeAlarm("b", 6, 30), at(1, 6)))
        assertEquals("In 2d 23h", PersonalRules.timeUntilNextAlarm(weekdays, at(5, 7)))
        assertEquals("In 1h 5m", PersonalRules.timeUntilNextAlarm(weekdays, at(1, 5, 25)))
        assertEquals("Off", PersonalRules.timeUntilNextAlarm(weekdays.copy(enabled = false), at(1, 5)))
    }
}
