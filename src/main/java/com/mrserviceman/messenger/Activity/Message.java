/*
 * Shows one conversation: every stored message between the signed-in user and the user named by
 * the "UserId" extra, in either direction. The messages keep their store order and go to a
 * ChatAdapter in a vertical list.
 */
package com.mrserviceman.messenger.Activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import app.model.chat.ChatMessage;
import app.ui.ChatAdapter;
import app.ui.MessageStore;

public class Message extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = getIntent().getStringExtra("UserId");
        // Throws NullPointerException if nobody has signed in, which MainActivity does at start.
        String me = FirebaseAuth.getInstance().getCurrentUser().getUid();
        List<ChatMessage> conversation = new ArrayList<>();
        for (ChatMessage message : MessageStore.messages) {
            // A missing "UserId" extra makes userId null, so no message matches and the list is
            // empty.
            if ((message.senderId.equals(me) && message.receiverId.equals(userId))
                    || (message.senderId.equals(userId) && message.receiverId.equals(me))) {
                conversation.add(message);
            }
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ChatAdapter(this, conversation));
        setContentView(recyclerView);
    }
}
