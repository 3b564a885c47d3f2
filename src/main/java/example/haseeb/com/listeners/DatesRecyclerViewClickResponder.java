/*
 * Callback that hands a list of Exercise objects to the implementer on an item click.
 */
package example.haseeb.com.listeners;

import example.haseeb.com.models.Exercise;

import java.util.ArrayList;

public interface DatesRecyclerViewClickResponder {
    void itemClick(ArrayList<Exercise> exercises);
}
