/*
 * Exercises the gallery tab inside a bare FragmentActivity, using the sample content. setUp asks
 * DataLoader to restore its data and polls, with sleeps and looper runs, until banners, themes and
 * categories are all present. It then adds a GalleryFragment and idles a second. Helpers reach
 * into the fragment: page() picks a tab page, cell() creates and binds one grid cell as a
 * RecyclerView would, and nextPlayArea() pops the next start-for-result and checks its target and
 * request code. Tests tap cells, banners and themes and inspect the started intents and the
 * dialogs shown.
 */
package ive.kpop.coloring.paint.by.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.telmevia.coloringbook.PlayArea;
import com.telmevia.coloringbook.item.AllFactory;
import com.telmevia.coloringbook.item.BannerFactory;
import com.telmevia.coloringbook.item.CommonData;
import com.telmevia.coloringbook.item.ThemesFactory;
import com.telmevia.coloringbook.orm.MyArt;
import com.youth.banner.holder.BannerImageHolder;

import app.ads.util.AppUtils;
import app.data.loader.DataLoader;
import app.db.BoxHelper;
import app.dialog.PromoDialog;
import app.dialog.VideoWatermarkDialog;
import app.gallery.ui.ArtGridAdapter;
import app.gallery.ui.ThemesAdapter;
import app.home.GalleryFragment;
import app.home.SettingsFragment;
import app.home.GalleryBannerAdapter;
import app.home.ThemeDialog;
import app.home.ThemesFragment;
import app.media.util.PrefsHelper;

/**
 * The Paint tab (J5) with the sample content from the content-server stand-in, opening a picture
 * (J6), unlocking a video picture by an ad (J7) and a theme's pictures (J8).
 */
@RunWith(AppTestRunner.class)
public class GalleryTest {
    /**
     * Kept to drive lifecycle calls, such as the pause and resume in the hide-coloured test.
     */
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private GalleryFragment gallery;

    @Before
    public void setUp() throws Exception {
        // Starts the content restore that the loop below waits for.
        DataLoader.getInstance().restoreAll();
        // Up to 200 rounds of a 50 ms sleep plus a looper run, about 10 s.
        for (int i = 0; i < 200 && !contentLoaded(); i++) {
            Thread.sleep(50);
            // Duration.ZERO runs only tasks already due, without moving the clock.
            idle(Duration.ZERO);
        }
        assertTrue("sample content", contentLoaded());
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        gallery = new GalleryFragment();
        // commitNow adds the fragment synchronously, so its view exists before the idle.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gallery).commitNow();
        // A second of looper time lets work the gallery posts while attaching run.
        idle(Duration.ofSeconds(1));
    }

