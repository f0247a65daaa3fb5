/*
 * Exercises AppUtils against the real object store. Each test first calls
 * AppTestRunner.assumeStoreOpen with BoxHelper's store. The first test saves progress records and
 * checks lookup, status filtering, ordering and the update of an existing item. The second checks
 * that adding hints returns and stores the new total, and that the total is clamped at zero.
 * Records persist in the shared store, so the hint test starts from whatever count is already
 * stored.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;

import app.ads.util.AppUtils;

import com.telmevia.coloringbook.orm.MyArt;

import ive.kpop.coloring.paint.by.number.AppTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The ObjectBox store as the app uses it through AppUtils: saved colouring progress (J9, J11)
 * and hints (J13). GameApp opens the store at start.
 */
@RunWith(AppTestRunner.class)
public class StoreTest {

    @Before
    public void storeIsOpen() {
        AppTestRunner.assumeStoreOpen(BoxHelper.boxStore);
    }

    @Test
    public void savedProgressIsFoundAgainAndListedNewestFirst() {
        AppUtils.saveArt("inprogress", "101", "1,2,", "#e53935", "#e53935;#1e88e5;", 40);
        // The one-second pause gives 101 an older save time than 102, which the newest-first check
        // depends on.
        SystemClock.sleep(1000);
        AppUtils.saveArt("inprogress", "102", "1,", "#1e88e5", "#1e88e5;", 10);
        // Saved at 0 percent with no fills, so it is expected to be left out of the in-progress
        // list.
        AppUtils.saveArt("inprogress", "103", "", "#1e88e5", "#1e88e5;", 0);

        MyArt art = AppUtils.findArtByItemId("101");
        assertEquals("1,2,", art.getFilledIds());
        assertEquals("#e53935", art.getPickColor());
        assertEquals(40, art.getPercent());
        // The status filter applies, so 101 is not found as completed yet.
        assertNull(AppUtils.findArtByStatusAndItemId("completed", "101"));
        // 103 has no progress yet; the newer record comes first
        assertEquals(Arrays.asList("102", "101"), itemIds(AppUtils.queryArtsByStatus("inprogress")));

        // saving the same item again updates its record
        AppUtils.saveArt("completed", "101", "1,2,3,", "#e53935", "#e53935;", 100);
        // 101 moves from the in-progress list to the completed list, so one item keeps a single
        // record.
        assertEquals(Arrays.asList("102"), itemIds(AppUtils.queryArtsByStatus("inprogress")));
        assertEquals(Arrays.asList("101"), itemIds(AppUtils.queryArtsByStatus("completed")));
        assertEquals("1,2,3,", AppUtils.findArtByStatusAndItemId("completed", "101").getFilledIds());
    }

    @Test
    public void hintsAreCreditedToTheStoredUserAndNeverDropBelowZero() {
        // Starts from the stored count rather than a fixed number.
        int hints = AppUtils.getUserProperty().getHint();

        assertEquals(hints + 5, AppUtils.addHint(5));
        assertEquals(hints + 5, AppUtils.getUserProperty().getHint());
        // Subtracts one more than is held; for example, 3 hints become 8, then adding -9 gives 0
        // rather than -1.
        assertEquals(0, AppUtils.addHint(-(hints + 6)));
        assertEquals(0, AppUtils.getUserProperty().getHint());
    }

    private static List<String> itemIds(List<MyArt> arts) {
        // Keeps the query's order, so the list comparisons also check sorting.
        List<String> ids = new ArrayList<>();
        for (MyArt art : arts) {
            ids.add(art.getItemId());
        }
        return ids;
    }
}
