/*
 * Holds the shop's fixed item list and the product details fetched from Play Billing, in one
 * lazily created instance. ShopDialog fills productDetails from the code 2 event, and
 * findProductDetails then looks products up by id.
 */
package app.shop;

import com.alibaba.fastjson.JSON;
import com.android.billingclient.api.ProductDetails;
import com.telmevia.coloringbook.item.ShopItem;

import java.util.ArrayList;
import java.util.List;

public class ShopCatalog {
    public static ShopCatalog instance;
    public List<ProductDetails> productDetails;
    /**
     * Parsed from inline JSON: an "ad" entry of type 2 and five hint packs of type 1 giving 10,
     * 25, 60, 180 and 420 hints.
     */
    public List<ShopItem> shopItems = JSON.parseArray("[{\"type\":2,\"sku\":\"ad\",\"asset\":{\"type\":1,\"quantity\":1}},{\"type\":1,\"sku\":\"hints_pack1\",\"asset\":{\"type\":1,\"quantity\":10}},{\"type\":1,\"sku\":\"hints_pack2\",\"discount\":20,\"asset\":{\"type\":1,\"quantity\":25}},{\"type\":1,\"sku\":\"hints_pack3\",\"discount\":33,\"asset\":{\"type\":1,\"quantity\":60}},{\"type\":1,\"sku\":\"hints_pack4\",\"discount\":66,\"asset\":{\"type\":1,\"quantity\":180}},{\"type\":1,\"sku\":\"hints_pack5\",\"discount\":76,\"asset\":{\"type\":1,\"quantity\":420}}]", ShopItem.class);

    public static ShopCatalog getInstance() {
        if (instance == null) {
            instance = new ShopCatalog();
        }
        return instance;
    }

    public ProductDetails findProductDetails(String productId) {
        List<ProductDetails> list = this.productDetails;
        // Null until details arrive; a linear scan returns the first match or null, and productId
        // must be non-null.
        if (list == null) {
            return null;
        }
        for (ProductDetails details : list) {
            if (productId.equals(details.getProductId())) {
                return details;
            }
        }
        return null;
    }

    /**
     * A new list on each call, holding the ids sent to querySkuDetails; "ad" from shopItems is not
     * among them.
     */
    public static List<String> getProductSkus() {
        ArrayList<String> skus = new ArrayList<>();
        skus.add("premium");
        skus.add("hints_pack1");
        skus.add("hints_pack2");
        skus.add("hints_pack3");
        skus.add("hints_pack4");
        skus.add("hints_pack5");
        return skus;
    }
}
