package app.gallery.ui;

import android.view.View;

import app.dialog.LoadingDialog2;

import com.telmevia.coloringbook.item.CommonData;

/**
 * Opens a loading dialog on the adapter's activity for the bound item, keyed by its item id and
 * tag.
 */
public class ItemInfoClickListener implements View.OnClickListener {
    public final ArtGridAdapter.CoverViewHolder holder;
    public final CommonData item;

    public ItemInfoClickListener(ArtGridAdapter.CoverViewHolder holder, CommonData item) {

        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        new LoadingDialog2(holder.outer.activity, item.getItemId(), item.getXtag()).show();
    }
}
