/*
 * Replacement for the TimelyView library, which is not served here: a text view that the app
 * colours and hides.
 */
package com.alnolin.timelyview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TimelyTimeView extends TextView {

    public TimelyTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
