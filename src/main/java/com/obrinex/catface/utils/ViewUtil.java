/*
 * Helpers for view animation and for opening image sources. The two zoom methods chain, so that
 * the end of the zoom-out starts a zoom-in. showView and hideView slide a view to a y position
 * over 300 ms while fading it and a companion view in or out. openCameraIntent and
 * openSelectImageIntent start activities for a result, which the calling activity must handle in
 * its own result callback.
 */
package com.obrinex.catface.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.FileProvider;

import com.obrinex.catface.R;
import com.obrinex.catface.features.gallery.GalleryActivity;

import java.io.File;
import java.io.IOException;

public final class ViewUtil {
    public static void zoomInRemoveAds(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.zoom_in));
    }

    public static void zoomOutRemoveAds(View view) {
        Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.zoom_out);
        // setAttributes is not used here; setAnimation attaches the animation without the
        // immediate start that startAnimation forces.
        view.setAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
               // When the zoom-out ends the view zooms back in; the zoom-in has no listener, so
               // the pair runs once per call.
               zoomInRemoveAds(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public static void showView(int pointY, View movedView, View shownView) {
        movedView.animate().y(pointY).
                setDuration(300).
                setUpdateListener(animation -> {
                    // The shown view is made visible on every frame, and both alphas follow the
                    // animated fraction, so a fraction of 0.5 gives both an alpha of 0.5.
                    shownView.setVisibility(View.VISIBLE);
                    shownView.setAlpha(animation.getAnimatedFraction());
                    movedView.setAlpha(animation.getAnimatedFraction());
                    if (animation.getAnimatedFraction() == 1) {
                        // At the final frame the listener is removed from the view's animator, so
                        // later animate() calls on the same view don't keep rewriting these
                        // alphas.
                        movedView.animate().setUpdateListener(null);
                    }
                }).start();
    }

    public static void hideView(int pointY, View movedView, View hiddenView) {
        movedView.animate().y(pointY).
                setDuration(300).
                setUpdateListener(animation -> {
                    hiddenView.setAlpha(1 - animation.getAnimatedFraction());
                    movedView.setAlpha(1 - animation.getAnimatedFraction());
                if (animation.getAnimatedFraction() == 1) {
                        movedView.animate().setUpdateListener(null);
                        // The hidden view becomes INVISIBLE only when the fade reaches 1; until
                        // then it stays visible while fading.
                        hiddenView.setVisibility(View.INVISIBLE);
                    }
                }).start();
    }


    public static String openCameraIntent(Activity activity, int requestCode) {
        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles image capture; then nothing
        // starts and null is returned.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                // If the file can't be created, the IOException is dropped and photoFile stays
                // null, so the method returns null without starting the camera.
                photoFile = FileUtils.createImageFile(activity);
            } catch (IOException ex) {
            }
            if (photoFile != null) {
                // The authority is the package name plus .provider, and it must match a
                // FileProvider declared in the manifest, or getUriForFile throws.
                Uri photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photoFile);
                // EXTRA_OUTPUT is set from API 21, where the system grants the camera app write
                // access to it.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                }
                activity.startActivityForResult(takePictureIntent, requestCode);
                // The path is returned so that the caller can read the photo from it when the
                // result arrives.
                return photoFile.getAbsolutePath();
            }
        }
        return null;
    }

    public static void openSelectImageIntent(Activity activity, int requestCode) {
        // Opens the app's own GalleryActivity rather than a system picker; the chosen image comes
        // back through the caller's activity result for requestCode.
        activity.startActivityForResult(new Intent(activity,GalleryActivity.class),requestCode);
    }





}
