/*
 * Chart marker that refills one text view each time an entry is selected. Only the entry's x value
 * is shown, turned into text by the formatter passed to the constructor.
 */
package example.haseeb.com.graph;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.formatter.AxisValueFormatter;

import example.haseeb.com.videostreaming.R;

/**
 * Chart marker whose text the formatter makes from the selected entry's x value.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;
    private final AxisValueFormatter formatter;

    public MyMarkerView(Context context, AxisValueFormatter formatter) {
        super(context, R.layout.custom_marker_view);
        this.formatter = formatter;
        tvContent = findViewById(R.id.tv_marker_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The axis argument is null, so the formatter must not rely on it; the entry's y value is
        // never shown.
        tvContent.setText(formatter.getFormattedValue(e.getX(), null));
    }
}
