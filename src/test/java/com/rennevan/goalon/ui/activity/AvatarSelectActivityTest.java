/*
 * Drives the avatar screen reached through jump 30: openFrames signs in, loads account info and
 * waits for the five-cell grid, and tapCell clicks a cell by adapter position. One test checks
 * that a locked frame offers a purchase while a chosen one is saved on confirm and copied into
 * UserInfoModel. The other walks the pick-then-crop intent chain and checks that the uploaded URL
 * lands in shared preferences while the source photo stays as it was.
 */
package com.rennevan.goalon.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.goalon.AppTest;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.dialog.BuyNowDialog;
import com.rennevan.goalon.utils.ActivityJumpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public class AvatarSelectActivityTest extends AppTest {

    private AvatarSelectActivity mActivity;
    private RecyclerView mGrid;

    /** Signs in, fetches account/info as the lobby does, opens jump 30 and waits for the frames. */
    private void openFrames() {
        signIn();
        UserInfoActivityTest.loadUserInfo();
        ActivityJumpUtils.jump(RuntimeEnvironment.getApplication(), 30, null);
        mActivity = started(AvatarSelectActivity.class);
        // The assignment inside the condition keeps mGrid pointing at the list found on the last
        // check; five items is the full grid, so taps by position later can find their holders.
        idleUntil(() -> (mGrid = UserInfoActivityTest.list(mActivity.findViewById(R.id.fl_content))) != null
                && mGrid.getAdapter() != null && mGrid.getAdapter().getItemCount() == 5);
        idleFor(100);
    }

    private void tapCell(int position) {
        mGrid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idleFor(10);
    }

    @Test
    public void chosenFrameIsSavedAndLockedFrameOffersToBuy() {
        openFrames();
        // Cell 4 opens a BuyNowDialog instead of being selected; cell 2 is then chosen and
        // confirmed, after which the server holds frame id 101 and the activity finishes.
        tapCell(4);
        assertTrue(latestDialog() instanceof BuyNowDialog);

        tapCell(2);
        click(mActivity, R.id.iv_confirm);
        idleUntil(mActivity::isFinishing);
        assertEquals(101, server.state.avatarFrameId);
        assertEquals(server.state.avatarFrame, UserInfoModel.getUserInfo().getData().getAvatarFrame());
    }

    @Test
    public void pickedPhotoIsCroppedAndUploaded() throws Exception {
        openFrames();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The bytes are read before the flow runs, so the last assertion can show the crop wrote
        // only to its own output and not over the picked file.
        byte[] picked = Files.readAllBytes(photo.toPath());
        tapCell(0);
        ShadowActivity shadow = shadowOf(mActivity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answering the pick with the file's URI is what leads the activity to start the crop
        // intent read next.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop screen writes its cut to the output it is given.
        try (OutputStream out = mActivity.getContentResolver().openOutputStream(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The crop answer carries no data intent, so the upload can only come from the
        // EXTRA_OUTPUT written above.
        shadow.receiveResult(crop, Activity.RESULT_OK, null);

        // The upload finishes later; the preference turns non-empty once the answer is stored, and
        // it must then equal the avatar the server holds.
        idleUntil(() -> !BaseApplication.getSpUtil().getString("AVATAR_URL", "").isEmpty());
        assertEquals(server.state.avatar, BaseApplication.getSpUtil().getString("AVATAR_URL", ""));
        // The user's own picture is left as it was.
        assertArrayEquals(picked, Files.readAllBytes(photo.toPath()));
    }
}
