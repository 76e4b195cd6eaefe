/*
 * Zero-argument Float supplier over one AppUsageRecord: classId 0 calls usageFraction, and any
 * other value calls usageFractionAlt.
 */
package dev.lockin.os.ui

import dev.lockin.os.AppUsageRecord

class UsageRecordLambda(
    val record: AppUsageRecord,
    val classId: Int,
) : Function0<Float> {
    override fun invoke(): Float {
        return when (classId) {
            0 -> usageFraction(record)
            else -> usageFractionAlt(record)
        }
    }
}
