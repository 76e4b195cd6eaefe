/*
 * Stand-in for the window connection through which an accessibility node finds the views of another
 * app by view id, which Robolectric (the app's host here) does not have: there such a search throws
 * or finds nothing. Here a node finds itself and the nodes added below it whose view id matches.
 * Tests of the accessibility service name it in @Config(shadows = ...).
 */
package dev.lockin.os

import android.view.accessibility.AccessibilityNodeInfo
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAccessibilityNodeInfo

@Implements(AccessibilityNodeInfo::class)
class ShadowNodeSearch : ShadowAccessibilityNodeInfo() {
    @RealObject private lateinit var node: AccessibilityNodeInfo

    @Implementation fun findAccessibilityNodeInfosByViewId(viewId: String): List<AccessibilityNodeInfo> =
        listOfNotNull(node.takeIf { it.viewIdResourceName == viewId }) + (0 until node.childCount).flatMap { node.getChild(it).findAccessibilityNodeInfosByViewId(viewId) }
}
