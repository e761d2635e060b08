package com.raldenix.apputil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.raldenix.models.recycler_model.ArtistResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares artist data through the system chooser.
 */
public class AppUtil {

    /**
     * Starts a share chooser with the artist's title and description, and the picture written to a
     * file in the app's external storage; the text alone when image is null.
     */
    public static void shareData(Context context, Bitmap image, ArtistResponse artistResponse) throws IOException {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, artistResponse.getTitle() + "\n" + artistResponse.getPage_desc());
        if (image == null) {
            intent.setType("text/plain");
        } else {
            // Always the same file name, so each share overwrites the previous picture.
            File file = new File(context.getExternalFilesDir(null), "share_artist.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 is ignored. The stream is closed before
                // the intent points at the file.
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        // The chooser lets the user pick the receiving app each time.
        context.startActivity(Intent.createChooser(intent, "Share"));
    }
}
