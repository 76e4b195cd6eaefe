/*
 * Saves each entry through dao, one call per entry, in list order.
 */
package dev.lockin.os

import dev.lockin.os.data.TopicProgress

internal suspend fun LockinViewModel.saveChapterProgress(updatedList: List<TopicProgress>) {
    updatedList.forEach { progress ->
        dao.save(progress)
    }
}
