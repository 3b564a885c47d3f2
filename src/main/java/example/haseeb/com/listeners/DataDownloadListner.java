/*
 * Single-method callback signalling that data has finished downloading from Firebase.
 */
package example.haseeb.com.listeners;

public interface DataDownloadListner {
    void onDataDownloadedFromFirebase();
}