    private static boolean contentLoaded() {
        // True only when the banner list is non-empty, the themes list is not null and there is at
        // least one category.
        return !BannerFactory.getInstance().getDatas().isEmpty() && ThemesFactory.getInstance().getThemes() != null
                && !AllFactory.getInstance().getCategories().isEmpty();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private ThemesFragment page(int index) {
        // The tests use index 0 for the grid of all pictures and index 1 for the themes page.
        return (ThemesFragment) gallery.tabAdapter.fragments.get(index);
    }

    private static List<String> ids(List<CommonData> items) {
        List<String> ids = new ArrayList<>();
        for (CommonData data : items) {
            ids.add(data.getItemId());
        }
        return ids;
    }

    /** A cell of the grid made and bound by the adapter, as the RecyclerView does. */
    private static ArtGridAdapter.ArtViewHolder cell(ArtGridAdapter adapter, RecyclerView parent, String itemId) {
        // indexOf gives -1 for an id missing from the adapter's items, and the assert then reports
        // that id.
        int position = ids(adapter.items).indexOf(itemId);
        assertTrue(itemId + " in the grid", position >= 0);
        // The holder is made for that position's view type and bound, so its badges reflect that
        // item.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return (ArtGridAdapter.ArtViewHolder) holder;
    }

    private ArtGridAdapter.ArtViewHolder allCell(String itemId) {
        return cell(page(0).categoryAdapter, page(0).recyclerView, itemId);
    }

    private Intent nextPlayArea() {
        // Pops the next activity started for result, or null if there is none.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("an activity was started", started);
        assertEquals(PlayArea.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1111, started.requestCode);
        return started.intent;
    }

    @Test
    public void gridShowsTheSampleContentWithItsBadges() {
        assertEquals(3, gallery.bannerAdapter.getRealCount());
        // 107 is dated in the future
        List<String> all = ids(page(0).categoryAdapter.items);
        // Six pictures remain on the first page once 107 is dropped.
        assertEquals(6, all.size());
        assertFalse(all.contains("107"));

        assertEquals(View.VISIBLE, allCell("102").videoIcon.getVisibility());
        assertEquals(View.GONE, allCell("101").videoIcon.getVisibility());
        assertEquals(View.VISIBLE, allCell("103").hardLabel.getVisibility());
        assertEquals(View.GONE, allCell("102").hardLabel.getVisibility());
        ArtGridAdapter.ArtViewHolder tagged = allCell("105");
        assertEquals(View.VISIBLE, tagged.tagLabel.getVisibility());
        // The tag's background must have been created from tag_hot, read through the drawable's
        // shadow.
        assertEquals(R.drawable.tag_hot, shadowOf(tagged.tagLabel.getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, allCell("101").tagLabel.getVisibility());
        ArtGridAdapter.ArtViewHolder message = allCell("106");
        assertEquals(View.VISIBLE, message.messageText.getVisibility());
        assertEquals("New", message.messageText.getText().toString());
        assertEquals(View.GONE, allCell("101").bonusBadge.getVisibility());
    }

    private void tapBanner(int position) {
        GalleryBannerAdapter banners = (GalleryBannerAdapter) gallery.bannerAdapter;
        // Makes and binds a banner holder as the banner view would, then clicks it and lets the
        // click's work run for 100 ms.
        BannerImageHolder holder = banners.onCreateHolder(gallery.banner, 0);
        banners.onBindView(holder, banners.getData(position), position, banners.getRealCount());
        holder.itemView.performClick();
        idle(Duration.ofMillis(100));
    }

    @Test
    public void bannerTapsActByTheirType() {
        tapBanner(0);
        // Banner 0 starts PlayArea for item 101.
        Intent picture = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayArea.class.getName(), picture.getComponent().getClassName());
        assertEquals("101", picture.getStringExtra("itemId"));

        tapBanner(1);
        // Banner 1 shows a PromoDialog for folder promo1; clicking its card starts an intent whose
        // data is the promo's store address.
        PromoDialog info = (PromoDialog) ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals("promo1", info.bannerFolder);
        info.cardView.performClick();
        assertEquals("market://details?id=com.example.promo", shadowOf(activity).getNextStartedActivity().getDataString());

        tapBanner(2);
        // Banner 2 starts ACTION_VIEW on its web address.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/coloring", link.getDataString());
    }

    @Test
    public void hideColouredLeavesOutAFinishedPicture() throws Exception {
        // Called first because this test writes a MyArt record through BoxHelper.
        AppTestRunner.assumeStoreOpen(BoxHelper.boxStore);
        // A completed record at 100 percent for item 101.
        MyArt art = new MyArt();
        art.setItemId("101");
        art.setStatus("completed");
        art.setPercent(100);
        BoxHelper.put(MyArt.class, art);
        // The item's PNG file is created, empty, alongside the record.
        File png = new File(AppUtils.getPngPath(activity, "101"));
        png.getParentFile().mkdirs();
        png.createNewFile();
        try {
            assertEquals(View.VISIBLE, allCell("101").doneIcon.getVisibility());

            SettingsFragment settings = new SettingsFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
            // Clicks the hide-coloured control in a SettingsFragment added on top.
            settings.getView().findViewById(R.id.settings_hide_colored).performClick();
            // After a pause and resume plus a second of looper time, the grid must be rebuilt
            // without 101.
            controller.pause().resume();
            idle(Duration.ofSeconds(1));

            List<String> all = ids(page(0).categoryAdapter.items);
            assertFalse(all.contains("101"));
            assertTrue(all.contains("102"));
        } finally {
            // Removed in finally so that later tests see 101 unfinished.
            BoxHelper.remove(art, MyArt.class);
        }
    }

    @Test
    public void aRecycledCellShowsNoPercentOfTheArtBefore() throws Exception {
        AppTestRunner.assumeStoreOpen(BoxHelper.boxStore);
        // Progress of 40 percent with ids "1,2," for item 101.
        AppUtils.saveArt("inprogress", "101", "1,2,", "#e53935", "", 40);
        File png = new File(AppUtils.getPngPath(activity, "101"));
        png.getParentFile().mkdirs();
        png.createNewFile();
        try {
            ArtGridAdapter.ArtViewHolder cell = allCell("101");
            assertEquals("40%", cell.percentText.getText().toString());
            // Saving 0 percent and rebinding the same holder must clear the text rather than keep
            // 40%.
            AppUtils.saveArt("inprogress", "101", "", "#e53935", "", 0);
            page(0).categoryAdapter.bindViewHolder(cell, ids(page(0).categoryAdapter.items).indexOf("101"));
            assertEquals("", cell.percentText.getText().toString());
        } finally {
            // Removes the saved record even when an assert fails.
            BoxHelper.remove(AppUtils.findArtByItemId("101"), MyArt.class);
        }
    }

    @Test
    public void aCoverOpensPlayArea() {
        // The cover of a plain picture starts PlayArea at once.
        allCell("101").coverImage.performClick();

        Intent intent = nextPlayArea();
        assertEquals("101", intent.getStringExtra("itemId"));
        assertEquals("src_normal", intent.getStringExtra("src"));
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(intent.getBooleanExtra("K_FROM_THEMES", true));
        assertFalse(intent.hasExtra("bonus"));
    }

    @Test
    public void aVideoPictureUnlocksAfterTheAdAndStaysUnlocked() {
        allCell("102").coverImage.performClick();
        // The cover of 102 shows a VideoWatermarkDialog first and starts nothing.
        assertNull("no picture opens before the ad", shadowOf(activity).getNextStartedActivityForResult());
        VideoWatermarkDialog offer = (VideoWatermarkDialog) ShadowDialog.getLatestDialog();
        View card = offer.cardView;
        long now = SystemClock.uptimeMillis();
        // A touch down and up on the card, timed at the current uptime, starts the ad.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // the rewarded ad (perhaps only after the loading countdown) then the picture
        idle(Duration.ofSeconds(7));

        Intent intent = nextPlayArea();
        assertEquals("102", intent.getStringExtra("itemId"));
        assertEquals("src_ad_video", intent.getStringExtra("src"));
        // The unlocked id is recorded in the sp:watch:video string.
        assertTrue(PrefsHelper.getString(activity, "sp:watch:video").contains("102"));

        ArtGridAdapter.ArtViewHolder cell = allCell("102");
        // The cell rebound after unlocking hides the video icon.
        assertEquals(View.GONE, cell.videoIcon.getVisibility());
        idle(Duration.ofSeconds(1));
        // Tapping the cover again opens PlayArea directly with src_normal, with no ad.
        cell.coverImage.performClick();
        assertEquals("src_normal", nextPlayArea().getStringExtra("src"));
    }

    @Test
    public void aThemeOpensItsPictures() {
        ThemesFragment themes = page(1);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < themes.themeAdapter.themes.size(); i++) {
            names.add(themes.themeAdapter.themes.get(i).getId());
        }
        // the theme of this app's own package is left out; tag 1 comes before tag 2
        assertEquals(List.of("sun", "grid"), names);

        // Binds theme 0 and clicks it; a second of looper time lets the ThemeDialog show.
        ThemesAdapter.ViewHolder holder = themes.themeAdapter.createViewHolder(themes.recyclerView, 0);
        themes.themeAdapter.bindViewHolder(holder, 0);
        holder.itemView.performClick();
        idle(Duration.ofSeconds(1));

        ThemeDialog dialog = (ThemeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog lists 201 and 202, and clicking 202's cell opens PlayArea.
        assertEquals(List.of("201", "202"), ids(dialog.adapter.items));
        cell(dialog.adapter, dialog.findViewById(R.id.theme_grid), "202").coverImage.performClick();
        Intent intent = nextPlayArea();
        assertEquals("202", intent.getStringExtra("itemId"));
        // The default is false, so this passes only if the extra is set to true.
        assertTrue(intent.getBooleanExtra("K_FROM_THEMES", false));

        // theme_close dismisses the dialog.
        dialog.findViewById(R.id.theme_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theGalleryComesBackAfterItsPageWasLeft() {
        // Detaching, refreshing while detached and attaching again must still leave the first
        // page's RecyclerView attached to the window.
        activity.getSupportFragmentManager().beginTransaction().detach(gallery).commitNow();
        gallery.onRefresh(1);
        activity.getSupportFragmentManager().beginTransaction().attach(gallery).commitNow();
        idle(Duration.ofSeconds(1));
        assertTrue(page(0).recyclerView.isAttachedToWindow());

        // new content still reaches the page shown
        List<CommonData> datas = AllFactory.getInstance().getCategories().get(0).getDatas();
        // Taking the first item out of the first category and refreshing must give 5 items; the
        // finally block puts it back because later tests share the factory's list.
        CommonData first = datas.remove(0);
        try {
            gallery.onRefresh(1);
            assertEquals(5, page(0).categoryAdapter.items.size());
        } finally {
            datas.add(0, first);
        }
    }
}
