/*
 * Content provider used only to capture the application context at startup. Android creates
 * providers before Application.onCreate, so onCreate runs ContentProviderInit and then stores the
 * context for static access through getAppContext. Its data operations are inert and return null
 * or 0.
 */
package com.drareza.vuonboardingsdk.emulatorDetector;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.core.ContentProviderInit;

public class OmContextProvider extends ContentProvider {

    private static Context appContext;

    public OmContextProvider() { }

    /**
     * Throws NullPointerException if called before onCreate has stored the context.
     */
    public static Context getAppContext() {
        return appContext.getApplicationContext();
    }

    @Override
    public boolean onCreate() {

        ContentProviderInit.initFromProvider(this);
        appContext = getContext();
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
