package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One readiness score, keyed by date. */
@Entity
data class ReadinessSnapshot(
    @PrimaryKey val date: String,
    val score: Double
)
