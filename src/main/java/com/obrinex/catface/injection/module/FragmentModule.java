/*
 * Dagger module that gives a fragment's graph the ActivityContext Context, taken from the
 * fragment's host activity when the binding is provided; getActivity returns null while the
 * fragment is not attached.
 */
package com.obrinex.catface.injection.module;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.obrinex.catface.injection.ActivityContext;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @ActivityContext
    Context providesContext() {
        return fragment.getActivity();
    }
}
