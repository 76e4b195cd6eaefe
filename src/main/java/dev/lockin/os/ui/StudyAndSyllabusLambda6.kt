/*
 * Keeps eight untyped captures plus `$classId`, and on each call casts them back and passes them
 * to one of three functions. The first constructor always sets id 0 and holds a view model and
 * list and map states. The second holds callbacks, a context, a lifecycle owner and two launchers,
 * with an id chosen by the caller.
 */
package dev.lockin.os.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import dev.lockin.os.LockinViewModel
import dev.lockin.os.sync.lambda_jTE8RQQ6MlnS4sXLjoJGG0KyXVI
import dev.lockin.os.sync.lambda_vy5DQxuRwaANjjLAndNtAUkikg4

// One field layout shared by the study screen lambda (class id 0) and the QR scanner
// dialog lambdas (class ids 1 and above).
public class StudyAndSyllabusLambda6 : Function2<Any?, Any?, Any?> {
  /**
   * Slot 1 holds the view model for id 0 and the backup callback for any other id.
   */
  val `$key1`: Any?

  val `$key2`: MutableState<*>

  /**
   * Slots 2 and 3 are the only slots typed MutableState, so each constructor puts a MutableState
   * capture in both of them.
   */
  val `$key3`: MutableState<*>

  val `$key4`: Any?

  val `$key5`: Any?

  val `$key6`: Any?

  val `$key7`: Any?

  val `$key8`: Any?

  val `$classId`: Int

  public constructor(
    `$model`: LockinViewModel,
    `$syllabus`: MutableState<Syllabus?>,
    `$links`: MutableState<List<Link>>,
    `$tasks`: MutableState<List<StudyTask>>,
    `$roadmaps`: MutableState<List<Roadmap>>,
    `$rLinks`: MutableState<List<RoadmapLink>>,
    `$eLinks`: MutableState<Map<Long, List<Pair<String, String>>>>,
    `$kit`: MutableState<List<KitItem>>,
  ) {
    this.`$key1` = `$model`
    this.`$key2` = `$syllabus`
    this.`$key3` = `$links`
    this.`$key4` = `$tasks`
    this.`$key5` = `$roadmaps`
    this.`$key6` = `$rLinks`
    this.`$key7` = `$eLinks`
    this.`$key8` = `$kit`
    this.`$classId` = 0
  }


  /**
   * Callers must pass a nonzero id here, because id 0 would cast these captures as a view model
   * and states. Id 1 picks the first dialog function, and every other id picks the second.
   */
  public constructor(
    `$launchBackup`: () -> Unit,
    `$busy`: MutableState<Boolean>,
    `$ctx`: Context,
    `$locale`: (String) -> Unit,
    `$lifecycleOwner`: LifecycleOwner,
    `$status`: MutableState<String?>,
    `$backupLauncher`: ManagedActivityResultLauncher<*, *>,
    `$restoreLauncher`: ManagedActivityResultLauncher<*, *>,
    `$classId`: Int,
  ) {
    this.`$key1` = `$launchBackup`
    this.`$key2` = `$busy`
    // Status goes into slot 3 because slot 4 is not a MutableState. Invoke moves it back after the
    // lifecycle owner, which restores the parameter order.
    this.`$key3` = `$status`
    this.`$key4` = `$ctx`
    this.`$key5` = `$locale`
    this.`$key6` = `$lifecycleOwner`
    this.`$key7` = `$backupLauncher`
    this.`$key8` = `$restoreLauncher`
    this.`$classId` = `$classId`
  }


  /**
   * Generic type arguments in these casts are not checked at runtime, only the outer class is, so
   * a wrong element type shows up later, where the values are read.
   */
  public override operator fun invoke(p1: Any?, p2: Any?): Any? = when (`$classId`) {
    0 -> lambda_eZxA0WWizY69wCv5XSFkFO_mcnQ(`$key1` as LockinViewModel, `$key2` as MutableState<Syllabus?>,
        `$key3` as MutableState<List<Link>>, `$key4` as MutableState<List<StudyTask>>, `$key5` as
        MutableState<List<Roadmap>>, `$key6` as MutableState<List<RoadmapLink>>, `$key7` as
        MutableState<Map<Long, List<Pair<String, String>>>>, `$key8` as MutableState<List<KitItem>>,
        p1 as Composer, p2 as Int)
    1 ->
        lambda_vy5DQxuRwaANjjLAndNtAUkikg4(`$key1` as () -> Unit, `$key2` as MutableState<Boolean>,
        `$key4` as Context, `$key5` as (String) -> Unit, `$key6` as LifecycleOwner, `$key3` as
        MutableState<String?>, `$key7` as ManagedActivityResultLauncher<*, *>, `$key8` as
        ManagedActivityResultLauncher<*, *>, p1 as Composer, p2 as Int)
    else ->
        lambda_jTE8RQQ6MlnS4sXLjoJGG0KyXVI(`$key1` as () -> Unit, `$key2` as MutableState<Boolean>,
        `$key4` as Context, `$key5` as (String) -> Unit, `$key6` as LifecycleOwner, `$key3` as
        MutableState<String?>, `$key7` as ManagedActivityResultLauncher<*, *>, `$key8` as
        ManagedActivityResultLauncher<*, *>, p1 as Composer, p2 as Int)
  }
}
