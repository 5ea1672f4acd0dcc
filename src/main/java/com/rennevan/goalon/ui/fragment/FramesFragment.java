/*
 * Shows the avatar frames the user owns as a four-column grid. It also handles choosing a new
 * avatar picture. The first grid cell opens the gallery, the second removes the frame, and each
 * later cell picks a frame, or asks the user to buy one if it has not been obtained. A picked
 * picture goes through an optional crop, is resolved to a file path or copied to the cache,
 * compressed, and uploaded. The chosen frame id is stored on the shared UserInfoModel and sent to
 * the server when a set_frame_event arrives.
 */
package com.rennevan.goalon.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.FramesModel;
import com.rennevan.goalon.model.SetAvatarModel;
import com.rennevan.goalon.model.SetFramesModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.presenter.FramesPresenter;
import com.rennevan.goalon.ui.activity.AvatarSelectActivity;
import com.rennevan.goalon.ui.adapter.FramesRvAdapter;
import com.rennevan.goalon.ui.adapter.MessageRvAdapter;
import com.rennevan.goalon.ui.dialog.MessageDetailDialog;
import com.rennevan.goalon.utils.BitmapUtil;
import com.rennevan.goalon.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FramesFragment extends BaseListFragment implements BaseView, MessageRvAdapter.ReadMsgListener, FramesRvAdapter.OnItemClickListener {
    /**
     * Request code for the gallery pick. CROP_PHOTO is the request code for the crop step that
     * follows.
     */
    private static final int SELECT_PHOTO_REQUEST = 200;
    public static Fragment getInstance() {
        return new FramesFragment();
    }

    private FramesPresenter mPresenter;
    private FramesRvAdapter mAdapter;
    private MessageDetailDialog mDialog;
    private int mPosition = 0;
    /**
     * Frames from the last response. Grid positions map to this list shifted by two, because of
     * the two fixed leading cells.
     */
    private List<FramesModel.DataBean> mList;

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPresenter = new FramesPresenter(this, mStateView, mRv);
        mRv.setLayoutManager(new GridLayoutManager(mContext, 4));

        // Another screen posts this event to confirm the choice. setFrame then sends whatever
        // frame id the shared user info holds at that moment.
        LiveEventBus.get("set_frame_event", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                setFrame();
            }
        });
        if (UserInfoModel.getUserInfo() != null) {
            // The stored frame id starts at 0 each time the view is built, so setFrame sends 0
            // unless a cell is tapped first.
            UserInfoModel.getUserInfo().getData().setAvatarFrameId(0);
        }
    }

    @Override
    protected boolean isPullRefresh() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Frames are fetched again on every resume, and each response rebuilds the adapter in
        // updateData.
        mPresenter.getFrames();
    }

    private void setFrame() {
        int frameId = UserInfoModel.getUserInfo().getData().getAvatarFrameId();
        mPresenter.setFrame(frameId, new BaseHttpCallBack() {
            @Override
            public void onHttpException(int errorType, String message) {
                mPresenter.hideLoading();
                ToastUtil.showToastByIOS(mContext, message);
                // Failures also post update_frame_event, so listeners redraw from the user info,
                // which the failed request left unchanged.
                LiveEventBus.get("update_frame_event").post("");
            }

            @Override
            public void onGetDataFailure(String message) {
                mPresenter.hideLoading();
                ToastUtil.showToastByIOS(mContext, message);
                LiveEventBus.get("update_frame_event").post("");
            }

            @Override
            public void onGetDataSucceed(BaseModel model) {
                mPresenter.hideLoading();
                if (model != null && model.getCode() == 200) {
                    if (UserInfoModel.getUserInfo() != null) {
                        SetFramesModel.DataBean data = (SetFramesModel.DataBean) model.getData();
                        // Only a code 200 reply with user info present copies the server's frame
                        // picture and id into the shared user info before listeners are notified.
                        UserInfoModel.getUserInfo().getData().setAvatarFrame(data.getItemPic());
                        UserInfoModel.getUserInfo().getData().setAvatarFrameId(data.getItemId());
                        LiveEventBus.get("update_frame_event").post("");
                    }
                }
            }
        });
    }

    @Override
    public void updateData(BaseModel model) {
        if (model != null) {
            mList = (List) model.getData();
            mAdapter = new FramesRvAdapter(mContext, mList);
            mAdapter.setOnItemClickListener(this);
            mRv.setAdapter(mAdapter);
        }
    }

    @Override
    public void getPosition(int position) {
        if (UserInfoModel.getUserInfo() == null) {
            return;
        }
        if (position == 0) {
            // first item picks a photo from the gallery
            selectPhoto();
        } else if (position == 1) {
            // second item removes the frame
            UserInfoModel.getUserInfo().getData().setAvatarFrameId(0);
            if (getActivity() instanceof AvatarSelectActivity) {
                AvatarSelectActivity avatarSelectActivity = (AvatarSelectActivity) getActivity();
                avatarSelectActivity.updateFrame("");
            }
        } else {
            // Positions from 2 up index the frame list. For example, position 5 reads
            // mList.get(3).
            FramesModel.DataBean bean = mList.get(position - 2);
            // An expiry time of 0 leads to the buy flow instead of selecting the frame.
            if (bean.getExpireTime() == 0) {
                LiveEventBus.get("buy_head_image_event").post("");
            } else {
                // Selecting only updates the stored id and the activity's preview. The server is
                // told later, through setFrame.
                UserInfoModel.getUserInfo().getData().setAvatarFrameId(bean.getItemId());
                if (getActivity() instanceof AvatarSelectActivity) {
                    AvatarSelectActivity avatarSelectActivity = (AvatarSelectActivity) getActivity();
                    avatarSelectActivity.updateFrame(bean.getItemPic());
                }
            }
        }
    }

    private void selectPhoto() {
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK);
        openAlbumIntent.setType("image/*");
        //用startActivityForResult方法，待会儿获取图片
        startActivityForResult(openAlbumIntent, SELECT_PHOTO_REQUEST);
    }

    private Uri mResultImg;
    private File mCropFile;
    private final int CROP_PHOTO = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_PHOTO_REQUEST) {
            Uri selectedImage = null;
            if (null != data && resultCode == Activity.RESULT_OK) {
                selectedImage = data.getData();
            }
            if (selectedImage == null) return;
            // The picked uri is kept for an upload without a crop. The crop writes to a file of
            // its own, so the user's picture is left as it is.
            mResultImg = selectedImage;
            // The old crop file is deleted first, so a non-empty file after the crop means the
            // crop screen wrote it this time.
            mCropFile = new File(mContext.getCacheDir(), "AvatarCrop/avatar_crop.jpg");
            mCropFile.getParentFile().mkdirs();
            mCropFile.delete();
            // The crop output goes through the app's FileProvider authority, package name plus
            // ".fileprovider". The clip data and grant flags give the crop screen write access to
            // that uri.
            Uri cropUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", mCropFile);
            //准备intent来启动裁剪界面
            Intent intent = new Intent("com.android.camera.action.CROP");
            //设置裁剪对象
            //第一个参数：图像格式对应的Uri
            //第二个参数：图像的MIME类型
            intent.setDataAndType(selectedImage, "image/*");
            intent.putExtra("scale", true);
            //设置裁剪后输出图像
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
            intent.setClipData(ClipData.newRawUri(null, cropUri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                startActivityForResult(intent, CROP_PHOTO);
            } catch (ActivityNotFoundException e) {
                // No crop screen available: upload the picked image as it is.
                onActivityResult(CROP_PHOTO, Activity.RESULT_OK, null);
            }
        } else if (requestCode == CROP_PHOTO) {
            // A finished crop is uploaded from its file. Without it the kept uri is used as it is,
            // and without a kept uri the crop's returned data uri; with neither nothing is uploaded.
            if (resultCode == Activity.RESULT_OK && mCropFile != null && mCropFile.length() > 0) {
                mResultImg = Uri.fromFile(mCropFile);
            }
            if (mResultImg == null) {
                Uri uri = null;
                if (data != null && resultCode == Activity.RESULT_OK) {
                    uri = data.getData();
                }
                mResultImg = uri;
                if (mResultImg == null) return;
            }
            // A path from the media store or a file uri is used directly. Otherwise the content is
            // copied into the cache, and if both fail nothing is uploaded.
            String filePath = getFilePath(mContext, mResultImg);
            if (filePath == null) {
                filePath = copyToCache(mContext, mResultImg);
                if (filePath == null) return;
            }
            String imgPath = BitmapUtil.compressImageUpload(filePath);
            File file = new File(imgPath);
            MediaType parse = MediaType.parse("image/*");
            RequestBody imgRequestBody = RequestBody.create(parse, file);
            // The image is sent as one multipart part named "files", with the compressed file's
            // name.
            MultipartBody.Part builder = MultipartBody.Part.createFormData("files", file.getName(), imgRequestBody);
            mPresenter.setAvatar(builder, new BaseHttpCallBack() {
                @Override
                public void onHttpException(int errorType, String message) {
                    // Loading is hidden only if the presenter still shows it.
                    if (mPresenter.isLoading()) {
                        mPresenter.hideLoading();
                    }
                    ToastUtil.showToastByIOS(mContext, message);
                }

                @Override
                public void onGetDataFailure(String message) {
                    if (mPresenter.isLoading()) {
                        mPresenter.hideLoading();
                    }
                    ToastUtil.showToastByIOS(mContext, message);
                }

                @Override
                public void onGetDataSucceed(BaseModel model) {
                    if (mPresenter.isLoading()) {
                        mPresenter.hideLoading();
                    }
                    if (model != null && model.getCode() == 200) {
                        SetAvatarModel.DataBean data = (SetAvatarModel.DataBean) model.getData();
                        // The new avatar url is saved under AVATAR_URL before
                        // update_head_image_event is posted, so listeners can read it.
                        BaseApplication.getSpUtil().putString("AVATAR_URL", data.getUrl());
                        LiveEventBus.get("update_head_image_event").post("");
                    }
                }
            });
        }
    }

    /**
     * Resolves a uri to a file system path. A uri with no scheme or a file scheme gives its path.
     * A content uri gives the DATA column of its first row, when that column exists. Any other
     * scheme, or an empty query, returns null.
     */
    public String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        String scheme = uri.getScheme();
        if (scheme == null) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Streams the uri's content into a fixed cache file in 8 KB chunks. Each call overwrites the
     * last copy. It returns null if the resolver gives no stream or any read or write fails.
     */
    private String copyToCache(Context context, Uri uri) {
        File out = new File(context.getCacheDir(), "avatar_pick.jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return out.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void refresh() {

    }

    @Override
    public void onRefreshFailure(String message) {

    }

    @Override
    public void onHttpException(String message) {

    }

    @Override
    protected int getStateLayoutId() {
        // This list uses its own state layout instead of the default one from BaseListFragment.
        return R.layout.layout_head_image_request_state;
    }
}
