/*
 * Shows dates as rows of day, month name and year, and highlights one selected row. row_index
 * holds the selected position; it starts from the index passed to the constructor. A tap first
 * tells the listener, then stores the tapped position and redraws every row, so the old highlight
 * goes and the new one appears. The selected row gets a colored circle with black text, every
 * other row a transparent circle with white text.
 */
package example.haseeb.com.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import example.haseeb.com.listeners.DatesRecyclerViewClickListener;
import example.haseeb.com.models.Date;
import example.haseeb.com.videostreaming.R;

import java.util.ArrayList;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {
    ArrayList<Date> dates;
    DatesRecyclerViewClickListener datesRecyclerViewClickListener;
    Context context;
    /**
     * Position of the highlighted row. Any value outside 0 to size-1 matches no row, so nothing is
     * highlighted.
     */
    int row_index = -1;

    /**
     * itemIndex sets the row highlighted at start, e.g. 0 highlights the first date.
     */
    public DateAdapter(Context context, ArrayList<Date> dates, DatesRecyclerViewClickListener datesRecyclerViewClickListener, int itemIndex) {
        this.dates = dates;
        this.datesRecyclerViewClickListener = datesRecyclerViewClickListener;
        this.context = context;
        row_index = itemIndex;
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dates_adapter_layout, parent, false);
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, final int position) {
        // Appending an empty string turns the day and year values into Strings for setText.
        holder.tvDay.setText(dates.get(position).getDay() + "");
        holder.tvMonth.setText(dates.get(position).getMonthName());
        holder.tvYear.setText(dates.get(position).getYear() + "");

        // A full redraw is needed because two rows change at once: the one losing the highlight
        // and the one gaining it.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datesRecyclerViewClickListener.onItemClicked(position);
                row_index = position;
                notifyDataSetChanged();
            }
        });

        // Both branches set the background and all three text colors, so a recycled row never
        // keeps the look of the position it showed before.
        if (row_index == position) {
            holder.mainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_with_border_and_bg_colored));
            changeTextViewColors(android.R.color.black, holder);


        } else {
            holder.mainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_with_border_and_bg_transparent));
            changeTextViewColors(android.R.color.white, holder);

        }

    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        TextView tvDay, tvMonth, tvYear;
        LinearLayout mainLayout;

        public DateViewHolder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tv_date_adapter_day);
            tvMonth = itemView.findViewById(R.id.tv_date_adapter_month);
            tvYear = itemView.findViewById(R.id.tv_date_adapter_year);
            mainLayout = itemView.findViewById(R.id.main_layout);
        }


    }


    /**
     * Resolves a color resource id, such as android.R.color.white, to a color value through the
     * context and applies it to all three text views.
     */
    private void changeTextViewColors(int color, DateViewHolder dateViewHolder) {

        dateViewHolder.tvYear.setTextColor(ContextCompat.getColor(context, color));
        dateViewHolder.tvDay.setTextColor(ContextCompat.getColor(context, color));
        dateViewHolder.tvMonth.setTextColor(ContextCompat.getColor(context, color));
    }


}
