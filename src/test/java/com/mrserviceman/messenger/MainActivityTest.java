/*
 * Drives the app under Robolectric: each test builds MainActivity, moves the pager or clicks
 * controls, then checks views, stored preferences and started intents. Activities that a tap
 * starts are built from the captured intent, so each screen is checked with the extras it would
 * receive.
 */
package com.mrserviceman.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mrserviceman.messenger.Activity.MainActivity;
import com.mrserviceman.messenger.Activity.Message;
import com.mrserviceman.messenger.Activity.NewsFragmentActivity;
import com.mrserviceman.messenger.Activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private ViewPager pager;

    @Before
    public void start() {
        // setup() runs create, start, resume and visible, so the pager and Home views exist; pager
        // is the view MainActivity passed to setContentView.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = (ViewPager) content(main.getWindow());
    }

    /**
     * The content frame's first child is whatever was passed to setContentView; dialog windows use
     * the same frame.
     */
    private static View content(Window window) {
        return ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
    }

    private RecyclerView page(int position) {
        pager.setCurrentItem(position);
        // Idling lets the pager commit its fragment transaction before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView();
    }

    private static TextView row(RecyclerView list, int position, int id) {
        // The holder is null when the position has not been laid out, which then throws
        // NullPointerException; findViewById also matches itemView itself.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private Intent tap(RecyclerView list, int position, Class<?> next) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The shadow records started intents instead of launching them; this takes the next one,
        // and the assertion checks its target class.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private SharedPreferences prefs() {
        return main.getSharedPreferences("com.messenger.Analysis_type", Context.MODE_PRIVATE);
    }

    private ListView analysisDialog(String stored) {
        // commit writes at once, before the click reads the value; storing null removes the key,
        // so the label falls back to "Month".
        prefs().edit().putString("com.messenger.Analysis_type", stored).commit();
        main.findViewById(R.id.analysis_type).performClick();
        // The dialog's content is a vertical layout with the title at index 0 and the list at
        // index 1.
        return (ListView) ((ViewGroup) content(ShadowDialog.getLatestDialog().getWindow())).getChildAt(1);
    }

    /** The rows' labels, the ticked one marked with "*". */
    private static String rows(ListView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            // Calling getView with no convertView builds every row, visible or not; compound
            // drawable 2 is the right-hand icon.
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            rows.append(i > 0 ? "," : "").append(row.getText()).append(row.getCompoundDrawables()[2] != null ? "*" : "");
        }
        return rows.toString();
    }

    @Test
    public void analysisPeriodIsChosenAndStored() {
        ListView list = analysisDialog(null);
        TextView title = (TextView) ((ViewGroup) list.getParent()).getChildAt(0);
        assertEquals("show Analysis of", text(title));
        assertEquals(Color.parseColor("#3599FC"), title.getCurrentTextColor());
        assertEquals("Today,7 day,Month*", rows(list));

        // Clicking position 1 must store "7 day", refresh the Home label and dismiss the dialog.
        list.performItemClick(null, 1, 1);
        assertEquals("7 day", prefs().getString("com.messenger.Analysis_type", null));
        assertEquals("7 day", text(main.findViewById(R.id.analysis_type)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void storedLabelDecidesTheTick() {
        // The tick follows whatever label is stored, here moving to the first row.
        assertEquals("Today*,7 day,Month", rows(analysisDialog("Today")));
    }

    @Test
    public void chatShowsOwnMessagesRightAndOthersLeft() {
        // The chat opened from the first chats row must hold two messages, the first aligned to
        // the start and the second to the end.
        Message chat = Robolectric.buildActivity(Message.class, tap(page(0), 0, Message.class)).setup().get();
        RecyclerView messages = (RecyclerView) content(chat.getWindow());
        assertEquals(2, messages.getAdapter().getItemCount());
        assertEquals(Gravity.START, ((FrameLayout.LayoutParams) row(messages, 0, R.id.show_message).getLayoutParams()).gravity);
        assertEquals(Gravity.END, ((FrameLayout.LayoutParams) row(messages, 1, R.id.show_message).getLayoutParams()).gravity);
    }

    @Test
    public void firstTabControlGoesToPageZero() {
        main.findViewById(R.id.first_tab).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void toggleSwitchesBetweenListAndGrid() {
        RecyclerView users = main.findViewById(R.id.users);
        CheckBox toggle = main.findViewById(R.id.layout_toggle);
        // The looper is idled after each change so the rows are laid out again before they are
        // read.
        toggle.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LinearLayoutManager.class, users.getLayoutManager().getClass());
        assertEquals(Gravity.TOP | Gravity.START, row(users, 0, R.id.name).getGravity());

        toggle.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((GridLayoutManager) users.getLayoutManager()).getSpanCount());
        assertEquals(Gravity.CENTER, row(users, 0, R.id.name).getGravity());
    }

    @Test
    public void newsRowOpensItsItem() {
        RecyclerView news = page(3);
        // Row 1's source must appear in its row and again, under the headline, in the activity the
        // tap starts.
        assertEquals("Service Daily", text(row(news, 1, R.id.source)));
        Intent intent = tap(news, 1, NewsFragmentActivity.class);
        NewsFragmentActivity item = Robolectric.buildActivity(NewsFragmentActivity.class, intent).setup().get();
        assertEquals("Winter service hours\nService Daily", text(content(item.getWindow())));
    }

    @Test
    public void socialMediaRowOpensItsLink() {
        // Row 1 of the social page must start WebActivity, which loads that item's address.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, tap(page(4), 1, WebActivity.class)).setup().get();
        assertEquals("http://localhost/social/forum", shadowOf((WebView) content(web.getWindow())).getLastLoadedUrl());
    }

    @Test
    public void usersShowLastMessageOrUsername() {
        RecyclerView chats = page(0);
        // On the chats page, row 0 shows its last message with a "You:" prefix, row 1 without it,
        // and row 2 hides the text.
        assertEquals("You:Yes, after five", text(row(chats, 0, R.id.last_message_or_username)));
        assertEquals("The parts arrived", text(row(chats, 1, R.id.last_message_or_username)));
        assertEquals(View.GONE, row(chats, 2, R.id.last_message_or_username).getVisibility());

        RecyclerView.ViewHolder recycled = chats.findViewHolderForAdapterPosition(2);
        ImageView avatar = recycled.itemView.findViewById(R.id.image);
        avatar.setImageDrawable(new ColorDrawable(Color.RED));
        // Rebinding row 2's holder with position 1 must clear the avatar set by hand and show the
        // text again, so a bind resets what an earlier bind changed.
        chats.getAdapter().onBindViewHolder(recycled, 1);
        assertNull(avatar.getDrawable());
        assertEquals(View.VISIBLE, row(chats, 2, R.id.last_message_or_username).getVisibility());

        assertEquals("@bob", text(row(page(2), 1, R.id.last_message_or_username)));
    }
}
