/*
 * Decides from an accessibility node tree whether YouTube is currently showing Shorts.
 * isShortsActive tries three checks in order. First it looks up a fixed list of Shorts view ids,
 * then a selected Shorts navigation tab. Last, scanNode walks the tree recursively within limits
 * and matches view ids, content descriptions and text by substring. Every node obtained from a
 * lookup or from getChild is recycled after use. The root itself is left to the caller.
 */
package dev.lockin.os.domain;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class YouTubeShortsDetector {
    public static final YouTubeShortsDetector INSTANCE = new YouTubeShortsDetector();
    /**
     * Each id is looked up on its own. A match counts only if some returned node is visible to the
     * user, so off-screen instances do not trigger it.
     */
    private static final List<String> SHORTS_ACTIVE_VIEW_IDS = Arrays.asList(
            "com.google.android.youtube:id/reel_progress_bar",
            "com.google.android.youtube:id/reel_watch_fragment_root",
            "com.google.android.youtube:id/reel_watch_fragment", "com.google.android.youtube:id/reel_player_page",
            "com.google.android.youtube:id/reel_player_page_container", "com.google.android.youtube:id/reel_recycler",
            "com.google.android.youtube:id/reel_view_pager", "com.google.android.youtube:id/shorts_player",
            "com.google.android.youtube:id/shorts_container", "com.google.android.youtube:id/shorts_video",
            "com.google.android.youtube:id/reel_player_overlay", "com.google.android.youtube:id/reel_modern_toolbar",
            "com.google.android.youtube:id/reel_action_buttons", "com.google.android.youtube:id/reel_like_button",
            "com.google.android.youtube:id/reel_comment_button");

    private YouTubeShortsDetector() {
        super();
    }

    public final boolean isShortsActive(AccessibilityNodeInfo root) {
        if (root == null) {
            return false;
        }
        for (String viewId : SHORTS_ACTIVE_VIEW_IDS) {
            List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByViewId(viewId);
            if (nodes == null) {
                nodes = Collections.emptyList();
            }
            boolean visible = false;
            for (AccessibilityNodeInfo node : nodes) {
                if (node.isVisibleToUser()) {
                    visible = true;
                    break;
                }
            }
            // Recycled before the possible early return, so each looked-up list is released
            // whether or not it matched.
            recycleAll(nodes);
            if (visible) {
                return true;
            }
        }
        // The Shorts tab in the bottom navigation being selected also counts.
        List<AccessibilityNodeInfo> pivots = root.findAccessibilityNodeInfosByViewId("com.google.android.youtube:id/pivot_shorts");
        if (pivots == null) {
            pivots = Collections.emptyList();
        }
        // The finally block recycles the pivot nodes even when the loop returns true partway
        // through.
        try {
            for (AccessibilityNodeInfo node : pivots) {
                if (node.isVisibleToUser() && node.isSelected()) {
                    return true;
                }
            }
        } finally {
            recycleAll(pivots);
        }
        // A fresh counter is made for each call and shared by every recursive call. The 600-node
        // cap therefore covers the whole walk, not each branch.
        return scanNode(root, 0, new AtomicInteger(0));
    }

    private static void recycleAll(List<AccessibilityNodeInfo> nodes) {
        for (AccessibilityNodeInfo node : nodes) {
            // Any throwable from recycle is swallowed, so one failing node does not stop the rest
            // of the list from being recycled.
            try {
                node.recycle();
            } catch (Throwable ignored) {
            }
        }
    }

    // Depth-first search for Shorts markers, bounded by depth and a shared node budget.
    private final boolean scanNode(AccessibilityNodeInfo node, int depth, AtomicInteger budget) {
        // The null, visibility and depth checks short-circuit before the budget increment. So only
        // visible nodes within depth 25 use up the budget, and an invisible node prunes its whole
        // subtree.
        if (node == null || !node.isVisibleToUser() || depth > 25 || budget.incrementAndGet() > 600) {
            return false;
        }
        String viewIdResourceName = node.getViewIdResourceName();
        // Lowercased with Locale.ROOT, so matching does not depend on the device language.
        // contains lets the package prefix of the id vary.
        String viewId = viewIdResourceName != null ? viewIdResourceName.toLowerCase(Locale.ROOT) : null;
        if (viewId != null && (viewId.contains("reel_progress_bar")
                || viewId.contains("reel_watch_fragment")
                || viewId.contains("reel_player_page")
                || viewId.contains("reel_recycler")
                || viewId.contains("reel_view_pager")
                || viewId.contains("shorts_player")
                || viewId.contains("shorts_container")
                || viewId.contains("reel_action_buttons")
                || viewId.contains("reel_modern_toolbar")
                || (viewId.contains("pivot_shorts") && node.isSelected()))) {
            return true;
        }
        CharSequence contentDescription = node.getContentDescription();
        String description = contentDescription != null ? contentDescription.toString().toLowerCase(Locale.ROOT) : null;
        // Phrase checks target Shorts player controls. A bare "shorts" or "shorts, ..."
        // description counts only when the node is selected, so an unselected tab label does not
        // match.
        if (description != null && (description.contains("this short")
                || description.contains("dislike this short")
                || description.contains("like this short")
                || description.contains("comments for this short")
                || description.contains("remix this short")
                || description.contains("sound used in this short")
                || description.contains("share this short")
                || description.contains("use this sound")
                || description.equals("shorts player")
                || description.equals("youtube shorts")
                || ((description.equals("shorts") || description.startsWith("shorts,")) && node.isSelected()))) {
            return true;
        }
        CharSequence text = node.getText();
        String label = text != null ? text.toString().toLowerCase(Locale.ROOT) : null;
        // Text "shorts" counts only on a selected node, while "use this sound" counts on any
        // visible node.
        if (label != null && ((label.equals("shorts") && node.isSelected()) || label.equals("use this sound"))) {
            return true;
        }
        int childCount = node.getChildCount();
        for (int index = 0; index < childCount; index++) {
            // Each child's subtree is fully searched before the child is recycled. The walk stops
            // at the first hit.
            AccessibilityNodeInfo child = node.getChild(index);
            if (child != null) {
                boolean found = scanNode(child, depth + 1, budget);
                try {
                    child.recycle();
                } catch (Throwable ignored) {
                }
                if (found) {
                    return true;
                }
            }
        }
        return false;
    }
}
