/*
 * Shows a chat as a list of message bubbles, putting messages sent by the signed-in user on one
 * layout and all others on another. getItemViewType compares each message's senderId with the
 * current Firebase user id and returns 1 or 0. onCreateViewHolder picks chat_item_right for 1 and
 * chat_item_left for 0. Both layouts share the show_message text view that onBindViewHolder fills.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.mrserviceman.messenger.R;

import java.util.List;

import app.model.chat.ChatMessage;

public class ChatAdapter extends RecyclerView.Adapter{

    public Context context;
    public List<ChatMessage> messages;

    /**
     * Refreshed on every getItemViewType call rather than set in the constructor.
     */
    public FirebaseUser currentUser;

    public class ChatViewHolder extends RecyclerView.ViewHolder{
        public TextView messageText;

        public ChatViewHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.show_message);
        }
    }

    public ChatAdapter(Context context, List<ChatMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 marks messages sent by the signed-in user
        if(viewType == 1){
            View view = LayoutInflater.from(context).inflate(R.layout.chat_item_right, parent, false);
            return new ChatViewHolder(view);
        }
        else{
            View view = LayoutInflater.from(context).inflate(R.layout.chat_item_left, parent, false);
            return new ChatViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ChatViewHolder.
        ChatViewHolder chatViewHolder = (ChatViewHolder)holder;

        ChatMessage chatMessage = messages.get(position);
        chatViewHolder.messageText.setText(chatMessage.text);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // getCurrentUser() must return a user here, since its uid is read on the next line.
        currentUser = FirebaseAuth.getInstance().getCurrentUser();

        if(messages.get(position).senderId.equals(currentUser.getUid())){
            return 1;
        }
        else{
            return 0;
        }

    }
}
