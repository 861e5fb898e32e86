/*
 * Saves a bitmap as a JPEG in a CatFace folder under the external storage's DCIM directory, asks
 * the media scanner to index it, and delivers the file's absolute path through an RxJava Single.
 * createSaveFile wraps path, which calls save, which calls saveImage. save logs and swallows any
 * exception from saveImage, so a failure surfaces as an empty path rather than as an error.
 */
package com.obrinex.catface.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.garlerel.adsappopen.LogUtils;
import com.obrinex.catface.AppContext;

import io.reactivex.Single;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveBitmapUtil {

    public static Single<String> createSaveFile(Bitmap src) {
        return Single.create(emitter -> {
            try {

               // The work runs when the Single is subscribed, on the subscribing thread unless the
               // subscriber picks a scheduler.
               emitter.onSuccess(path(src));
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        });
    }

    private static String path(Bitmap bitmap) {
        // A null bitmap, like a failed save below, yields an empty string, which the Single emits
        // as a success.
        if (bitmap == null) return "";
        File f = save(bitmap);
        if (f == null) return "";
        return f.getAbsolutePath();
    }

    private static File save(Bitmap bitmap) {
        File f = null;
        try {
            f = new File(saveImage(bitmap));
        } catch (Exception e) {
            LogUtils.logI(e.toString());
        }
        return f;
    }

    private static String saveImage(Bitmap finalBitmap) throws IOException {

        ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputBuffer);

        SimpleDateFormat timeStampFormat = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss");
        String filename = "Catface_" + timeStampFormat.format(new Date());
        String fname = getPathBig();
        File file = new File(fname);
        if (!file.exists()) {
            // mkdirs creates DCIM too when it does not exist yet.
            file.mkdirs();
        }

        // createTempFile inserts generated digits between the timestamp prefix and .jpg, so two
        // saves in the same second still get different files.
        file = File.createTempFile(filename, ".jpg", file);
        String absolutePath = file.getAbsolutePath();

        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(outputBuffer.toByteArray());
        }
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        // The broadcast goes through the context held by AppContext, which must already be set up
        // when this runs.
        AppContext.get().getContext().sendBroadcast(mediaScanIntent);
        return absolutePath;
    }

    public static String getPathBig() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/" + "CatFace";
    }


}
