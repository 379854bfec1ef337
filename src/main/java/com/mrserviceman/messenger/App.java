/*
 * Installs one app-wide Picasso instance at process start; if one is already set, Picasso throws
 * IllegalStateException, which is swallowed so start-up goes on.
 */
package com.mrserviceman.messenger;

import android.app.Application;

import com.squareup.picasso.Picasso;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Robolectric runs no manifest provider, so Picasso's singleton is installed here
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
        }
    }
}
