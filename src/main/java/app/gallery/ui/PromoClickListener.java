package app.gallery.ui;

import android.view.View;

import app.dialog.PromoDialog;

import com.telmevia.coloringbook.item.CommonData;

/**
 * Opens a promotion dialog on the adapter's activity for the bound item: its item id names the
 * banner folder and its tag the tracking link.
 */
public class PromoClickListener implements View.OnClickListener {
    public final ArtGridAdapter.CoverViewHolder holder;
    public final CommonData item;

    public PromoClickListener(ArtGridAdapter.CoverViewHolder holder, CommonData item) {

        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The item id becomes the banner folder and the tag becomes the link, matching
        // PromoDialog's parameter order.
        new PromoDialog(holder.outer.activity, item.getItemId(), item.getXtag()).show();
    }
}
