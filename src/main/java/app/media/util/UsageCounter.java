/*
 * Keeps one-shot flags by integer id in a static map behind a lazily created instance: mark sets a
 * flag, and consume reports it once and removes it.
 */
package app.media.util;

import java.util.HashMap;
import java.util.Map;

public class UsageCounter {

    public static final Map<Integer, Boolean> marks = new HashMap<>();

    public static UsageCounter instance = null;

    public static UsageCounter getInstance() {
        if (instance == null) {
            instance = new UsageCounter();
        }

        return instance;
    }

    public void mark(int id) {
        marks.put(id, true);
    }

    // returns the mark once and clears it
    public boolean consume(int id) {

        Map<Integer, Boolean> map = marks;
        if (!map.containsKey(id)) return false;

        // Marking the same id twice still yields true only once.
        Boolean value = map.remove(id);
        if (value == null) return false;

        return value;
    }
}
