package app.media.util;

import java.util.HashMap;
import java.util.Map;

public class UsageCounter {

    /**
     * Marks live in a static map, shared by every instance.
     */
    public static final Map<Integer, Boolean> pressed = new HashMap<>();

    public static UsageCounter instance = null;

    public static UsageCounter getInstance() {
        if (instance == null) {
            instance = new UsageCounter();
        }

        return instance;
    }

    public void mark(int i) {
        pressed.put(i, true);
    }

    // returns the mark once and clears it
    public boolean consume(int i) {

        Map<Integer, Boolean> map = pressed;
        // Unmarked ids return false without touching the map.
        if (!map.containsKey(i)) return false;

        Boolean value = map.remove(i);
        if (value == null) return false;

        return value;
    }
}
