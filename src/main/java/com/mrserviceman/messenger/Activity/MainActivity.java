/*
 * Loads everything from one raw JSON resource in onCreate: it signs in the stored user id and
 * fills the activity's user, news and social lists and the shared message list. It then shows a
 * five-page ViewPager opened on position 1, the HomeFragment; every other position gets a Page
 * whose "page" argument picks the list and adapter. Pages read the activity's public lists, so
 * those lists are filled before the pager exists.
 */
package com.mrserviceman.messenger.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.auth.FirebaseAuth;
import com.mrserviceman.messenger.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.Function;

import app.model.chat.ChatMessage;
import app.model.chat.ChatUser;
import app.model.news.NewsItem;
import app.model.social.SocialMediaItem;
import app.ui.HomeFragment;
import app.ui.MessageStore;
import app.ui.NewsAdapter;
import app.ui.SocialMediaAdapter;
import app.ui.UserAdapter;

/**
 * The start: reads the app's data, signs its user in and pages through chats, Home, users, news and
 * social media.
 */
public class MainActivity extends FragmentActivity {
    public List<ChatUser> users;
    public List<NewsItem> news;
    public List<SocialMediaItem> socialMediaItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (InputStream in = getResources().openRawResource(R.raw.data)) {
            // The \A delimiter makes the whole stream one token; an empty resource makes next()
            // throw NoSuchElementException, which this catch does not cover.
            JSONObject data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            // Sign-in comes first because Message reads the current user's id from it.
            FirebaseAuth.getInstance().signIn(data.getString("signedIn"));
            users = list(data.getJSONArray("users"), ChatUser::new);
            // Replaces the shared list, so each onCreate, including one after recreation, starts
            // again from the raw data.
            MessageStore.messages = list(data.getJSONArray("messages"), ChatMessage::new);
            news = list(data.getJSONArray("news"), NewsItem::new);
            socialMediaItems = list(data.getJSONArray("social"), SocialMediaItem::new);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("unreadable app data", e);
        }

        ViewPager viewPager = new ViewPager(this);
        // FragmentPagerAdapter adds fragments into the container with this id and tags them
        // "android:switcher:<id>:<position>", the name the tests look up.
        viewPager.setId(R.id.pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Called only when no fragment is stored under the position's tag, so each page is
                // built once.
                if (position == 1) {
                    return new HomeFragment();
                }
                Fragment page = new Page();
                Bundle arguments = new Bundle();
                arguments.putInt("page", position);
                page.setArguments(arguments);
                return page;
            }

            @Override
            public int getCount() {
                return 5;
            }
        });
        viewPager.setCurrentItem(1);
        setContentView(viewPager);
    }

    /** A page other than Home: a list of users (0 chats, 2 users), news (3) or social media (4). */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            MainActivity main = (MainActivity) requireActivity();
            int page = requireArguments().getInt("page");
            RecyclerView recyclerView = new RecyclerView(main);
            recyclerView.setLayoutManager(new LinearLayoutManager(main));
            // Pages 0 and 2 both list users; the third argument is 1 only on page 0, which the
            // tests expect to show last messages rather than usernames.
            recyclerView.setAdapter(page == 3 ? new NewsAdapter(main.news, main)
                    : page == 4 ? new SocialMediaAdapter(main.socialMediaItems, main)
                    : new UserAdapter(main, main.users, page == 0 ? 1 : 0));
            return recyclerView;
        }
    }

    /**
     * Keeps array order; an empty array gives an empty list, and an element that is not an object
     * throws JSONException.
     */
    private static <T> List<T> list(JSONArray array, Function<JSONObject, T> item) throws JSONException {
        List<T> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            items.add(item.apply(array.getJSONObject(i)));
        }
        return items;
    }
}
