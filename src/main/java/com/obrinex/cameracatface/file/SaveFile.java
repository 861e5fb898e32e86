package com.obrinex.cameracatface.file;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a picture as a JPEG file.
 */
public class SaveFile {

    /**
     * Returns the path written.
     */
    public static String saveImage(Bitmap bitmap, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return path;
    }
}
