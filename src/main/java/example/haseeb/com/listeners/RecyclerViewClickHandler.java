/*
 * Serializable click callback that passes the clicked View and its list position.
 */
package example.haseeb.com.listeners;

import android.view.View;

import java.io.Serializable;

public interface RecyclerViewClickHandler extends Serializable {
    void onItemClicked(View view, int position);
}
