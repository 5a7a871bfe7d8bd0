/*
 * Binds a list of saved image paths to fixed-height image cells and opens the share and delete
 * screen for the one tapped. The list is held as given, so changes to it show only after the
 * adapter is notified. The path goes to that screen as a plain string extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_ImgShareAndDeleteActivity;

import java.util.List;

/**
 * The grid of saved images. A tap opens the share and delete screen for that file ("key").
 */
public class CreationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final List<String> paths;

    public CreationAdapter(Activity activity, List<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(activity);
        // Cell height is 160 dp, which is 320 px at density 2; the padding below is in raw pixels.
        int height = (int) (160 * activity.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        imageView.setPadding(4, 4, 4, 4);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the plain
        // ImageView.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageURI(Uri.parse(paths.get(position)));
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(activity, Kanudo_ImgShareAndDeleteActivity.class);
            // The position is read when the tap happens, not captured at bind time, so it follows
            // the holder if it moves within the list.
            intent.putExtra("key", paths.get(holder.getAdapterPosition()));
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
