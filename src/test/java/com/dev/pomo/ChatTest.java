/*
 * Exercises the chat screen with Ann signed in through FirebaseAuth on top of the state the base
 * class resets before each test. Tests write Chat objects through the chats field, idle the main
 * looper so the screen receives them, then measure and lay out the RecyclerView by hand so that
 * view holders exist to read. Sending is checked both on screen, where the field clears and the
 * button stays disabled until idling, and in what is read back afterwards. The opening warning
 * dialog is followed across three openings.
 */
package com.dev.pomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dev.pomo.Activity.ChatActivity;
import com.dev.pomo.Class.Chat;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import y9.a_2;
import y9.f;

public class ChatTest extends AppTestBase {
    /**
     * JUnit builds a new test instance for each test, so this object is obtained anew every time.
     */
    private final f chats = y9.i_2.a().b().k("Chats");
    private String uid;

    @Before
    public void signIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "Secret12");
        uid = FirebaseAuth.getInstance().getUid();
    }

    /**
     * idle(0) runs what the screen posted while starting, such as the warning dialog, before the
     * caller asserts.
     */
    private ChatActivity open() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        idle(0);
        return chat;
    }

    /**
     * Returns null when the row's layout has no view with that id, which is how the tests tell a
     * sent bubble from a received one. findViewHolderForAdapterPosition returns null unless the
     * list has been laid out, so callers lay it out first.
     */
    private static String textAt(ChatActivity chat, int position, int id) {
        View row = chat.chatRecyclerView.findViewHolderForAdapterPosition(position).itemView;
        TextView text = row.findViewById(id);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void messagesAreListedInOrderWithOwnAndOthersBubbles() {
        ChatActivity chat = open();
        assertEquals(View.VISIBLE, chat.msgDeletedLayout.getVisibility());

        chats.k("a1").o(new Chat(1L, "Hello from Bob", "bob"));
        chats.k("a2").o(new Chat(2L, "Hi Bob, Ann here", uid));
        idle(0);
        // Both specs of 0 are UNSPECIFIED, and the explicit 480x800 layout then creates holders
        // for both rows.
        chat.chatRecyclerView.measure(0, 0);
        chat.chatRecyclerView.layout(0, 0, 480, 800);

        assertEquals(View.GONE, chat.msgDeletedLayout.getVisibility());
        assertEquals(2, chat.chatRecyclerView.getAdapter().getItemCount());
        assertEquals("Hello from Bob", textAt(chat, 0, R.id.row_receiver_message));
        // Row 0 carries bob's uid, not Ann's, so it uses the receiver layout and has no
        // send-message view.
        assertNull(textAt(chat, 0, R.id.row_send_message));
        assertEquals("Hi Bob, Ann here", textAt(chat, 1, R.id.row_send_message));

        chat.backImage.performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void aValidMessageIsPushedAndListed() {
        ChatActivity chat = open();
        // The padding spaces show that the text is trimmed before it is stored and listed.
        chat.chatEditText.setText("  Good morning all  ");
        chat.sendImage.performClick();
        assertEquals("", chat.chatEditText.getText().toString());
        // The write has not completed before idling, so the button is still disabled here, and the
        // idle below re-enables it.
        assertFalse(chat.sendImage.isEnabled());
        idle(0);

        assertTrue(chat.sendImage.isEnabled());
        // No chats exist at the start, so the first entry read back is the message just sent.
        a_2 stored = y9.i_2.a().b().k("Chats").get().getResult().c().iterator().next();
        assertEquals("Good morning all", stored.a("text").d());
        assertEquals(uid, stored.a("uid").d());
        // Only the type is checked, because the value depends on the clock.
        assertTrue(stored.a("time").d() instanceof Long);
        assertEquals(1, chat.chats.size());
        assertEquals("Good morning all", chat.chats.get(0).getText());
    }

    @Test
    public void tooShortAndTooLongMessagesAreRefused() {
        ChatActivity chat = open();
        chat.chatEditText.setText("abc");
        chat.sendImage.performClick();
        assertEquals(chat.getString(R.string.message_too_short), ShadowToast.getTextOfLatestToast());

        // new char[51] holds 51 NUL characters, and the replace turns them into 51 x's.
        chat.chatEditText.setText(new String(new char[51]).replace('\0', 'x'));
        chat.sendImage.performClick();
        assertEquals(chat.getString(R.string.message_too_long), ShadowToast.getTextOfLatestToast());
        // The idle lets any write that was started finish, so the check below would catch one.
        idle(0);
        assertFalse(y9.i_2.a().b().k("Chats").get().getResult().b());
    }

    @Test
    public void warningShowsUntilNextAndCancelClosesTheScreen() {
        ChatActivity first = open();
        // The warning is shown while the screen opens, so it is the latest dialog right after
        // open().
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(first.isFinishing());

        // A second opening still shows the warning, because cancelling did not dismiss it for
        // good.
        open();
        warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(warning);
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);

        // reset() clears the recorded dialogs, so a leftover from the second opening cannot
        // satisfy the assertNull. With no dialog shown, the earlier positive click is shown to
        // last across openings.
        ShadowDialog.reset();
        open();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
