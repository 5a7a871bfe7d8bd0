/*
 * Lists an array of quotes as padded text rows and starts the quote pager when one is tapped,
 * passing the row index as the int extra "key". Row i always shows quotes[i], so the index points
 * into the same array.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_QuotesShowActivity;

/**
 * One row per quote. A tap opens the quote pager at that quote ("key").
 */
public class QuotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final String[] quotes;

    public QuotesAdapter(Activity activity, String[] quotes) {
        this.activity = activity;
        this.quotes = quotes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(activity);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is in raw pixels and text size in sp; each row wraps to its quote's height.
        textView.setPadding(32, 24, 32, 24);
        textView.setTextSize(16);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(quotes[position]);
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(activity, Kanudo_QuotesShowActivity.class);
            // CreationAdapter puts a path string under the same "key" name, but this puts an int,
            // so the receiving screen must read it as an int.
            intent.putExtra("key", holder.getAdapterPosition());
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return quotes.length;
    }
}
