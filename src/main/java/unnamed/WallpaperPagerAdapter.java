/*
 * Gives a ViewPager one ImageView per drawable resource id, scaled to fit inside the page, created
 * on demand and removed when the pager drops it. The ImageView doubles as the page's key object,
 * so isViewFromObject compares by identity.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * One page per bundled image: page i shows images[i].
 */
public class WallpaperPagerAdapter extends PagerAdapter {
    public final Context context;
    public final int[] images;

    public WallpaperPagerAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(images[position]);
        // Adding the page to the container is the adapter's job in instantiateItem; the pager only
        // keeps the returned object.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
