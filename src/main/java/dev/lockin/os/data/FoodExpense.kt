/*
 * Room entity for one food purchase, its amount kept in whole paise.
 */
package dev.lockin.os.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FoodExpense(
    @PrimaryKey val id: String,
    val date: String,
    val service: String,
    val amountPaise: Long,
    val note: String = ""
)
