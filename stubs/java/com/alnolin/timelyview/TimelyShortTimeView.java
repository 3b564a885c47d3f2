/*
 * Replacement for the TimelyView library, which is not served here: shows a time as two-digit
 * fields split by ':' separators, without the library's animation.
 */
package com.alnolin.timelyview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class TimelyShortTimeView extends TextView {

    private int timeFormat = 2;
    private int seperatorsTextSize;

    public TimelyShortTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * How many fields are shown: 2 for minutes and seconds, 3 with the hours in front.
     */
    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    /**
     * The size, in sp, of the ':' separators; 0 keeps the size of the digits.
     */
    public void setSeperatorsTextSize(int seperatorsTextSize) {
        this.seperatorsTextSize = seperatorsTextSize;
    }

    /**
     * Shows the time, given in milliseconds: 90000 shows "01:30".
     */
    public void setTime(long millis) {
        long seconds = millis / 1000;
        long[] fields = timeFormat < 3 ? new long[]{seconds / 60, seconds % 60}
                : new long[]{seconds / 3600, seconds / 60 % 60, seconds % 60};
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) {
                text.append(":");
                if (seperatorsTextSize > 0) {
                    text.setSpan(new AbsoluteSizeSpan(seperatorsTextSize, true), text.length() - 1, text.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            text.append(String.format("%02d", fields[i]));
        }
        setText(text);
    }
}
