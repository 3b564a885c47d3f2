/*
 * Lists past exercise entries, each row showing date, time, an optional duration, an optional rep
 * count and, unless turned off, the exercise name. The singleExerciseHistory flag, fixed at
 * construction, hides the name when every row is the same exercise. Row views are attached by
 * ButterKnife in the holder constructor. The duration and reps lines appear only when the
 * exercise's default time or default rep count is above zero.
 */
package example.haseeb.com.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import example.FontManager;
import example.haseeb.com.models.Exercise;
import example.haseeb.com.videostreaming.R;
import example.haseeb.com.videostreaming.Utils;

import java.util.ArrayList;

public class ExerciseHistoryListAdapter extends RecyclerView.Adapter<ExerciseHistoryListAdapter.MyViewHolder> {
    ArrayList<Exercise> exercises;
    Context context;
    /**
     * True when every row is one exercise, so the name view is hidden in each row.
     */
    boolean singleExerciseHistory;


    public ExerciseHistoryListAdapter(Context context, ArrayList<Exercise> exercises, boolean singleExerciseHistory) {
        this.context = context;
        this.exercises = exercises;
        this.singleExerciseHistory = singleExerciseHistory;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_exercise_adapter_date)
        TextView tvExerciseDate;
        @BindView(R.id.tv_exercise_adapter_time)
        TextView tvExerciseTime;
        @BindView(R.id.tv_exercise_adapter_duration)
        TextView tvExerciseDuration;
        @BindView(R.id.tv_exercise_adapter_reps)
        TextView tvExerciseReps;
        @BindView(R.id.tv_exercise_adapter_name)
        TextView tvExerciseName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exercise_history_adapter_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The flag never changes after construction, so every row takes the same branch and no
        // branch needs to restore visibility.
        if (singleExerciseHistory)//if this is history about single exercise than hide the name text view.
            holder.tvExerciseName.setVisibility(View.GONE);
        else//otherwise assign exercise name
            holder.tvExerciseName.setText(exercises.get(position).getName());

        //assign exercise date...
        try {
            // A failure while formatting or reading the date is printed and skipped, leaving the
            // view's previous text, so one bad entry does not stop the row from binding.
            holder.tvExerciseDate.setText(Utils.getDateInWordFormat(exercises.get(position).getExerciseDate()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Same handling as the date: an exception is printed and the row continues.
            holder.tvExerciseTime.setText(exercises.get(position).getExerciseTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Visibility is decided by the default time but the shown value is the actual time, e.g.
        // default 30 and time 45 shows "Duration: 45s". Both branches set visibility, so recycled
        // rows are reset.
        if (exercises.get(position).getDefaultTime() > 0) {
            holder.tvExerciseDuration.setVisibility(View.VISIBLE);
            holder.tvExerciseDuration.setText("Duration: " + exercises.get(position).getTime() + "s");
        } else
            holder.tvExerciseDuration.setVisibility(View.GONE);

        // Same pattern for reps: a default rep count above zero shows the line, and repsPerSet
        // gives the number, e.g. "Reps: 12".
        if (exercises.get(position).getDefaultNoOfReps() > 0) {
            holder.tvExerciseReps.setVisibility(View.VISIBLE);
            holder.tvExerciseReps.setText("Reps: " + exercises.get(position).getRepsPerSet());
        } else
            holder.tvExerciseReps.setVisibility(View.GONE);

        // Fonts are set again on every bind, for recycled views as well as new ones.
        FontManager.applyFont(holder.tvExerciseDate, context, FontManager.ROBOTO_BOLD);
        FontManager.applyFont(holder.tvExerciseDuration, context, FontManager.ROBOTO_BOLD);
        FontManager.applyFont(holder.tvExerciseReps, context, FontManager.ROBOTO_BOLD);
        // The name uses a different font from the other fields.
        FontManager.applyFont(holder.tvExerciseName, context, FontManager.FIRA_SANS_CONDENSED_REGULAR);

    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

}
