package dev.lockin.os.sync;

import java.util.Locale;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Decides which side wins when merging topic progress from a remote backup.
 *
 * The more complete row wins. Completion is derived from the (status, completionPct)
 * pair: the status gives a floor, the percentage can raise it.
 */
public final class SyncRules {
    public static final SyncRules INSTANCE = new SyncRules();

    private SyncRules() {
        super();
    }

    /**
     * @return true if the remote row should replace the local row.
     */
    public final boolean shouldAdoptRemote(String localStatus, int localPct, String remoteStatus, int remotePct) {
        // Completion scores are compared first. Status rank only breaks an exact tie.
        double local = topicCompletionScore(localStatus, localPct);
        double remote = topicCompletionScore(remoteStatus, remotePct);
        if (remote > local) {
            return true;
        }
        if (remote < local) {
            return false;
        }
        // Equal scores: the remote row wins only with a further-along status.
        return statusRank(remoteStatus) > statusRank(localStatus);
    }

    /** Relative status ordering. Higher = further along. */
    public final int statusRank(String status) {
        if (status == null) {
            return 0;
        }
        // Trimming and lowercasing let " Completed " match. Unknown or null statuses rank 0, the
        // same as having no status.
        String normalized = StringsKt.trim(status).toString().toLowerCase(Locale.ROOT);
        switch (normalized) {
            case "completed":
            case "strong":
                return 5;
            case "practiced":
            case "practised":
            case "revising":
                return 4;
            case "understood":
                return 3;
            case "inprogress":
            case "in_progress":
            case "learning":
                return 2;
            case "notstarted":
            case "not_started":
                return 1;
            default:
                return 0;
        }
    }

    /** Minimum completion fraction implied by a status rank. */
    private double statusFloor(int rank) {
        // Ranks 1 and 0 share a floor of 0, so for them completion comes only from the percentage.
        switch (rank) {
            case 5:
                return 1.0;   // completed / strong
            case 4:
                return 0.9;   // practiced / practised / revising
            case 3:
                return 0.6;   // understood
            case 2:
                return 0.3;   // in progress / learning
            default:
                return 0.0;
        }
    }

    /** Fraction complete, 0.0..1.0. */
    public final double topicCompletionScore(String status, int completionPct) {
        int rank = statusRank(status);
        double floor = statusFloor(rank);
        // Out-of-range percentages are clamped: 150 counts as 1.0 and -5 counts as 0.0.
        double pct = RangesKt.coerceIn(completionPct, 0, 100) / 100.0;
        return Math.max(floor, pct);
    }
}
