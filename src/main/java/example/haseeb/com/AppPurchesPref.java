/*
 * Stores a purchased product id and its transaction details as strings in a private preferences
 * file named after the app_name string resource.
 */
package example.haseeb.com;

import android.content.Context;
import android.content.SharedPreferences;

import example.haseeb.com.videostreaming.R;

public class AppPurchesPref {

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    private final String productId = "productIdOfpurchesItem";
    private final String TransactionDetails = "TransactionDetailsOfItem";

    /**
     * The editor is created once and reused, and each setter calls commit, which writes to disk
     * before returning.
     */
    public AppPurchesPref(Context context) {
        pref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public void setProductId(String productId) {
        editor.putString(this.productId, productId).commit();
    }

    /**
     * Returns an empty string until setProductId has been called.
     */
    public String getProductId() {
        return pref.getString(this.productId, "");
    }

    public void setItemDetails(String itemDetails) {
        editor.putString(TransactionDetails, itemDetails).commit();
    }

    public String getItemDetail() {
        return pref.getString(TransactionDetails, "");
    }
}
