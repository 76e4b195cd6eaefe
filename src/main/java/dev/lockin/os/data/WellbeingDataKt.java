/*
 * Holds the Room migration from schema version 3 to 4, exposed through a static getter.
 */
package dev.lockin.os.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class WellbeingDataKt {
  // 3 -> 4: add the food ledger as its own table.
  private static final Migration WELLBEING_MIGRATION = new Migration(3, 4) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // amountPaise stores money as a whole INTEGER count of paise. The table's implicit rowid
      // gives foodExpenses its order within a day.
      database.execSQL("CREATE TABLE IF NOT EXISTS `FoodExpense` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `service` TEXT NOT NULL, `amountPaise` INTEGER NOT NULL, `note` TEXT NOT NULL, PRIMARY KEY(`id`))");
    }
  };

  public static final Migration getWELLBEING_MIGRATION() {
    return WELLBEING_MIGRATION;
  }
}
