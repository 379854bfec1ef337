/*
 * Lists social media links as an icon and a label, and opens WebActivity with the link of a tapped
 * entry. The adapter is the click listener for every row. It finds the link by comparing the row's
 * label text with each item's getText(), so list order and view position play no part in the
 * lookup.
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

import com.mrserviceman.messenger.Activity.WebActivity;
import com.mrserviceman.messenger.R;

import java.util.List;

import app.model.social.SocialMediaItem;

public class SocialMediaAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    public Context context;
    public List<SocialMediaItem> socialMediaItems;

    public SocialMediaAdapter(List<SocialMediaItem> socialMediaItems, Context context) {
        this.socialMediaItems = socialMediaItems;
        this.context = context;
    }

    public class SocialMediaViewHolder extends RecyclerView.ViewHolder{
        public ImageView icon;
        public TextView text;

        public SocialMediaViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.social_media_img);
            text = itemView.findViewById(R.id.social_media_text);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.social_media_item, parent, false);
        // Every row shares this adapter as its listener, so onClick must work out from the view
        // itself which item was tapped.
        view.setOnClickListener(this);
        return new SocialMediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SocialMediaViewHolder socialMediaViewHolder = (SocialMediaViewHolder) holder;
        SocialMediaItem socialMediaItem = socialMediaItems.get(position);

        // The icon comes from iconUrl, while the label comes from getText(), which the click
        // lookup matches against.
        Picasso.get().load(socialMediaItem.iconUrl).into(socialMediaViewHolder.icon, null);
        socialMediaViewHolder.text.setText(socialMediaItem.getText());
    }

    @Override
    public int getItemCount() {
        return socialMediaItems.size();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, WebActivity.class);
        TextView text = view.findViewById(R.id.social_media_text);
        String textStr = text.getText().toString();
        // Look up the link of the item whose label was clicked
        String url = null;
        // The first item whose label matches wins, so duplicate labels always open the earlier
        // item's url.
        for(SocialMediaItem item : socialMediaItems){
            if( item.getText().equals(textStr) ){
                url = item.url;
                break;
            }
        }
        // If no label matches, url stays null and the intent carries a null "URL" extra.
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }
}
