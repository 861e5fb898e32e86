/*
 * Collects device images either by querying MediaStore or by walking directories, and turns them
 * into model objects. Most loaders append to a list the caller passes in rather than starting a
 * fresh one, so clearing that list between loads is up to the caller. Image sizes are read with
 * BitmapFactory in bounds-only mode, which fills outWidth and outHeight without allocating pixels.
 * convertToGalleryTable then uses those sizes to pack images into four-slot rows. The other
 * helpers write bitmaps, create a capture file, delete files, resolve a content Uri to a path and
 * check whether a package is installed.
 */
package com.obrinex.catface.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.obrinex.catface.data.model.Folder;
import com.obrinex.catface.data.model.GalleryItem;
import com.obrinex.catface.data.model.GalleryTableItem;
import com.obrinex.catface.data.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileUtils {

    /**
     * Builds one Folder per distinct bucket display name from the first row seen for that bucket,
     * then sorts the list by name, ignoring case; entries already in the list are sorted along
     * with the new ones.
     */
    public static List<Folder> getImageFolderList(Context context, List<Folder> list) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA};

        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            List<String> folderNameList = new ArrayList<>();

            while (cursor.moveToNext()) {

                String nameFolder = cursor.getString(0);
                if (!TextUtils.isEmpty(nameFolder)) {
                    if (!folderNameList.contains(nameFolder)) {
                        // The bucket is marked as seen before its path and decode checks. If the
                        // first row of a bucket has an empty path or cannot be decoded, later rows
                        // of that bucket are not tried and the bucket gets no Folder.
                        folderNameList.add(nameFolder);
                        String pathImage = cursor.getString(1);
                        if (!TextUtils.isEmpty(pathImage)) {
                            if (isImage(new File(pathImage))) {
                                File file = new File(pathImage);
                                Folder folder = new Folder(nameFolder, file.getParent(), pathImage);
                                list.add(folder);

                            }
                        }

                    }
                }
            }
            cursor.close();
        }

        try {
            // Pairs where either side is null or has an empty name compare as equal. If that makes
            // the ordering inconsistent and the sort throws, the catch returns the list in
            // whatever order it was left.
            Collections.sort(list, (folder1, folder2) -> {
                if (folder1 != null && !TextUtils.isEmpty(folder1.getFolderName())
                        && folder2 != null && !TextUtils.isEmpty(folder2.getFolderName())) {
                    return folder1.getFolderName().compareToIgnoreCase(folder2.getFolderName());
                } else {
                    return 0;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Appends the image files found directly inside the directory, newest first; a path that is
     * not a directory, or an empty directory, leaves the list unchanged.
     */
    public static List<Image> getPhotoListFromFolder(String path, List<Image> listImagePath) {
        File targetFolder = new File(path);
        if (targetFolder.isDirectory()) {
            File[] list = targetFolder.listFiles();
            if (list != null && list.length != 0) {

                try {
                    // Comparing object2 before object1 gives descending times: files modified at
                    // 300, 100 and 200 come out as 300, 200, 100.
                    Arrays.sort(list, (object1, object2) -> Long.compare(object2.lastModified(), object1.lastModified()));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }


                for (File file : list) {
                    if (file != null && !TextUtils.isEmpty(file.getName())) {
                        String nameFile = file.getName().toLowerCase();
                        // The test uses contains, not endsWith, so "shot.jpg.bak" also passes; the
                        // Image stores the lowercased name.
                        if (nameFile.contains(".jpg") || nameFile.contains(".jpeg") || nameFile.contains(".png")) {
                            listImagePath.add(new Image(nameFile, file.getAbsolutePath()));
                        }
                    }
                }
            }
        }

        return listImagePath;
    }

    /**
     * A file that exists counts as an image when a bounds-only decode reports both dimensions as
     * something other than -1, the value BitmapFactory sets when it cannot decode.
     */
    private static boolean isImage(File file) {
        boolean result = false;
        if (file != null && file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);

            if (options.outWidth != -1 && options.outHeight != -1) {
                result = true;
            }
        }

        return result;
    }

    /**
     * NameNotFoundException means the package is not installed and gives false.
     */
    public static boolean appInstalledOrNot(Activity activity, String packageName) {
        PackageManager pm = activity.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return false;
    }


    /**
     * File.createTempFile adds random characters between the prefix and ".jpeg", so repeated calls
     * make distinct files. If getExternalFilesDir returns null, the file goes in the default temp
     * directory.
     */
    public static File createImageFile(Context activity) throws IOException {
        String imageFileName = "CatFace_image_default";

        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpeg",   /* suffix */
                activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
        );
    }

    /**
     * Returns true once the stream has been opened and closed without an IOException. PNG is
     * lossless, so the quality value of 100 is ignored.
     */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            return false;
        }

        return true;
    }

    public static String getPathFromUri(Activity activity, Uri contentUri) {

        String[] proj = { MediaStore.Images.Media.DATA };
        // Stays "" when the resolver returns no cursor, no row or no data column.
        String result = "";

        Cursor cursor = activity.getContentResolver().query(contentUri, proj, null, null, null);

        if(cursor !=null) {
            boolean hasRow = cursor.moveToFirst();
            // getColumnIndex returns -1 when the provider does not supply the DATA column, so both
            // checks guard the read.
            int column_index = cursor.getColumnIndex(proj[0]);
            if (hasRow && column_index != -1) {
                result = cursor.getString(column_index);
            }
            cursor.close();
        }

        return result;
    }

    /**
     * Writes to DCIM/CatFace under external storage, creating the folder if needed, with a name
     * such as Image_<millis>.jpg. Returns the absolute path, or "" when opening or writing throws
     * IOException, for example because the folder could not be made.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/" + "CatFace");
        if (!root.exists()) {
            root.mkdirs();
        }
        String name = "Image_" + System.currentTimeMillis() + ".jpg";
        File file = new File(root.getAbsolutePath() + "/" + name);

        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            // The scan request goes out only after the stream is closed, so the media scanner
            // indexes the finished file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

            return file.getAbsolutePath();

        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Returns false both when the file is missing and when the delete fails.
     */
    public static boolean deleteFile(String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            return file.delete();
        }

        return false;
    }

    /**
     * Reads every MediaStore image in ascending DATE_ADDED order and adds a GalleryItem with its
     * path, lastModified time and size. A file that cannot be decoded gets -1 for both dimensions.
     */
    public static void getImages(Context activity, List<GalleryItem> listImages) {
        Uri uri;
        Cursor cursor;
        int column_index_data;
        String absolutePathOfImage;

        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        cursor = activity.getContentResolver().query(uri, projection, null, null, MediaStore.Images.Media.DATE_ADDED);

        if (cursor != null) {
            // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no DATA
            // column, instead of returning -1.
            column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);

            while (cursor.moveToNext()) {
                absolutePathOfImage = cursor.getString(column_index_data);
                BitmapFactory.decodeFile(absolutePathOfImage, options);
                File file = new File(absolutePathOfImage);
                listImages.add(new GalleryItem(absolutePathOfImage, file.lastModified(), options.outWidth, options.outHeight));
            }

            cursor.close();
        }

    }

    /**
     * Depth-first walk that appends each file whose name ends in ".jpg", case-sensitive, so ".JPG"
     * files are skipped. Items appear in listFiles order, which Java leaves unspecified.
     */
    public static void getListImages(File folder, List<GalleryItem> listFilePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        File[] listFile;
        listFile = folder.listFiles();

        if (listFile != null) {
            for (File file : listFile) {
                if (file.isDirectory()) {
                    getListImages(file, listFilePath);

                } else {
                    if (file.isFile() && file.getName().endsWith(".jpg")) {
                        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                        listFilePath.add(new GalleryItem(file.getAbsolutePath(), file.lastModified(), options.outWidth, options.outHeight));
                    }
                }
            }
        }
    }

    /**
     * Walks the top-level entries from last to first and hands subdirectories to getListImages. It
     * then sorts the whole list newest first by getCreateTime, including items that were there
     * before the call.
     */
    public static void getSaveListImages(File folder, List<GalleryItem> listFilePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        File[] listFile;
        listFile = folder.listFiles();

        if (listFile != null) {
            for (int i = listFile.length - 1; i >= 0; i--) {
                File file = listFile[i];
                if (file.isDirectory()) {
                    getListImages(file, listFilePath);

                } else {
                    if (file.isFile() && file.getName().endsWith(".jpg")) {
                        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                        listFilePath.add(new GalleryItem(file.getAbsolutePath(), file.lastModified(), options.outWidth, options.outHeight));
                    }
                }
            }
        }

        // The sort is stable, so the reverse walk above only affects the order of items with equal
        // times.
        Collections.sort(listFilePath, (object1, object2) -> Long.compare(object2.getCreateTime(), object1.getCreateTime()));
    }

    /**
     * Lays images out in rows of four slots: portrait images fill path2 and path3 two at a time,
     * and all others fill path1 and path4. Each image lands in exactly one slot, and the row count
     * is the largest of ceil(n/4), ceil(portrait/2) and ceil(other/2). With 5 images (portraits P0
     * to P2, landscapes L0 and L1), row 0 gets L0, P0, P1, L1 and row 1 gets only P2.
     */
    public static List<GalleryTableItem> convertToGalleryTable(List<GalleryItem> listImages) {
        List<GalleryItem> horGalleryImages, verGalleryImages;
        horGalleryImages = new ArrayList<>();
        verGalleryImages = new ArrayList<>();
        for (GalleryItem image : listImages) {
            // Only width strictly less than height counts as portrait, so square images and failed
            // decodes (-1 by -1) go to the landscape side.
            if (image.getWidth() < image.getHeight()) {
                verGalleryImages.add(image);
            } else {
                horGalleryImages.add(image);
            }
        }

        List<GalleryTableItem> galleryTableItems = new ArrayList<>();
        // Pre-creates ceil(n/4) rows: n = 5 gives rows for i = 0 and i = 4, so 2 rows.
        for (int i = 0; i < listImages.size(); i++) {
            if (i % 4 == 0) {
                galleryTableItems.add(new GalleryTableItem());
            }
        }

        // Pair k of portraits goes to row k. Because k grows by one each step, an index past the
        // end equals the size, and appending keeps row positions aligned.
        for (int i = 0; i < verGalleryImages.size(); i++) {

            if (i % 2 == 0) {
                int index = i / 2;
                if (index < galleryTableItems.size()) {
                    galleryTableItems.get(index).setPath2(verGalleryImages.get(i).getPath());

                    if (i + 1 < verGalleryImages.size())
                        galleryTableItems.get(index).setPath3(verGalleryImages.get(i + 1).getPath());

                } else {
                    GalleryTableItem tableItem =  new GalleryTableItem();
                    tableItem.setPath2(verGalleryImages.get(i).getPath());

                    if (i + 1 < verGalleryImages.size())
                        tableItem.setPath3(verGalleryImages.get(i + 1).getPath());

                    galleryTableItems.add(tableItem);
                }
            }
        }

        // Landscapes fill the same rows from row 0 up. With 4 landscapes and no portraits there is
        // 1 pre-made row, so L2 and L4 go to a new row, and every row has empty portrait slots.
        for (int j = 0; j < horGalleryImages.size(); j++) {

            if (j % 2 == 0) {
                int index = j / 2;
                if (index < galleryTableItems.size()) {
                    galleryTableItems.get(index).setPath1(horGalleryImages.get(j).getPath());

                    if (j + 1 < horGalleryImages.size())
                        galleryTableItems.get(index).setPath4(horGalleryImages.get(j + 1).getPath());

                } else {
                    GalleryTableItem tableItem =  new GalleryTableItem();
                    tableItem.setPath1(horGalleryImages.get(j).getPath());
                    if (j + 1 < horGalleryImages.size())
                        tableItem.setPath4(horGalleryImages.get(j + 1).getPath());

                    galleryTableItems.add(tableItem);
                }
            }
        }

        return galleryTableItems;
    }
}
