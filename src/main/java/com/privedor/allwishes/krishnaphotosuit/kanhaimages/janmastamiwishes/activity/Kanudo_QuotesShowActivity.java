/*
 * Shows one greeting at a time in a swipeable pager and lets the user copy or share the greeting
 * on screen. onCreate binds a QuotesPagerAdapter to the ViewPager, jumps to the page named by the
 * "key" extra, then wires two card buttons. Both click handlers read viewPager.getCurrentItem() at
 * click time and use it as an index into the same quotes array the adapter was given. The copied
 * or shared text therefore matches the visible page only while the adapter's page i shows
 * quotes[i].
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.R;

import unnamed.QuotesPagerAdapter;

public class Kanudo_QuotesShowActivity extends AppCompatActivity {
    /**
     * Read by both click listeners at click time, so it must be assigned before they can fire,
     * which onCreate ensures.
     */
    public ViewPager viewPager ;
    /**
     * The same 24 entries, in the same order, as in Kanudo_QuotesActivity. Both the "key" extra
     * and the pager's current item index this array, so valid indices run from 0 to 23.
     */
    public final String[] quotes = {
            "On this Janmashtami, may all your wishes come true and may Nand Gopal shower his blessings on you and your loved ones! Happy Janmashtami!",
            "May the blessings of Lord Krishna fill your life with happiness on this Janmashtami.",
            "May Lord Krishna give you strength and inspire you to face all problems in life with great courage. Happy Krishna Janmashtami!",
            "May Lord Krishna come to your house and take away your Makhan & Mishri along with all your worries & sorrows.",
            "Let there be love and laughter in your life with Lord Krishna's blessings. Happy Janmashtami!",
            "On this holy occasion of Shri Krishna Janmashtami, I hope and pray that the blessings of Shri Krishna may always be with you. May your heart and home be filled with happiness, peace and prosperity. Happy Janmashtami!",
            "This Shri Krishna Janmashtami, eliminate the Kansa within you, to restore Dharma. May only goodness prevail. Here's wishing a very Happy Shri Krishna Janmashtami to you and your family.",
            "May this auspicious occasion of Shri Krishna Janmashtami bring a lot of positivity, peace and harmony in your life. Happy Janmashtami to you.",
            "May Lord Krishna give you strength and inspire you to face all problems in life with great courage. Happy Krishna Janmashtami!",
            "\u0928\u0928\u094d\u0926 \u0915\u0947 \u0918\u0930 \u0906\u0928\u0902\u0926 \u092d\u092f\u094b , \u0939\u093e\u0925\u0940 \u0918\u094b\u0921\u093c\u093e \u092a\u093e\u0932\u0915\u0940, \u091c\u092f \u0915\u0928\u094d\u0939\u0948\u092f\u093e \u0932\u093e\u0932 \u0915\u0940! \u0936\u0941\u092d \u091c\u0928\u094d\u092e\u0906\u0937\u094d\u091f\u094d\u092e\u0940!",
            "\u0939\u094b\u0924\u093e \u0939\u0948 \u092a\u094d\u092f\u093e\u0930 \u0915\u094d\u092f\u093e ??? \u0926\u0941\u0928\u093f\u092f\u093e \u0915\u094b \u091c\u093f\u0938\u0928\u0947 \u092c\u0924\u093e\u092f\u093e \u2026. \u0926\u093f\u0932 \u0915\u0947 \u0930\u093f\u0936\u094d\u0924\u094b\u0902 \u0915\u094b \u091c\u093f\u0938\u0928\u0947 \u092a\u094d\u0930\u0947\u092e \u0938\u0947 \u0938\u091c\u093e\u092f\u093e \u2026 \u0906\u091c \u0909\u0928 \u0936\u094d\u0930\u0940 \u0915\u0943\u0937\u094d\u0923 \u0915\u093e \u091c\u0928\u094d\u092e\u0926\u093f\u0928 \u0939\u0948  \u0939\u0948\u092a\u094d\u092a\u0940 \u092c\u0930\u094d\u0925\u0921\u0947 \u0915\u0943\u0937\u094d\u0923 \u091c\u0940 ",
            "\u0936\u094d\u0930\u0940 \u0915\u0943\u0937\u094d\u0923 \u0917\u094b\u0935\u093f\u0928\u094d\u0926 \u0939\u0930\u0947 \u092e\u0941\u0930\u093e\u0930\u0940 , \u0939\u0947 \u0928\u093e\u0925 \u0928\u093e\u0930\u093e\u092f\u0923 \u0935\u093e\u0938\u0941\u0926\u0947\u0935\u093e , \u090f\u0915 \u092e\u093e\u0924 \u0938\u094d\u0935\u093e\u092e\u0940 \u0938\u0916\u093e \u0939\u092e\u093e\u0930\u0947 , \u0939\u0947 \u0928\u093e\u0925 \u0928\u093e\u0930\u093e\u092f\u0923 \u0935\u093e\u0938\u0941\u0926\u0947\u0935\u093e.. \u091c\u092f \u0936\u094d\u0930\u0940 \u0915\u0943\u0937\u094d\u0923",
            "\u092e\u093e\u0916\u0928 \u0915\u093e \u0915\u091f\u094b\u0930\u093e \u092e\u093f\u0936\u094d\u0930\u0940 \u0915\u093e \u0925\u093e\u0932, \u092e\u093f\u091f\u091f\u0940 \u0915\u0940 \u0916\u0941\u0936\u092c\u0941 \u092c\u093e\u0930\u093f\u0936 \u0915\u0940 \u092b\u0941\u0939\u093e\u0930, \u0930\u093e\u0927\u093e \u0915\u0940 \u0909\u092e\u094d\u092e\u0940\u0926\u0947\u0902 \u0915\u0928\u094d\u0939\u0948\u092f\u093e \u0915\u093e \u092a\u094d\u092f\u093e\u0930, \u092e\u0941\u092c\u093e\u0930\u0915 \u0939\u094b \u091c\u0928\u094d\u092e\u093e\u0937\u094d\u091f\u092e\u0940 \u0915\u093e \u0924\u094d\u092f\u094c\u0939\u093e\u0930!",
            "May Lord Krishna steal all your tensions and worries… And give you all the love, peace, and happiness on this holy occasion of Krishna Janmashtami.",
            "May Lord Krishna be with you and your family, always! Blessings of Health, Wealth, Love, and Happiness. Happy Janmashtami!",
            "Murli Manohar… Giridhara Gopala… Govinda Hari… This Janmashtami, as you chant the names of Shri Lord Krishna, may he shower upon you his divine blessings. Happy Krishna Janmashtami!",
            "Hare Krishna, Hare Krishna… Krishna Krishna, Hare Hare… Wishing you a happy and blessed Krishna Janmashtami!",
            "May the blessings of Lord Krishna enhance each moment of your life… this Janmashtami… and always!",
            "May the blessings of Lord Krishna always be with you and your family. Wishing you and your family a very Happy Janmashtami!",
            "May Lord Krishna bless you and your family with peace and happiness… Happy Krishna Janmashtami!",
            "Sending your way, warm heartfelt wishes. May you enjoy this joyous occasion. Happy Janmashtami!",
            "May the Natkhat Nand Lal always provide you and your family with happiness, health, and prosperity.",
            "May the festival of Janmashtami bring you joy, peace, and love. Happy Krishna Janmashtami!",
            "May Lord Krishna's flute invite the melody of love into your life. Wishing you all very Happy Janmashtami!."
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The AppCompat setup must run before the layout and action bar are used.
        super.onCreate(savedInstanceState);
        // Inflates the layout before any findViewById call, which would otherwise return null.
        setContentView(R.layout.kanudo_activity_quotes_show);
        getSupportActionBar().hide();
        viewPager =findViewById(R.id.viewPagerMain);
        // The adapter and the click handlers share this one array, which keeps page numbers and
        // array indices in step.
        QuotesPagerAdapter pagerAdapter = new QuotesPagerAdapter(this, quotes);
        // The adapter has to be set before setCurrentItem, because ViewPager ignores a jump while
        // it has no pages.
        viewPager.setAdapter(pagerAdapter);

        Intent intent = getIntent();
        // Falls back to 0, the first quote, when the extra is absent. For example, key 5 opens the
        // sixth entry.
        int position =(intent.getIntExtra("key",0));
        // ViewPager clamps the index to the page range, so a key of 30 lands on index 23 and a
        // negative key lands on 0. Called before the first layout, this jumps straight to the page
        // without a scroll animation.
        viewPager.setCurrentItem(position);

        CardView cardViewCopy = findViewById(R.id.btncopy);
        cardViewCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Gets the system clipboard through the activity context.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // "txt" is only the clip's label, and the clip's content is the quote on the
                // current page.
                ClipData text = ClipData.newPlainText("txt", quotes[viewPager.getCurrentItem()]);
                // Replaces whatever was on the primary clipboard.
                clipboard.setPrimaryClip(text);
                Toast.makeText(Kanudo_QuotesShowActivity.this, "Text Copied", Toast.LENGTH_SHORT).show();
            }
        });
        // Shares the visible quote as plain text through any app that accepts it.
        CardView cardViewShare = findViewById(R.id.btnshare);
        cardViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Only receivers that read a subject, such as mail apps, use this extra.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                // As with the copy handler, the text is read at click time, so it follows any
                // swipe made after the screen opened.
                shareIntent.putExtra(Intent.EXTRA_TEXT, quotes[viewPager.getCurrentItem()]);
                // createChooser makes the system show an app picker every time instead of going
                // straight to a default app.
                startActivity(Intent.createChooser(shareIntent, "Share text via"));
            }
        });
    }
    /**
     * Calls the activity's standard back handling, which by default finishes this screen.
     */
    public void onBack(View view) {
        onBackPressed();
    }
}
