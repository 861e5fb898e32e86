/*
 * Shows sticker categories as tabs over a ViewPager of StickerFragment pages. Setup needs a fixed
 * order: initViews finds the views and creates a handler, setFragmentManager attaches a
 * StickerPagerAdapter, and only then does setListStickerModel fill the pager and build an icon for
 * each tab 500 ms later. Page scrolls and the first tab ask the matching fragment to load its
 * stickers. Tab selections and the end of tab building are reported through ObserverStickerEditor.
 * stopHandler cancels the delayed tab building if it has not run yet.
 */
package com.obrinex.catface.features.editupdate.views.sticker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.garlerel.adsappopen.LogUtils;
import com.bumptech.glide.Glide;
import com.obrinex.catface.R;
import com.obrinex.catface.features.editupdate.fragment.StickerFragment;
import com.obrinex.catface.features.editupdate.sticker.StickerModel;
import com.obrinex.catface.features.editupdate.views.BaseViewFrame;
import com.obrinex.catface.views.delayclick.DelayViewClick;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerEditor extends BaseViewFrame {
    private TabLayout tabLayout;
    private ProgressBar progressBar;
    private ViewPager viewPager;
    private StickerPagerAdapter stickerPagerAdapter;
    private ObserverStickerEditor observerStickerEditor;
    /**
     * Created in initView and used only for the delayed tab setup, so stopHandler can cancel that
     * setup.
     */
    private Handler handler;
    private List<StickerModel> listStickerModel;

    public StickerEditor(Context context) {
        super(context);
    }

    public void setObserverStickerEditor(ObserverStickerEditor observerStickerEditor) {
        this.observerStickerEditor = observerStickerEditor;
    }

    @Override
    protected int initLayout() {
        return R.layout.sticker_list_view;
    }

    @Override
    protected void initViews() {
        initView();
    }

    /**
     * Must follow initViews, because viewPager and tabLayout are assigned there;
     * setupWithViewPager creates one tab per adapter page.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        stickerPagerAdapter = StickerPagerAdapter.create(fragmentManager);
        viewPager.setAdapter(stickerPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }


    private void initView() {
        handler = new Handler();
        tabLayout = findViewById(R.id.tab_Layout);
        progressBar = findViewById(R.id.progress_bar);
        viewPager = findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // fragmentList holds fragments in the order the adapter created them, and the page
                // position is used directly as an index into it.
                List<StickerFragment> listFragment = stickerPagerAdapter.getFragmentList();
                Log.i("binbon", "onPageScrolled: posstion " + position);
                if(!listFragment.isEmpty()){
                    listFragment.get(position).onLoadSticker(position);
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Returns without doing anything if setFragmentManager has not run or the list is null or
     * empty. Otherwise the pager, tab icons and tab listener are all set up against this list.
     */
    public void setListStickerModel(List<StickerModel> list) {
        if (viewPager == null || stickerPagerAdapter == null) {
            LogUtils.logI("View Null");
            return;
        }
        if (list == null || list.isEmpty()) {
            LogUtils.logI("List Null");
            return;
        }
        // The whole pager and tab setup runs 500 ms later on the handler; stopHandler removes it
        // if it has not run yet.
        handler.postDelayed(() -> {
            progressBar.setVisibility(View.GONE);
            // An offscreen limit equal to the category count keeps every page attached instead of
            // letting the pager destroy distant ones.
            viewPager.setOffscreenPageLimit(list.size());
            stickerPagerAdapter.setStickerModelList(list);
            listStickerModel = list;
            // Icon edge length in pixels; the badge uses half of it.
            int sizeIc = context.getResources().getDimensionPixelOffset(R.dimen._30sdp);



            for (int i = 0; i < listStickerModel.size(); i++) {
                // The completion callback fires when the loop reaches the last index, before that
                // last tab's view is built; with 5 categories it fires at i = 4.
                if(i == listStickerModel.size()-1){
                    if(observerStickerEditor != null) observerStickerEditor.loadCompleteSticker();
                }
                StickerModel model = listStickerModel.get(i);
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    RelativeLayout relativeLayout = new RelativeLayout(context);
                    relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    FrameLayout frameLayout = new FrameLayout(context);
                    LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayout.width = sizeIc;
                    linearLayout.height = sizeIc;
                    frameLayout.setLayoutParams(linearLayout);
                    AppCompatImageView imageView = new AppCompatImageView(context);
                    // The tab icon is the category's preview image, loaded with Glide into a
                    // padded square with the sticker background.
                    Glide.with(this).load(model.pathPreview).into(imageView);
                    imageView.setBackgroundResource(R.drawable.shape_bg_sticker);
                    imageView.setPadding(10,10,10,10);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    frameLayout.addView(imageView);
                    relativeLayout.addView(frameLayout);
                    // Tabs 3 and 4 get a "new" badge
                    if(i == 3 || i == 4){
                        AppCompatImageView ivNew = new AppCompatImageView(context);
                        Glide.with(this).load(R.drawable.ic_resource_new).into(ivNew);
                        LinearLayout.LayoutParams linearLayoutNew = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        linearLayoutNew.width = sizeIc/2;
                        linearLayoutNew.height = sizeIc/2;
                        ivNew.setLayoutParams(linearLayoutNew);
                        relativeLayout.addView(ivNew);
                    }
                    tab.setCustomView(relativeLayout);
                    // The first page is loaded here directly rather than waiting for a page
                    // scroll.
                    if (i == 0) {

                        if (stickerPagerAdapter != null) {
                            if (stickerPagerAdapter.getFragmentList() != null && !stickerPagerAdapter.getFragmentList().isEmpty()) {
                                StickerFragment stickerFragment = stickerPagerAdapter.getFragmentList().get(0);
                                stickerFragment.onLoadSticker(0);
                            }
                        }
                    }
                }
            }

        }, 500);

        // Registered right away, not after the delay, so tab selections are reported even before
        // the icons are built.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The category sent to the observer is the model's stickerName, or "hot" when that
                // name is null or empty.
                if (list.isEmpty()) return;
                StickerModel stickerModel = list.get(tab.getPosition());
                if (observerStickerEditor != null) {
                    if (TextUtils.isEmpty(stickerModel.stickerName)) {
                        observerStickerEditor.eventCategory("hot");
                    } else {
                        observerStickerEditor.eventCategory(stickerModel.stickerName);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Drops every pending message and callback on this handler, including the delayed tab setup.
     */
    public void stopHandler() {
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    /**
     * eventCategory receives the selected tab's category name; loadCompleteSticker is called once
     * per setListStickerModel run, when tab building reaches the last category.
     */
    public interface ObserverStickerEditor {
        void eventCategory(String category);
        void loadCompleteSticker();
    }

    private List<Drawable> drawableList = new ArrayList<>();
    @OnClick(R.id.bt_hide)
    void onClickHide(View view){
        DelayViewClick.get().postDelayView(view);
        if (callBackEditor != null) callBackEditor.onHideView(this);
    }

}
