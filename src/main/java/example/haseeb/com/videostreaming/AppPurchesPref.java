/*
 * Stores and reads a product id and a transaction-details string in the shared preferences file
 * "MyPrefs", one key for each. Both setters write through commit(), which is synchronous, and both
 * getters return an empty string when nothing was stored under their key.
 */
package example.haseeb.com.videostreaming;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPurchesPref {

    private final String productId = "productIdOfpurchesItem";
    private final String TransactionDetails = "TransactionDetailsOfItem";
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    /**
     * Mode 0 is Context.MODE_PRIVATE. The one editor created here is reused by both setters for
     * the life of the object.
     */
    public AppPurchesPref(Context cntx) {
        pref = cntx.getSharedPreferences("MyPrefs", 0);
        editor = pref.edit();

    }

    public void setProductId(String productId) {
        editor.putString(this.productId, productId)
                .commit();
    }

    public String getProductId() {
        return (pref.getString(productId, ""));
    }

    public void setItemDetails(String transactionDetails) {
        editor.putString(this.TransactionDetails, transactionDetails)
                .commit();
    }

    public String getItemDetail() {
        return (pref.getString(TransactionDetails, ""));
    }
}
