/*
 * Shows each name in a font-file array as the same sample text drawn in that font, in cells sized
 * for a horizontal strip. Taps are reported by position to an OnItemSelectedListener. The caller
 * keeps the array and uses the reported position to look up the chosen font.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A strip with one sample per font file under assets/font, drawn in that font. A tap tells the
 * listener the position, which indexes the same array of names.
 */
public class FontListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final String[] fontNames;
    public final OnItemSelectedListener listener;

    public FontListAdapter(Context context, String[] fontNames, OnItemSelectedListener listener) {
        this.context = context;
        this.fontNames = fontNames;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // Width wraps the sample and height fills the strip. The sample text is set once here;
        // only the typeface changes on bind.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setPadding(24, 0, 24, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(22);
        textView.setText("Abc");
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setTypeface(Typeface.createFromAsset(context.getAssets(), "font/" + fontNames[position]));
        // The position is read at tap time so it matches the holder's current place in the list.
        holder.itemView.setOnClickListener(view -> listener.onItemSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return fontNames.length;
    }
}
