/*
 * Lists short news cards with image, headline and source, and opens NewsFragmentActivity on a tap
 * with the tapped item's index. The adapter is the click listener for every card. The index is
 * found by matching the card's headline text against the list, not from the view's position.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.mrserviceman.messenger.Activity.NewsFragmentActivity;
import com.mrserviceman.messenger.R;

import java.util.List;

import app.model.news.NewsItem;
import app.util.Theme;

public class NewsAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    public Context context;
    /**
     * Static, so each new adapter replaces the list for all instances and for any code reading
     * NewsAdapter.newsItems.
     */
    public static List<NewsItem> newsItems;

    public NewsAdapter(List<NewsItem> newsItems, Context context) {
        this.newsItems = newsItems;
        this.context = context;
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder{
        public TextView headline;
        public TextView source;
        public TextView ago;
        public ImageView image;

        public NewsViewHolder(View itemView) {
            super(itemView);
            headline = itemView.findViewById(R.id.headline);
            source = itemView.findViewById(R.id.source);
            ago = itemView.findViewById(R.id.ago);
            image = itemView.findViewById(R.id.image_news_short);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_item_short, parent, false);

        view.setOnClickListener(this);

        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder newsViewHolder = (NewsViewHolder)holder;
        NewsItem newsItem = newsItems.get(position);

        // The theme background is set first so the card shows it until Picasso fills the image.
        newsViewHolder.image.setBackground(Theme.getBackgroundDrawable());
        try{
            Picasso.get().load(newsItem.getImageUrl()).noFade().into(newsViewHolder.image, null);
        } catch (Exception e){
            // Failed image loads leave the placeholder background
        }

        newsViewHolder.headline.setText(newsItem.headline);
        newsViewHolder.source.setText(newsItem.getSource());
    }

    @Override
    public int getItemCount() {
        return newsItems.size();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, NewsFragmentActivity.class);
        TextView headlineTv = view.findViewById(R.id.headline);
        String headline = headlineTv.getText().toString();
        // Find the clicked item by its headline; falls back to the first item
        int number = 0;
        // With duplicate headlines the first match wins: headlines "A", "B", "A" give index 0 for
        // either "A" card.
        for(int i=0; i<newsItems.size(); i++){
            if(newsItems.get(i).headline.equals(headline)){
                number = i;
                break;
            }
        }
        // Only the index is passed, under the key "number".
        intent.putExtra("number", number);
        context.startActivity(intent);
    }
}
