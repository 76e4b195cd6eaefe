package dev.lockin.os.ui

import dev.lockin.os.data.Target

/**
 * Pending targets (done=false) sort before completed ones.
 */
public class PendingTargetsFirstComparator() : Comparator<Target> {
  /**
   * Equal done values compare as 0, so the order among them is left to the sort.
   */
  public override fun compare(a: Target, b: Target): Int = compareValues(a.done, b.done)
}
