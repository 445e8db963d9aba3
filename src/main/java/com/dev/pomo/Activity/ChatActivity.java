/*
 * Shows a chat screen with a RecyclerView of Chat entries, a text field, send and back buttons,
 * and a warning dialog until a saved flag is set. The chats list is passed to ChatAdapter.
 * chatsListener clears and refills it whenever chatsRef reports, then calls notifyDataSetChanged.
 * The listener goes to chatsRef.b in onStart and to chatsRef.h in onStop and onDestroy.
 */
package com.dev.pomo.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.pomo.Class.Chat;
import com.dev.pomo.R;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

import app.clicks.ActionClickListener;
import app.clicks.MultiClickListener;
import app.clicks.ChatWarningDismissListener;
import app.clicks.ChatDismissListener;

import app.main.ChatAdapter;

import y9.a_2;
import y9.b_2;
import y9.f;
import y9.i_2;
import y9.r;

public class ChatActivity extends androidx.appcompat.app.AppCompatActivity {
    public String userId;
    public ImageView backImage,sendImage;
    public EditText chatEditText;
    public RecyclerView chatRecyclerView;
    public LinearLayout msgDeletedLayout;
    public FirebaseAuth auth = FirebaseAuth.getInstance();
    public f chatsRef = i_2.a().b().k("Chats");

    public ArrayList<Chat> chats;
    public static final int DEFAULT_FLAG = 0;
    public ChatAdapter chatAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        backImage = findViewById(R.id.backImg);
        chatEditText = findViewById(R.id.chatEt);
        sendImage = findViewById(R.id.sendImg);
        chatRecyclerView = findViewById(R.id.chatRecylerView);
        msgDeletedLayout = findViewById(R.id.msgDeletedLy);

        // Read once here; the adapter receives whatever value this returns at creation.
        userId = auth.c();

        chats = new ArrayList<>();
        chatAdapter = new ChatAdapter(chats,ChatActivity.this,userId);

        // Orientation 1 is vertical. stackFromEnd anchors the last items, the newest rows in list
        // order, at the bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        layoutManager.setStackFromEnd(true);

        chatRecyclerView.setLayoutManager(layoutManager);
        chatRecyclerView.setHasFixedSize(true);
        chatRecyclerView.setAdapter(chatAdapter);

        backImage.setOnClickListener(new ActionClickListener(this,DEFAULT_FLAG));

        sendImage.setOnClickListener(new MultiClickListener(this,DEFAULT_FLAG));

        // Until "chat_warning_dialog" is true in "myPref", every onCreate shows the warning. The
        // editor is handed to the Next button's listener.
        SharedPreferences sharedPreferences = getSharedPreferences("myPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (!sharedPreferences.getBoolean("chat_warning_dialog",false)) {
            MaterialAlertDialogBuilder warning_dialog = new MaterialAlertDialogBuilder(ChatActivity.this);
            warning_dialog.setTitle(R.string.warning);
            warning_dialog.setMessage(R.string.chat_warning_dl);
            warning_dialog.setPositiveButton(R.string.next, new ChatWarningDismissListener(editor));

            // The Cancel button gets a listener built from this activity rather than from the
            // editor.
            ChatDismissListener cancelListener = new ChatDismissListener(this);
            // negative button text and listener
            warning_dialog.setNegativeButton(R.string.cancel, cancelListener);

            warning_dialog.show();
        }
    }

    public r chatsListener = new r() {
        @Override
        public void a(b_2 error) {
            Toast.makeText(ChatActivity.this, error.b, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void b(a_2 snapshot) {

            // A full rebuild: the list is cleared and refilled from every item of the snapshot, so
            // entries that are no longer present disappear too.
            chats.clear();
            for (a_2 data : snapshot.c()){
                Chat chat = data.e(Chat.class);
                chats.add(chat);
            }

            // When snapshot.b() is true, the list scrolls to the last index and the placeholder is
            // hidden. For example, with 5 chats it scrolls to position 4. Otherwise the
            // placeholder layout is shown.
            if (snapshot.b()) {
                chatRecyclerView.smoothScrollToPosition(chats.size() - 1);
                msgDeletedLayout.setVisibility(View.GONE);
            }else {
                msgDeletedLayout.setVisibility(View.VISIBLE);
            }
            // This runs after both branches, so the adapter is notified even when the placeholder
            // is shown.
            chatAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is attached in onStart and removed in onStop and here.
        chatsRef.h(chatsListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        chatsRef.h(chatsListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        chatsRef.b(chatsListener);
    }
}
