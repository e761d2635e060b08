/*
 * Shows one artist passed in through the launching intent and offers two actions. onCreate fills
 * the toolbar, name, description and image from the serialized ArtistResponse stored under
 * "artist_data". onClick either opens EnquiryActivity or, once storage write permission is
 * granted, runs shareData. shareData downloads the artist image on a worker thread. It then passes
 * that image, or null when the download fails, to AppUtil.shareData together with the same
 * artistResponse field set in onCreate.
 */
package com.raldenix.activities;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.raldenix.R;
import com.raldenix.apputil.AppUtil;
import com.raldenix.models.recycler_model.ArtistResponse;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class ArtistDetailsActivity extends AppBaseActivity {
    ImageView ivArtist;
    /**
     * Set in onCreate and read again from shareData's worker thread to build the image URL and as
     * the argument to AppUtil.shareData.
     */
    private ArtistResponse artistResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_details);
        ivArtist = (ImageView) findViewById(R.id.iv_artist);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            initToolBar(bundle.getString("title"));
            artistResponse = (ArtistResponse) bundle.getSerializable("artist_data");
            setText(artistResponse.getTitle(), R.id.tv_artist_name);
            setText(artistResponse.getPage_desc(), R.id.tv_artist_description);
            // The image URL is the path prefix from getI_path joined directly with the file name;
            // with no file name nothing is loaded and the view keeps its layout default.
            if (!TextUtils.isEmpty(artistResponse.getImage())) {
                Picasso.with(this).load(artistResponse.getI_path() + artistResponse.getImage()).into(ivArtist);
            }
        }
        setOnClickListener(R.id.lay_enquiry, R.id.lay_share);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lay_enquiry:
                startNextActivity(EnquiryActivity.class);
                break;
            case R.id.lay_share:
                // Sharing starts only after WRITE_EXTERNAL_STORAGE is granted; on denial the
                // listener does nothing and no share happens.
                TedPermission.with(this)
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                shareData();
                            }

                            @Override
                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                            }
                        }).setDeniedMessage("Test")
                        .check();
                break;
        }
    }

    private void shareData() {
        // The download runs off the main thread because Android rejects network access on it; the
        // result is handed to AppUtil.shareData from this worker thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    URL url = new URL(artistResponse.getI_path() + artistResponse.getImage());
                    Bitmap image;
                    try (InputStream stream = url.openConnection().getInputStream()) {
                        // BitmapFactory returns null when the bytes are not a decodable image, so
                        // image can be null even without an exception; try-with-resources closes
                        // the stream before sharing.
                        image = BitmapFactory.decodeStream(stream);
                    }
                    AppUtil.shareData(ArtistDetailsActivity.this, image,artistResponse);
                } catch (IOException e) {
                    e.printStackTrace();
                    // share without the image if its path is not a URL or it could not be downloaded
                    try {
                        AppUtil.shareData(ArtistDetailsActivity.this, null,artistResponse);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }).start();
    }


}
