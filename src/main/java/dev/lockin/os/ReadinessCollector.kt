/*
 * Turns each tasks, items and events triple into a possibly null DailyReadiness via
 * computeReadiness, then forwards it.
 */
package dev.lockin.os

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ReadinessCollector(
    private val collector: FlowCollector<DailyReadiness?>,
    private val viewModel: LockinViewModel
) : FlowCollector<Triple<List<Task>, List<*>, List<CalendarEvent>>> {
    override suspend fun emit(value: Triple<List<Task>, List<*>, List<CalendarEvent>>) {
        val (tasks, items, events) = value
        // The computation runs on Dispatchers.Default, off the collecting thread; the emit below
        // runs back in the collector's own context.
        val readiness = withContext(Dispatchers.Default) {
            computeReadiness(tasks, items, events, viewModel)
        }
        collector.emit(readiness)
    }
}
