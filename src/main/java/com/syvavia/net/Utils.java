/*
 * Holds buySub, which reads the bundled product list and starts a VipManager purchase of its first
 * entry.
 */
package com.syvavia.net;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.syvavia.net.common.vip.VipManager;
import com.syvavia.net.common.vip.VipProduct;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Scanner;

public class Utils {
    /**
     * Starts the purchase of the subscription that the purchase screen offers first (the first
     * product of assets/vip_purchase.json); VipManager's purchase listener hears the result.
     */
    public static void buySub(AppCompatActivity activity) throws IOException {
        String json;
        try (InputStream in = activity.getAssets().open("vip_purchase.json")) {
            // The \A delimiter makes next() return the whole stream as one token. An empty file
            // makes it throw NoSuchElementException.
            json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        List<VipProduct> products = GsonUtils.fromJson(json, new TypeToken<List<VipProduct>>() {}.getType());
        // An empty product array makes get(0) throw IndexOutOfBoundsException before any purchase
        // starts.
        VipManager.INSTANCE.launchPurchase(activity, products.get(0).getProductId());
    }
}
