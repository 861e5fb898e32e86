/*
 * Static helpers for the editor's bitmaps. They rotate and flip with a Matrix, decode images from
 * the APK assets, draw a Drawable into a new bitmap, and build sticker lists from asset folders or
 * a string-array resource. No method keeps state. Decoding and listing failures are printed, not
 * thrown, and come back as null or as a shorter list.
 */
package com.obrinex.catface.utils.editor;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.obrinex.catface.Const;
import com.obrinex.catface.R;
import com.obrinex.catface.data.PreferenceHelper;
import com.obrinex.catface.data.model.MenuStickerItem;
import com.obrinex.catface.data.model.StickersItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class BitmapUtils {
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // With filtering on, an angle that is not a multiple of 90 yields a larger bitmap sized to
        // the rotated bounding box.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    public static Bitmap flipHorizontalBitmap(Bitmap src) {
        if (src == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        //horizontal flip
        matrix.postScale(-1f, 1f);
        try {

            return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix,
                    true);


        } catch (java.lang.OutOfMemoryError ex) {

            // On OutOfMemoryError it retries at half size; integer division drops odd pixels, e.g.
            // 1001x800 becomes 500x400 before the flip.
            Bitmap bitmap = Bitmap.createScaledBitmap(src, src.getWidth() / 2, src.getHeight() / 2, true);
            return Bitmap.createBitmap(bitmap, 0, 0, src.getWidth() / 2, src.getHeight() / 2, matrix, true);
        }
    }

    public static Bitmap flipVerticalBitmap(Bitmap src) {
        if (src == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        //vertical flip
        matrix.postScale(1f, -1f);
        try {
            return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix,
                    true);
        } catch (java.lang.OutOfMemoryError ex) {
            Bitmap bitmap = Bitmap.createScaledBitmap(src, src.getWidth() / 2, src.getHeight() / 2, true);
            return Bitmap.createBitmap(bitmap, 0, 0, src.getWidth() / 2, src.getHeight() / 2, matrix, true);
        }
    }

    public static Bitmap getBitmapFromAssetsFile(Context context, String assetsFile) {
        Bitmap image = null;
        AssetManager am = context.getAssets();
        try (InputStream is = am.open(assetsFile)) {
            // decodeStream returns null for data it cannot decode, and that null is returned as
            // is.
            image = BitmapFactory.decodeStream(is);
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return image;
    }

    public static Drawable getDrawableFromAssetsFile(Context context, String assetsFile) {
        Bitmap image;
        Drawable drawable = null;
        AssetManager am = context.getAssets();
        try (InputStream is = am.open(assetsFile)) {
            image = BitmapFactory.decodeStream(is);
            if (image != null)
                drawable = new BitmapDrawable(context.getResources(), image);
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * Stretches the drawable to fill the given size; setBounds changes the passed drawable's own
     * bounds, which stay set after the call.
     */
    public static Bitmap convertToBitmap(Drawable drawable, int widthPixels, int heightPixels) {
        Bitmap mutableBitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, widthPixels, heightPixels);
        drawable.draw(canvas);

        return mutableBitmap;
    }

    /**
     * Pairs consecutive names two per StickersItem, the second of a pair going to the third
     * constructor argument; with five names the items are (0,1), (2,3) and (4,"").
     */
    public static ArrayList<StickersItem> getListSticker(Context context, PreferenceHelper preferenceHelper, String... path) {
        ArrayList<StickersItem> listSticker = new ArrayList<>();
        try {
            for (String item : path) {
                // An empty path reads names from R.array.popular, taken as they are without a
                // folder prefix.
                if (item.equals("")) {
                    String[] stickers = context.getResources().getStringArray(R.array.popular);
                    for (int i = 0; i < stickers.length; i++) {
                        if (i % 2 == 0) {
                            if (i + 1 < stickers.length) {
                                listSticker.add(new StickersItem(true, stickers[i], stickers[i + 1]));
                            } else {
                                listSticker.add(new StickersItem(true, stickers[i], ""));
                            }
                        }
                    }
                } else {
                    // Asset names get the folder prefixed, giving paths relative to the assets
                    // root.
                    String[] stickers = context.getAssets().list(item);
                    for (int i = 0; i < stickers.length; i++) {
                        if (i % 2 == 0) {
                            if (i + 1 < stickers.length) {
                                listSticker.add(new StickersItem(true, item + "/" + stickers[i], item + "/" + stickers[i + 1]));
                            } else {
                                listSticker.add(new StickersItem(true, item + "/" + stickers[i], ""));
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            // Reached on an IOException, which ends the loop over all paths; the items added
            // before it are still returned.
            e.printStackTrace();
        }
        return listSticker;
    }

    public static ArrayList<MenuStickerItem> getListMenuSticker(Context context, String... path) {
        ArrayList<MenuStickerItem> listStickers = new ArrayList<MenuStickerItem>();
        try {
            for (String item : path) {
                String[] stickers = context.getAssets().list(item);
                for (int i = 0; i < stickers.length; i++) {
                    // Names are matched to Const.stickerPath by index, restarting at 0 for each
                    // folder, so a folder must not hold more files than that array has entries or
                    // an uncaught ArrayIndexOutOfBoundsException escapes.
                    listStickers.add(new MenuStickerItem(Const.stickerPath[i], item + "/" + stickers[i]));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return listStickers;
    }
}
