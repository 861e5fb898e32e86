/*
 * One page of the sticker picker: it shows the stickers of a single category in a RecyclerView and
 * posts a PostStickerEvent on the default EventBus when one is tapped. The owner sets the category
 * list and the page's position, onCreateView creates the adapter, and onLoadSticker fills it once;
 * later calls do nothing while the adapter already holds stickers. The page therefore stays empty
 * until onLoadSticker is called after its view exists.
 */
package com.obrinex.catface.features.editupdate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrinex.catface.R;
import com.obrinex.catface.features.editupdate.evenbus.PostStickerEvent;
import com.obrinex.catface.features.editupdate.sticker.StickerModel;
import com.obrinex.catface.features.editupdate.views.sticker.StickerRecyclerviewAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StickerFragment extends Fragment implements StickerRecyclerviewAdapter.CallBackItem {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private StickerRecyclerviewAdapter stickerRecyclerviewAdapter;
    /**
     * Index into stickerModels that chooses this page's category; it must lie inside the list when
     * onLoadSticker runs, or get throws IndexOutOfBoundsException.
     */
    private int position;
    @Nullable
    private List<StickerModel> stickerModels;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<StickerModel> getStickerModels() {
        return stickerModels;
    }

    public void setStickerModels(List<StickerModel> stickerModels) {
        this.stickerModels = stickerModels;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.item_sticker_page, container, false);
        // Binding must come before init, which hands recyclerView to the adapter.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        stickerRecyclerviewAdapter = StickerRecyclerviewAdapter.create();
        stickerRecyclerviewAdapter.setUpRecyclerview(getContext(), recyclerView);
        stickerRecyclerviewAdapter.setCallBackItem(this);
    }

    private void updateView() {
        // With no adapter or no categories, the page is left as it is.
        if (stickerRecyclerviewAdapter != null && stickerModels != null && !stickerModels.isEmpty()) {
            final StickerModel stickerModel = stickerModels.get(position);
            // When the models come from GetStickerFromAsset, stickerName is the asset folder, and
            // it is empty for the menu category, whose entries already carry their folder.
            stickerRecyclerviewAdapter.setStickerModelList(stickerModel.stickerList, stickerModel.stickerName, recyclerView);
        }
    }

    /**
     * Loads only after onCreateView and while isStickerListEmpty() is true. The argument only picks
     * the background flag; the category still comes from the position field.
     */
    public void onLoadSticker(int position) {
        if (stickerRecyclerviewAdapter != null && stickerRecyclerviewAdapter.isStickerListEmpty()) {
            updateView();
            // The flag is written even when updateView found nothing to load; for example,
            // onLoadSticker(8) with no models still turns the background mode on.
            if (position == 8) {
                stickerRecyclerviewAdapter.setChangeBackground(true);
            } else {
                stickerRecyclerviewAdapter.setChangeBackground(false);
            }
        }
    }

    @Override
    public void onClickItemSticker(String path) {
        // The path from the adapter is forwarded unchanged to every PostStickerEvent subscriber.
        EventBus.getDefault().post(PostStickerEvent.create().setPath(path));
    }
}
