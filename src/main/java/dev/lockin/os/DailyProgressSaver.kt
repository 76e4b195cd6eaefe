/*
 * Writes each emitted DailyProgress through the view model's dao, serving as a flow's terminal
 * collector.
 */
package dev.lockin.os

import dev.lockin.os.data.DailyProgress
import kotlinx.coroutines.flow.FlowCollector

class DailyProgressSaver(private val model: LockinViewModel) : FlowCollector<DailyProgress> {
    override suspend fun emit(progress: DailyProgress) {
        model.dao.save(progress)
    }
}
