package com.rennevan.goalon.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.utils.ActivityJumpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class WebViewActivityTest extends AppTest {

    private WebViewActivity open() {
        signIn();
        Bundle page = new Bundle();
        // The page URL goes in under the url key; the loaded URL must start with it followed by ?,
        // so query parameters are appended to it.
        page.putString("url", "http://127.0.0.1:18080/party/cup");
        ActivityJumpUtils.jump(RuntimeEnvironment.getApplication(), 2, page);
        return started(WebViewActivity.class);
    }

    @Test
    public void pageWithBridgeAndLinks() {
        WebViewActivity web = open();
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.web_view));
        assertTrue(page.getLastLoadedUrl().startsWith("http://127.0.0.1:18080/party/cup?"));
        // The Authorization header must end with the server's current token.
        assertTrue(page.getLastAdditionalHttpHeaders().get("Authorization").endsWith(server.state.token));

        // The object registered as goApp is the activity itself, so bridge methods are called on
        // it directly.
        WebViewActivity bridge = (WebViewActivity) page.getJavascriptInterface("goApp");
        bridge.UpdateBalance("{\"coin\":12345}");
        assertEquals(12345, UserInfoModel.getUserInfo().getData().getCoin(), 0);

        page.getWebViewClient().shouldOverrideUrlLoading((WebView) web.findViewById(R.id.web_view),
                "goalon://jump?clickType=13&clickValue=");
        TransparentWithBallActivity missions = started(TransparentWithBallActivity.class);
        assertEquals(10, ActivityJumpUtils.getData(missions.getIntent()).getInt("fragment_type"));

        bridge.back();
        assertTrue(web.isFinishing());
    }

    /** The media store as a device has it after a screenshot: the newest image first. */
    public static class Screenshots extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes whatever columns the caller asked for, while each row holds two
            // values, so MatrixCursor.addRow throws unless the projection has exactly two columns;
            // uri, selection and sort are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The date is the current time in seconds, so the image looks as if it was just taken.
            cursor.addRow(new Object[]{"/sdcard/Pictures/Screenshots/Screenshot_1.png", System.currentTimeMillis() / 1000});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void screenshotSharedAndRewarded() {
        // Registering under MediaStore.AUTHORITY sends queries for MediaStore URIs to Screenshots.
        Robolectric.setupContentProvider(Screenshots.class, MediaStore.AUTHORITY);
        open();
        // The 500 ms idle lets the activity start before the change is announced.
        idleFor(500);
        // A change on the external images URI is what a new image produces; the activity responds
        // by starting ScreenShotShareActivity with the path taken from the cursor.
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        ScreenShotShareActivity share = started(ScreenShotShareActivity.class);
        assertEquals("/sdcard/Pictures/Screenshots/Screenshot_1.png", share.getIntent().getStringExtra(ScreenShotShareActivity.ACTION_PATH));

        share.findViewById(R.id.dialog_screen_shot_share_model).performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The stream is a content URI from the app's file provider rather than a file path; the
        // share reward shows as one Mission/Share request.
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://com.rennevan.goalon.fileprovider/"));
        idleUntil(() -> server.seen("Mission/Share").size() == 1);
        assertTrue(share.isFinishing());
    }
}
