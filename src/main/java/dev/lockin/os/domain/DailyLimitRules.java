/*
 * Daily usage-limit arithmetic: whether a limit is reached, whether an app may take an
 * unrestricted limit, and how two limit maps merge into one.
 */
package dev.lockin.os.domain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DailyLimitRules {
    @org.jetbrains.annotations.NotNull()
    public static final dev.lockin.os.domain.DailyLimitRules INSTANCE = new dev.lockin.os.domain.DailyLimitRules();
    
    private DailyLimitRules() {
        super();
    }
    
    public final boolean reached(int limitMinutes, long usedMs) {
        // A limit of zero or less means no limit and is never reached; e.g. 30 minutes is reached
        // at 1,800,000 ms used, with the product computed in long.
        return limitMinutes > 0 && usedMs >= limitMinutes * 60000L;
    }
    
    public final boolean unrestrictedEligible(@org.jetbrains.annotations.NotNull()
    java.lang.String packageName) {
        // Apps that AppRules reports as banned or OTT are not eligible.
        return !AppRules.INSTANCE.isBannedOrOtt(packageName);
    }
    
    /**
     * For each app in either map, the smaller positive limit wins; apps without
     * any positive limit are left out.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.Map<java.lang.String, java.lang.Integer> effective(@org.jetbrains.annotations.NotNull()
    java.util.Map<java.lang.String, java.lang.Integer> timed, @org.jetbrains.annotations.NotNull()
    java.util.Map<java.lang.String, java.lang.Integer> unrestricted) {
        // The LinkedHashSet keeps first-seen order: timed keys first, then keys found only in the
        // unrestricted map.
        Set<String> packages = new LinkedHashSet<>(timed.keySet());
        packages.addAll(unrestricted.keySet());
        ArrayList<Pair<String, Integer>> pairs = new ArrayList<>();
        for (String packageName : packages) {
            ArrayList<Integer> positive = new ArrayList<>();
            for (Integer limit : new Integer[]{timed.get(packageName), unrestricted.get(packageName)}) {
                // A null means the package is missing from that map; zero and negative limits are
                // dropped like missing ones.
                if (limit != null && limit > 0) {
                    positive.add(limit);
                }
            }
            if (!positive.isEmpty()) {
                // E.g. timed 30 and unrestricted 45 give 30; timed 0 and unrestricted 20 give 20;
                // both 0 give no entry.
                pairs.add(new Pair<>(packageName, Collections.min(positive)));
            }
        }
        return MapsKt.toMap(pairs);
    }
}
