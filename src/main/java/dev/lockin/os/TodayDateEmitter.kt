package dev.lockin.os

import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TodayDateEmitter {
    // Re-emits the current date every minute so consumers notice the day change.
    suspend operator fun FlowCollector<LocalDate>.invoke() {
        // Never completes on its own; cancel the collecting coroutine to stop it.
        while (true) {
            emit(LocalDate.now())
            delay(60_000)
        }
    }
}
