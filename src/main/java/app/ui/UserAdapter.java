/*
 * Lists chat users with avatar and name, and opens the Message activity for a tapped user with
 * that user's id. The second line of each row depends on displayMode, fixed at construction. In
 * mode 1 it scans the shared MessageStore.messages for the latest message between the signed-in
 * user and that row's user; in any other mode it shows "@" plus the username. Each view holder is
 * its own click listener and looks up the user by adapter position at click time.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.mrserviceman.messenger.Activity.Message;
import com.mrserviceman.messenger.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.model.chat.ChatMessage;
import app.model.chat.ChatUser;

public class UserAdapter extends RecyclerView.Adapter{

    public Context context;
    public List<ChatUser> users;
    /**
     * Scratch value reused by every bind; it holds only the result for the row last bound.
     */
    public String lastMessage;
    public int displayMode;

    public UserAdapter(Context context, List<ChatUser> users, int displayMode) {
        this.context = context;
        this.users = users;
        this.displayMode = displayMode;
    }

    public class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public CircleImageView avatar;
        public TextView nameText;
        public TextView lastMessageText;

        public UserViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            avatar = itemView.findViewById(R.id.image);
            nameText = itemView.findViewById(R.id.name);
            lastMessageText = itemView.findViewById(R.id.last_message_or_username);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it matches the current list even after rows
            // have moved.
            int position = getAdapterPosition();

            ChatUser user = users.get(position);

            Intent intent = new Intent(context, Message.class);
            intent.putExtra("UserId", user.id);
            context.startActivity(intent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_item, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        ChatUser user = users.get(position);

        userViewHolder.nameText.setText(user.name);
        // "default" marks a user with no avatar, and avatarUrl must not be null. A recycled image
        // and its load are cleared before the new load.
        userViewHolder.avatar.setImageDrawable(null);
        Picasso.get().cancelRequest(userViewHolder.avatar);
        if(!user.avatarUrl.equals("default")) {
            Picasso.get().load(user.avatarUrl).into(userViewHolder.avatar, null);
        }

        // Mode 1 shows the last exchanged message, otherwise the username
        if(displayMode == 1) {
            String userId = user.id;

            // "default" is the value for no message found; it hides the line below.
            lastMessage = "default";

            // fuser must be non-null in this mode, as its uid is read for each message.
            FirebaseUser fuser = FirebaseAuth.getInstance().getCurrentUser();
            // Every matching message overwrites lastMessage, so the one latest in
            // MessageStore.messages order wins. For example, with signed-in user A and row user B,
            // messages A to B "hi" then B to A "yo" give "yo"; in the reverse order they give
            // "You:hi".
            for (ChatMessage message : MessageStore.messages) {
                if ((userId.equals(message.receiverId) && fuser.getUid().equals(message.senderId))
                        || (userId.equals(message.senderId) && fuser.getUid().equals(message.receiverId))) {
                    lastMessage = message.senderId.equals(fuser.getUid()) ? "You:"+message.text : message.text;
                }
            }

            if(lastMessage.equals("default")){
                userViewHolder.lastMessageText.setVisibility(View.GONE);
            }
            else{
                userViewHolder.lastMessageText.setVisibility(View.VISIBLE);
                userViewHolder.lastMessageText.setText(lastMessage);
            }
        }
        else{
            String name = "@"+user.username;
            userViewHolder.lastMessageText.setText(name);
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
