/*
 * Shows a list of Category items, each row holding the category name in a bold condensed font and
 * an image button whose picture is picked by matching that name against seven fixed labels. The
 * caller supplies the list and a RecyclerViewClickHandler, and a tap on a row's button passes the
 * tapped view and the row position to that handler. updateCategories swaps in a new list and makes
 * every row bind again.
 */
package example.haseeb.com.adapters;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import example.FontManager;
import example.haseeb.com.listeners.RecyclerViewClickHandler;
import example.haseeb.com.models.Category;
import example.haseeb.com.videostreaming.R;

import java.util.ArrayList;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.RoutinesViewHolder>
{
    /**
     * Backing list, read on each bind and replaced as a whole by updateCategories.
     */
    ArrayList<Category> categories;
    RecyclerViewClickHandler recyclerViewClickHandler;
    Context context;

    public CategoriesAdapter(Context context, ArrayList<Category> categories,RecyclerViewClickHandler recyclerViewClickHandler)
    {
        this.context=context;
        this.categories=categories;
        this.recyclerViewClickHandler=recyclerViewClickHandler;

    }

    @Override
    public RoutinesViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_layout_routines,parent,false);
        return new RoutinesViewHolder(view);
    }

    /**
     * Binds one row in a fixed order: the name text, then its font, then the image chosen for that
     * name.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RoutinesViewHolder holder, final int position)
    {
        String categoryName=categories.get(position).getCategoryName();
        holder.categoryName.setText(categoryName);


        FontManager.applyFont(holder.categoryName,context,FontManager.FIRA_SANS_CONDENSED_BOLD);

        // Names are matched exactly and case-sensitively. A name outside these seven starts no
        // image load, so the button keeps whatever image it already shows, e.g. from the row it
        // was last bound to.
        if (categoryName.equals("Torso"))
        {
            Glide.with(context).load(R.drawable.torso).into(holder.routinesButton);
        }else if (categoryName.equals("Still Work"))
        {
            Glide.with(context).load(R.drawable.still_work).into(holder.routinesButton);
        }else if (categoryName.equals("Joint Stretching"))
        {
            Glide.with(context).load(R.drawable.joint_stretching).into(holder.routinesButton);
        }else if (categoryName.equals("Upper Body"))
        {
            Glide.with(context).load(R.drawable.upper_body).into(holder.routinesButton);
        }else if (categoryName.equals("Lower Body"))
        {
            Glide.with(context).load(R.drawable.lower_body).into(holder.routinesButton);
        }else if (categoryName.equals("Warm Up"))
        {
            Glide.with(context).load(R.drawable.warm_up).into(holder.routinesButton);
        }else if (categoryName.equals("Strength Work"))
        {
            Glide.with(context).load(R.drawable.strength_work).into(holder.routinesButton);
        }


        // The listener captures the position given to this bind call, so the handler receives the
        // index the row had when it was last bound.
        holder.routinesButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                recyclerViewClickHandler.onItemClicked(v, position);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return categories.size();
    }

    /**
     * Stores the given list reference itself, then notifyDataSetChanged makes each visible row
     * bind again against it.
     */
    public void updateCategories(ArrayList<Category> categories)
    {
        this.categories=categories;
        notifyDataSetChanged();
    }

    /**
     * Holds the button and name views of one row, looked up once at inflation so that later binds
     * reuse them.
     */
    public class RoutinesViewHolder extends RecyclerView.ViewHolder {
        ImageButton routinesButton;
        TextView categoryName;

        public RoutinesViewHolder(View itemView) {
            super(itemView);
            routinesButton = itemView.findViewById(R.id.routine_button);
            categoryName = itemView.findViewById(R.id.category_name);
        }
    }

}
