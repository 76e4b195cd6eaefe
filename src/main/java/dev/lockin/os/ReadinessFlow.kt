/*
 * Cold flow adapter: each collect subscribes to the upstream triple flow and emits one readiness
 * value per triple, computed with the given view model.
 */
package dev.lockin.os

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadinessFlow(
    private val flow: Flow<Triple<List<Task>, List<*>, List<CalendarEvent>>>,
    private val viewModel: LockinViewModel
) : Flow<DailyReadiness?> {
    override suspend fun collect(collector: FlowCollector<DailyReadiness?>) {
        flow.collect(ReadinessCollector(collector, viewModel))
    }
}
