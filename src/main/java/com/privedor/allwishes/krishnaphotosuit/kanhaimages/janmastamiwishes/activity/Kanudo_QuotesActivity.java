/*
 * Shows a fixed set of greeting texts as a vertical scrolling list. onCreate inflates the layout,
 * hides the action bar, and hands the quotes array to a QuotesAdapter, which a RecyclerView with a
 * linear layout manager then draws. onBack takes a View so it fits the signature of a layout
 * onClick handler, and it leaves through the normal back handling.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.R;

import unnamed.QuotesAdapter;

public class Kanudo_QuotesActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate once the layout is inflated, so it is null before that.
     */
    public RecyclerView recyclerView;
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
        // The AppCompat setup in super.onCreate must run before the layout and action bar are
        // touched.
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which searches only the inflated content and would return
        // null without it.
        setContentView(R.layout.kanudo_activity_quotes);
        // Hides the action bar supplied by the activity theme, so the layout's own views fill the
        // top of the screen.
        getSupportActionBar().hide();
        recyclerView=findViewById(R.id.recyclerview);
        // The adapter receives this activity as its context along with the array it draws from.
        QuotesAdapter quotesAdapter = new QuotesAdapter(this, quotes);
        // Tells the RecyclerView that adapter changes never resize the RecyclerView itself, so it
        // can skip a full relayout of its parent when items change.
        recyclerView.setHasFixedSize(true);
        // LinearLayoutManager defaults to a vertical list, one quote per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(quotesAdapter);

    }
    /**
     * Calls the activity's standard back handling, which by default finishes this screen.
     */
    public void onBack(View view) {
        onBackPressed();
    }
}
