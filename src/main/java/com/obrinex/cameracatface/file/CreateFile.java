package com.obrinex.cameracatface.file;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Names the file of a new camera picture, in the app's own Pictures folder.
 */
public class CreateFile {

    public static String getFilename(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return new File(dir, "Camera_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
