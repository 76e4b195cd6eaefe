/*
 * Captures a topic, a text, a function and a flag, and on each call passes them, function first,
 * to topicRowContent along with the Composer and the Int.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import dev.lockin.os.data.Topic

class TopicRowContent(
    private val topic: Topic,
    private val text: String,
    private val function: Function1<Any?, Any?>,
    private val flag: Boolean
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        topicRowContent(
            function,
            topic,
            text,
            flag,
            p1 as Composer,
            p2 as Int
        )
}
