/*
 * Callback that receives the adapter position of a clicked item in a dates list.
 */
package example.haseeb.com.listeners;

public interface DatesRecyclerViewClickListener {

    void onItemClicked(int position);

}
