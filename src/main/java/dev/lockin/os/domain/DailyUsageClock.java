/*
 * Accumulates visible time inside one day window from start to end: resume() anchors a running
 * interval, pause() adds that interval, clipped to the window, to the total, and usedMs() reports
 * the total plus any running part.
 */
package dev.lockin.os.domain;

public final class DailyUsageClock {
    private final long start;
    private final long end;
    private long total;
    @org.jetbrains.annotations.Nullable()
    private java.lang.Long anchor;
    
    public DailyUsageClock(long start, long end) {
        super();
        this.start = start;
        this.end = end;
    }
    
    public final void resume(long now, boolean visible) {
        if (!visible) {
            pause(now);
            return;
        }
        if (anchor == null) {
            // A repeated resume keeps the first anchor; time before start is not counted.
            anchor = Math.max(now, start);
        }
    }
    
    public final void pause(long now) {
        Long anchor = this.anchor;
        if (anchor != null) {
            // Time past end is cut off, and a negative span, such as pausing before the anchor,
            // adds nothing.
            long elapsed = Math.min(now, end) - anchor;
            total += Math.max(elapsed, 0L);
        }
        this.anchor = null;
    }
    
    /** A running clock counts up to the end of the day. */
    public final long usedMs() {
        long running = 0L;
        Long anchor = this.anchor;
        if (anchor != null) {
            running = Math.max(end - anchor, 0L);
        }
        return total + running;
    }
}
