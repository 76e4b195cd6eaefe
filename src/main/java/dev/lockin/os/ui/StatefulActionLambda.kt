/*
 * Packs the arguments of one of four actions into nine untyped slots. When invoked, it casts them
 * back and calls the action chosen by classId. A constructor and its invoke branch must agree on
 * each slot's type as well as its position.
 */
package dev.lockin.os.ui

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import dev.lockin.os.FocusPlanStore
import dev.lockin.os.InstalledApp
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.WakeAlarm

/**
 * The primary constructor is private, so classId is only ever 0 to 3 as set by the secondary
 * constructors. The else branch of invoke is therefore reached only for 3.
 */
class StatefulActionLambda private constructor(
    val classId: Int,
    val slot0: Any?,
    val slot1: Any?,
    val slot2: Any?,
    val slot3: Any?,
    val slot4: Any?,
    val slot5: Any?,
    val slot6: Any?,
    val slot7: Any?,
    val slot8: Any?,
) : Function0<Any?> {

    // Every constructor fills all nine slots; classId tells invoke which target to call
    // and in which order the slots are passed to it.

    constructor(
        app: InstalledApp,
        slot6: MutableState<*>,
        slot7: MutableState<*>,
        slot8: MutableState<*>,
        slot1: MutableState<*>,
        slot2: State<*>,
        slot3: MutableState<*>,
        store: FocusPlanStore,
        slot5: MutableState<*>,
    ) : this(1, app, slot1, slot2, slot3, store, slot5, slot6, slot7, slot8)

    /**
     * For classId 0, parameters land in the slots in declaration order, so invoke reads slot0 to
     * slot8 straight through.
     */
    constructor(
        model: LockinViewModel,
        alarm: WakeAlarm,
        context: Context,
        slot3: Function0<*>,
        slot4: MutableIntState,
        slot5: MutableIntState,
        slot6: MutableState<*>,
        slot7: MutableState<*>,
        slot8: MutableState<*>,
    ) : this(0, model, alarm, context, slot3, slot4, slot5, slot6, slot7, slot8)

    /**
     * For classId 2, slot4 holds a MutableState, while ids 0 and 3 keep a MutableIntState there.
     */
    constructor(
        model: LockinViewModel,
        slot6: MutableState<*>,
        slot7: MutableState<*>,
        slot8: MutableState<*>,
        slot1: MutableState<*>,
        slot2: MutableState<*>,
        slot4: MutableState<*>,
        slot5: MutableState<*>,
        slot3: Function0<*>,
    ) : this(2, model, slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8)

    /**
     * For classId 3, parameters are declared out of slot order. Calling it with (model, a, b, …)
     * stores a in slot3 and b in slot1, and invoke passes slot3 then slot1, restoring the original
     * argument order.
     */
    constructor(
        model: LockinViewModel,
        slot3: Function0<*>,
        slot1: Function0<*>,
        slot6: MutableState<*>,
        slot4: MutableIntState,
        slot7: MutableState<*>,
        slot8: MutableState<*>,
        slot5: MutableIntState,
        slot2: MutableState<*>,
    ) : this(3, model, slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8)

    override fun invoke(): Any? {
        return when (classId) {
            // A slot holding the wrong class fails here with a ClassCastException, not when the
            // lambda is built.
            0 -> homeFeaturesAlarmSave(slot0 as LockinViewModel, slot1 as WakeAlarm, slot2 as Context, slot3 as Function0<*>, slot4 as MutableIntState, slot5 as MutableIntState, slot6 as MutableState<*>, slot7 as MutableState<*>, slot8 as MutableState<*>)
            // For classId 1, slot0 holds the InstalledApp and slot4 the FocusPlanStore, as stored
            // by the InstalledApp constructor.
            1 -> appAccessRowAction(slot0 as InstalledApp, slot6 as MutableState<*>, slot7 as MutableState<*>, slot8 as MutableState<*>, slot1 as MutableState<*>, slot2 as State<*>, slot3 as MutableState<*>, slot4 as FocusPlanStore, slot5 as MutableState<*>)
            2 -> profileAndTasksAction(slot0 as LockinViewModel, slot6 as MutableState<*>, slot7 as MutableState<*>, slot8 as MutableState<*>, slot1 as MutableState<*>, slot2 as MutableState<*>, slot4 as MutableState<*>, slot5 as MutableState<*>, slot3 as Function0<*>)
            else -> quickStudyStartAction(slot0 as LockinViewModel, slot3 as Function0<*>, slot1 as Function0<*>, slot6 as MutableState<*>, slot4 as MutableIntState, slot7 as MutableState<*>, slot8 as MutableState<*>, slot5 as MutableIntState, slot2 as MutableState<*>)
        }
    }
}
