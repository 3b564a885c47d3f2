package example.haseeb.com;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import example.haseeb.com.models.Exercise;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageLoader extends AsyncTask<Exercise, Void, Void> {

    @Override
    protected Void doInBackground(Exercise... exercises) {
        URL imageUrl = null;
        try {
            imageUrl = new URL(exercises[0].getImgUrl());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        try {
            BitmapFactory.decodeStream(imageUrl.openConnection().getInputStream());
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
