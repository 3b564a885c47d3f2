/*
 * Lists exercises as rows with a thumbnail loaded from the image URL, the name in bold, the
 * description in regular weight and the sets text. A tap anywhere on the row layout passes the
 * view and the row position to the RecyclerViewClickHandler given at construction. updateVideos
 * replaces the list and makes every row bind again.
 */
package example.haseeb.com.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import example.FontManager;
import example.haseeb.com.listeners.RecyclerViewClickHandler;
import example.haseeb.com.models.Exercise;
import example.haseeb.com.videostreaming.R;

import java.util.ArrayList;

public class VideosListAdapter extends RecyclerView.Adapter<VideosListAdapter.MyViewHolder> {

    ArrayList<Exercise> exercises;
    Context context;
    RecyclerViewClickHandler recyclerViewClickHandler;
    private int lastPosition = -1;

    public VideosListAdapter(Context context, ArrayList<Exercise> exercises, RecyclerViewClickHandler recyclerViewClickHandler) {
        this.exercises = exercises;
        this.context = context;
        this.recyclerViewClickHandler = recyclerViewClickHandler;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_single_item_layout, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The thumbnail is loaded with Glide. An exception while starting the load is printed, and
        // the text fields are still filled.
        try {
            // A MultiTransformation holding only CenterCrop, applied through bitmapTransform,
            // scales the image to fill the view and trims the overflow.
            MultiTransformation multi = new MultiTransformation<>(new CenterCrop());
            Glide.with(context).load(exercises.get(position).getImgUrl())
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(holder.videoThumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.videoTitle.setText(exercises.get(position).getName());
        holder.videoDesc.setText(exercises.get(position).getDescription());
        // The history view shows the exercise's sets string.
        holder.videoHistory.setText(exercises.get(position).getSetsString());

        // Title and description use different fonts.
        FontManager.applyFont(holder.videoTitle, context, FontManager.FIRA_SANS_CONDENSED_BOLD);
        FontManager.applyFont(holder.videoDesc, context, FontManager.FIRA_SANS_CONDENSED_REGULAR);

        // The listener captures this bind's position, so the handler receives the index the row
        // had when last bound.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerViewClickHandler.onItemClicked(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    /**
     * Holds one row's views, looked up once at inflation and reused on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView videoTitle;
        ImageView videoThumbnail;
        TextView videoDesc, videoHistory;
        LinearLayout mainLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            videoThumbnail = itemView.findViewById(R.id.video_thumbnail);
            videoTitle = itemView.findViewById(R.id.video_name);
            mainLayout = itemView.findViewById(R.id.main_layout);
            videoDesc = itemView.findViewById(R.id.video_description);
            videoHistory = itemView.findViewById(R.id.video_history);

        }
    }

    /**
     * Stores the new list reference and makes every visible row bind again.
     */
    public void updateVideos(ArrayList<Exercise> exercises) {
        this.exercises = exercises;
        notifyDataSetChanged();
    }


}
