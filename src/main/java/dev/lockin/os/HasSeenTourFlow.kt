/*
 * Wraps a preferences flow so that each collect runs the source through a new
 * HasSeenTourCollector, giving one Boolean per snapshot.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasSeenTourFlow(
    private val flow: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(HasSeenTourCollector(collector))
    }
}
