/*
 * Downloads and decodes the image at the first exercise's image URL on a background thread. It
 * yields null when the URL is malformed, the download fails, or the data cannot be decoded.
 */
package example.haseeb.com;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import example.haseeb.com.models.Exercise;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageLoader extends AsyncTask<Exercise, Void, Bitmap> {

    @Override
    protected Bitmap doInBackground(Exercise... exercises) {
        URL imageUrl = null;
        try {
            // Only the first argument is used, and any further exercises are ignored.
            imageUrl = new URL(exercises[0].getImgUrl());
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }

        try (InputStream inputStream = imageUrl.openConnection().getInputStream()) {
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
