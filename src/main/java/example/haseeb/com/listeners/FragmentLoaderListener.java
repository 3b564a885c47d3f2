/*
 * Callback that lets a caller ask the implementer whether a given Fragment is visible.
 */
package example.haseeb.com.listeners;

import android.support.v4.app.Fragment;

public interface FragmentLoaderListener {
    boolean isVisible(Fragment f);
}
