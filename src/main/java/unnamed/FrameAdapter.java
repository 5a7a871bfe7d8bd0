/*
 * Builds square thumbnail cells from an array of drawable resource ids and hands the tapped
 * position to an OnItemSelectedListener; ImageAdapter reuses it with a listener of its own. The
 * array is stored by reference, so position i always refers to drawables[i] as the caller holds
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A strip of drawable thumbnails (frames, stickers or filters). A tap tells the listener the
 * position, which indexes the same array.
 */
public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final int[] drawables;
    public final OnItemSelectedListener listener;

    public FrameAdapter(Context context, int[] drawables, OnItemSelectedListener listener) {
        this.context = context;
        this.drawables = drawables;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cells are 80 dp square, 160 px at density 2, and FIT_CENTER keeps each drawable's aspect
        // ratio inside that square.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setPadding(4, 4, 4, 4);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(drawables[position]);
        // The position is read at tap time, and the same listener instance serves every cell.
        holder.itemView.setOnClickListener(view -> listener.onItemSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return drawables.length;
    }

}
