/*
 * Keeps the version code, the version name and five change lines for one release as constants on a
 * singleton, so release text can be read without any instance state.
 */
package dev.lockin.os.ui;

import kotlin.collections.CollectionsKt;

public final class ReleaseNotes {
    @org.jetbrains.annotations.NotNull()
    public static final dev.lockin.os.ui.ReleaseNotes INSTANCE = new ReleaseNotes();
    /**
     * VERSION_CODE and VERSION_NAME describe the release whose changes are listed below.
     * UpdateNotesDialog's default title shows VERSION_NAME.
     */
    public static final int VERSION_CODE = 53;
    /**
     * Static final int and String constants are inlined into other classes when those classes are
     * compiled. A caller compiled against an older value keeps that value until it is recompiled.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String VERSION_NAME = "3.4.44";
    /**
     * The five lines describe the release named by VERSION_NAME. Replacing them without updating
     * both version constants leaves the notes under the wrong release.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<java.lang.String> changes = CollectionsKt.listOf(new String[]{
            "Fixed website blocking: blocked adult sites show a dedicated screen and never automatically open YouTube.",
            "Reduced false Shorts detections by checking visible controls on the actual YouTube screen.",
            "Local backups now include app limits, game budgets, blocked channels and usage counters.",
            "Monitoring status checks the running service, consent and Usage access. Setup restores your existing consent.",
            "Improved YouTube channel filtering and introduced a new study-inspired app icon."});
    
    private ReleaseNotes() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> getChanges() {
        // Returns the static list itself, so every caller shares one object.
        return changes;
    }
}
