/*
 * Shows one news item as its headline and source on two lines, picked from NewsAdapter.newsItems
 * by the "number" extra.
 */
package com.mrserviceman.messenger.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.model.news.NewsItem;
import app.ui.NewsAdapter;

public class NewsFragmentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "number" extra picks the first item.
        NewsItem item = NewsAdapter.newsItems.get(getIntent().getIntExtra("number", 0));
        TextView text = new TextView(this);
        text.setText(item.headline + "\n" + item.getSource());
        setContentView(text);
    }
}
