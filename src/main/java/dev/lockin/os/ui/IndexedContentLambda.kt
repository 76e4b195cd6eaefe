package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

// Shared holder for several composable lambdas that carry an int; classId picks the body to run.
class IndexedContentLambda(
    val unitId: Int,
    val classId: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * classId is fixed at 1. block becomes firstCapture and the model becomes secondCapture.
     */
    constructor(model: LockinViewModel, block: Function0<Unit>, unitId: Int) : this(unitId, 1, block, model)

    /**
     * unitId is passed unchanged to every body. Ids other than 0 to 2 run analyticsListContent.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> return focusDeskIndexedContent(firstCapture as Function0<Unit>, secondCapture as Function1<*, *>, unitId, p1 as Composer, p2 as Int)
            1 -> return homeFeaturesIndexedContent(secondCapture as LockinViewModel, firstCapture as Function0<Unit>, unitId, p1 as Composer, p2 as Int)
            2 -> return homePageContent(firstCapture as ScreenDragState, secondCapture as HomePage, unitId, p1 as Composer, p2 as Int)
            else -> return analyticsListContent(firstCapture as List<*>, secondCapture as List<*>, unitId, p1 as Composer, p2 as Int)
        }
    }
}
