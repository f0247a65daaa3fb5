/*
 * Opens a new SubscribeDialog on the shop's activity for each click on the view ShopDialog
 * attaches it to.
 */
package app.shop;

import android.view.View;

import app.dialog.SubscribeDialog;

public class ShopDialogClickListener implements View.OnClickListener {
    public final ShopDialog shopDialog;

    public ShopDialogClickListener(ShopDialog shopDialog) {
        this.shopDialog = shopDialog;
    }

    @Override
    public void onClick(View view) {
        new SubscribeDialog(this.shopDialog.activity).show();
    }
}
