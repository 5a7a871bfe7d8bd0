/*
 * Gives a ViewPager one centred TextView per quote, created when the page is needed and removed
 * when it leaves. The view itself serves as the page's key object, which is what isViewFromObject
 * compares by identity.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * One page per quote: page i shows quotes[i].
 */
public class QuotesPagerAdapter extends PagerAdapter {
    public final Context context;
    public final String[] quotes;

    public QuotesPagerAdapter(Context context, String[] quotes) {
        this.context = context;
        this.quotes = quotes;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(48, 48, 48, 48);
        textView.setTextSize(22);
        textView.setText(quotes[position]);
        // The page must be added to the container here, because PagerAdapter leaves that to
        // instantiateItem.
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem, so only pages the pager keeps remain attached.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return quotes.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
