/*
 * Supplies one StickerFragment page per sticker category to a ViewPager. Pages do not exist until
 * setStickerModelList provides a list. Every fragment created by getItem is kept in fragmentList
 * so the editor can ask it to load its stickers. setPrimaryItem records which fragment is
 * currently shown.
 */
package com.obrinex.catface.features.editupdate.views.sticker;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obrinex.catface.features.editupdate.fragment.StickerFragment;
import com.obrinex.catface.features.editupdate.sticker.StickerModel;

import java.util.ArrayList;
import java.util.List;

public class StickerPagerAdapter extends FragmentPagerAdapter {
    private List<StickerModel> stickerModelList;
    /**
     * Grows by one each time getItem runs; entries are in creation order and are never removed
     * here.
     */
    private final List<StickerFragment> fragmentList = new ArrayList<>();

    public StickerPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    private Fragment mCurrentFragment;

    public Fragment getCurrentFragment(){
        return mCurrentFragment;
    }

    public static StickerPagerAdapter create(FragmentManager fragmentManager) {
        return new StickerPagerAdapter(fragmentManager);
    }

    public void setStickerModelList(List<StickerModel> stickerModels) {
        this.stickerModelList = stickerModels;
        // Notifying makes the pager query getCount again, which goes from 0 to the list size.
        notifyDataSetChanged();
    }

    public List<StickerFragment> getFragmentList(){
        return fragmentList;
    }
    @Override
    public int getCount() {
        if (stickerModelList == null || stickerModelList.isEmpty()) return 0;
        return stickerModelList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each page gets the whole model list plus its own index.
        StickerFragment stickerFragment = new StickerFragment();
        stickerFragment.setStickerModels(stickerModelList);
        stickerFragment.setPosition(position);
        fragmentList.add(stickerFragment);
        return stickerFragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (getCurrentFragment() != object) {
            mCurrentFragment = ((Fragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }
}
