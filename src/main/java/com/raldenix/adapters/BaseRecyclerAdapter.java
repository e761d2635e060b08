/*
 * RecyclerView asks getItemViewType for each position, inflates one holder per type in
 * onCreateViewHolder and rebinds recycled holders in onBindViewHolder; each holder reports taps
 * through the adapter's listener field.
 */
package com.raldenix.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenix.R;
import com.raldenix.listeners.OnRecyclerClickListener;
import com.raldenix.models.recycler_model.BaseRecyclerModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows each model with the row layout of its type (1 artist, 2 city): its title and the picture
 * at i_path + image. A tap on a row hands its model to the listener.
 */
public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {
    /**
     * The list is read on every call, so a change to it shows only after a notify call.
     */
    private final List<BaseRecyclerModel> models;
    private final Context context;
    /**
     * May stay null; taps are then ignored.
     */
    private OnRecyclerClickListener onRecyclerClickListener;

    public BaseRecyclerAdapter(List<BaseRecyclerModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    public void setOnRecyclerClickListener(OnRecyclerClickListener onRecyclerClickListener) {
        this.onRecyclerClickListener = onRecyclerClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView keeps holders of one view type together for reuse, so a row only gets a
        // holder of its own layout.
        return models.get(position).getType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type other than 2 gets the artist row, so type 1 and any unknown value look alike.
        int layout = viewType == 2 ? R.layout.row_city : R.layout.row_artist;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BaseRecyclerModel model = models.get(position);
        holder.tvTitle.setText(model.getTitle());
        Picasso.with(context).load(model.getI_path() + model.getImage())
                .placeholder(R.drawable.placeholder).into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Not static, so it reads the adapter's models and listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView ivImage;
        final TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
            // The whole row, not just the image or title, takes the tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onRecyclerClickListener != null) {
                // action type 0: the whole row was tapped
                onRecyclerClickListener.onRecyclerClick(getAdapterPosition(), models.get(getAdapterPosition()), 0);
            }
        }
    }
}
