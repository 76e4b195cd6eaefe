/*
 * Wraps a flag, an action and a callback into a no-argument function whose invoke hands them to
 * one of three handlers chosen by classId. The first constructor always sets classId 0 and takes a
 * one-argument callback. The second lets the caller choose classId and takes a no-argument
 * callback.
 */
package dev.lockin.os.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

// One class serves several click lambdas; classId selects which captured call runs.
class HomeAndAppsLambda6 private constructor(
    val classId: Int,
    val flag: Boolean,
    val action: Function0<Any?>,
    val callback: Function<*>,
) : Function0<Any?> {

    /**
     * The arguments arrive as callback then action but are stored as action then callback.
     * handleEarlyCheckOut then receives them in its own order.
     */
    constructor(
        flag: Boolean,
        callback: Function1<Any?, Any?>,
        action: Function0<Any?>,
    ) : this(0, flag, action, callback)

    constructor(
        flag: Boolean,
        action: Function0<Any?>,
        callback: Function0<Any?>,
        classId: Int,
    ) : this(classId, flag, action, callback)

    /**
     * callback is typed Function<*>, so each branch casts it back to the arity its constructor
     * accepted. classId 1 selects the early session end handler, and any other nonzero value
     * selects the disclaimer handler.
     */
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                val onCheckOut = callback as Function1<Any?, Any?>
                handleEarlyCheckOut(flag, onCheckOut, action)
            }
            1 -> {
                val followUp = callback as Function0<Any?>
                handleEarlySessionEnd(flag, action, followUp)
            }
            else -> {
                val followUp = callback as Function0<Any?>
                handleRiskDisclaimer(flag, action, followUp)
            }
        }
    }
}
