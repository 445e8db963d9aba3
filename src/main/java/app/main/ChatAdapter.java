/*
 * Shows a chat conversation in a RecyclerView with two bubble layouts: a message whose uid equals
 * userId gets the sent layout (row_chat_bubble_two), and any other message gets the received
 * layout (row_chat_bubble_one). getItemViewType sorts each position into a type and stores the
 * result in isMine. onCreateViewHolder inflates the layout for that type, and the ChatViewHolder
 * constructor reads isMine to choose which text view id to look up, so it depends on
 * getItemViewType having run just before. onBindViewHolder only copies the message text.
 */
package app.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.pomo.Class.Chat;
import com.dev.pomo.R;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Chat> chats;
    public Context context;
    public String userId;

    // Set by getItemViewType and read when a holder for that type is created
    public boolean isMine;
    /**
     * Type codes returned by getItemViewType; onCreateViewHolder treats any viewType other than
     * sentType as received.
     */
    public int sentType = 1;
    public int receivedType = 2;

    @Override
    public int getItemCount() {
        return chats.size();
    }

    public ChatAdapter(ArrayList<Chat> chats, Context context, String userId) {
        this.chats = chats;
        this.context = context;
        this.userId = userId;
    }

    public class ChatViewHolder extends RecyclerView.ViewHolder {
        public TextView messageText;

        public ChatViewHolder(View v) {
            super(v);
            // The id comes from isMine, the value left by the most recent getItemViewType call,
            // not from the viewType passed to onCreateViewHolder.
            messageText = v.findViewById(isMine ? R.id.row_send_message :
                    R.id.row_receiver_message);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The test is an exact string match with equals, so uid "a1" with userId "a1" gives
        // sentType 1, and any other uid gives receivedType 2.
        if (chats.get(position).getUid().equals(userId)) {
            isMine = true;
            return sentType;
        } else {
            isMine = false;
            return receivedType;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;

        if (viewType == sentType) {
            v = LayoutInflater.from(context)
                    .inflate(R.layout.row_chat_bubble_two, parent, false);
        } else {
            v = LayoutInflater.from(context)
                    .inflate(R.layout.row_chat_bubble_one, parent, false);
        }

        ChatViewHolder res = new ChatViewHolder(v);

        return res;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        // The cast holds because onCreateViewHolder only ever returns a ChatViewHolder.
        ChatViewHolder vh = (ChatViewHolder) v;
        vh.messageText.setText(chats.get(position).getText());
    }
}
