/*
 * Shows chosen pictures in a grid, followed by one add cell while fewer than selectMax are chosen.
 * A tap on the add cell goes to the add listener with the next slot number. Taps, long taps and
 * delete taps on a picture go to their optional listeners, with the position read at click time.
 */
package crazy.flashes.though.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import app.listener.ItemViewListener;
import crazy.flashes.though.R;

/** The chosen pictures, then an add cell while fewer than selectMax are chosen. */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface OnAddClickListener {
        /** location: the slot the next picture takes, from 1. */
        void onAddPicClick(int location);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
    }

    private final Context context;
    private final OnAddClickListener onAddClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private ItemViewListener onItemViewClickListener;

    public GridImageAdapter(Context context, OnAddClickListener onAddClickListener) {
        this.context = context;
        this.onAddClickListener = onAddClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list itself, not a copy, and notifies nothing, so a notify method must be
     * called afterwards.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setOnItemViewClickListener(ItemViewListener listener) {
        onItemViewClickListener = listener;
    }

    /**
     * Removes without notifying, unlike deleteItem, so the caller must refresh. Out-of-range
     * positions, including the add cell, are ignored.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < list.size()) {
            list.remove(position);
        }
    }

    public void deleteItem(int position) {
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            notifyItemRemoved(position);
            // Rebinds the cells from position onward, so their positions and the add cell's slot
            // number stay current.
            notifyItemRangeChanged(position, list.size());
        }
    }

    private boolean isAddCell(int position) {
        // This can only be true while the list is below selectMax; otherwise no cell has index
        // list.size().
        return position == list.size();
    }

    @Override
    public int getItemCount() {
        // For example, 3 pictures with a max of 9 give 4 cells, the last being the add cell; 9
        // pictures give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isAddCell(position)) {
            holder.image.setImageResource(R.drawable.iv_subject_add);
            holder.delete.setVisibility(View.INVISIBLE);
            // For example, with 3 pictures the next one goes in slot 4. The add listener is not
            // null-checked, so one must be given.
            holder.image.setOnClickListener(v -> onAddClickListener.onAddPicClick(list.size() + 1));
            // Clears any long-click listener left from when this holder showed a picture.
            holder.image.setOnLongClickListener(null);
            return;
        }
        LocalMedia media = list.get(position);
        // Prefers the compressed file, then the cropped one, then the original path.
        String path = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
        Glide.with(context).load(path).centerCrop().into(holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            if (onItemViewClickListener != null) {
                // The position is read at click time, so earlier removals do not leave a stale
                // index.
                onItemViewClickListener.onItemViewClick(holder.getAbsoluteAdapterPosition(), v);
            }
        });
        holder.image.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAbsoluteAdapterPosition(), v);
            }
        });
        holder.image.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onItemLongClick(holder, holder.getAbsoluteAdapterPosition(), v);
            }
            // The long press is consumed even without a listener, so no plain click follows it.
            return true;
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_grid_image);
            delete = view.findViewById(R.id.iv_grid_delete);
        }
    }
}
