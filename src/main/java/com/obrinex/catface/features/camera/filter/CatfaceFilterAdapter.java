/*
 * Horizontal RecyclerView adapter that shows filter previews, each a bitmap with a name, and
 * highlights one selected position. The constructor installs the adapter and a CenterLayoutManager
 * on the given RecyclerView. setBitmapList swaps in the data, replays the layout animation and
 * scrolls to the selection. A tap on any other item reports its position to the callback and then
 * moves the highlight; TypeFilter only changes how the highlight looks.
 */
package com.obrinex.catface.features.camera.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrinex.cameracatface.LoadFilterBitmap;
import com.obrinex.catface.R;
import com.obrinex.catface.features.camera.filter.holder.CameraCatfaceFilterHolder;
import com.obrinex.catface.features.camera.filter.holder.CenterLayoutManager;
import com.obrinex.catface.views.delayclick.DelayViewClick;

import java.util.List;

public class   CatfaceFilterAdapter extends RecyclerView.Adapter<CameraCatfaceFilterHolder> {

    /**
     * EDITOR selection uses the editor outline and a red text colour; CAMERA uses the camera
     * outline and leaves the text colour untouched.
     */
    public enum TypeFilter{CAMERA, EDITOR}

    public interface CallBackFilterItem{
        void onCallBackFilterItemPositionCurent(int position);
    }

    private TypeFilter typeFilter = TypeFilter.CAMERA;

    /**
     * Selected index, starting at 0; it is never checked against the list size.
     */
    private int positionCurentItem = 0;
    private CallBackFilterItem callBackFilterItem;
    private List<LoadFilterBitmap.FilterBitmap> bitmapList;
    private LayoutInflater layoutInflater;
    private Context context;
    private int layout;
    private RecyclerView recyclerView;

    /**
     * Only the first vararg is used; for example, (ctx, rv) falls back to the default item layout
     * and (ctx, rv, a, b) uses a.
     */
    public CatfaceFilterAdapter(Context context, RecyclerView recyclerView, int... resIdlayout){
        if(resIdlayout == null||resIdlayout.length == 0){
            layout = R.layout.item_fillter_camera_catface;
        }else{
            layout = resIdlayout[0];
        }
        this.context = context;
        this.recyclerView = recyclerView;
        layoutInflater = LayoutInflater.from(context);

        recyclerView.setLayoutManager(new CenterLayoutManager(CatfaceFilterAdapter.this.context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(CatfaceFilterAdapter.this);
    }

    public void setCallBackFilterItem(CallBackFilterItem callBackFilterItem) {
        this.callBackFilterItem = callBackFilterItem;
    }

    /**
     * The list must not be null because isEmpty is called on it; the adapter keeps the caller's
     * list object itself.
     */
    public void setBitmapList(List<LoadFilterBitmap.FilterBitmap> bitmapList) {
        this.bitmapList = bitmapList;
        notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
        if(!bitmapList.isEmpty()){
            // Posting the scroll defers it until the pending layout has run, so the item position
            // exists when scrolling starts.
            recyclerView.post(() -> recyclerView.smoothScrollToPosition(positionCurentItem));
        }
    }

    public void setTypeFilter(TypeFilter typeFilter) {
        this.typeFilter = typeFilter;
    }

    @Override
    public CameraCatfaceFilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(layout, parent, false);
        return new CameraCatfaceFilterHolder(view);
    }

    @Override
    public void onBindViewHolder(CameraCatfaceFilterHolder holder, int position) {
        LoadFilterBitmap.FilterBitmap itemFilterBitmap = bitmapList.get(position);
        Glide.with(context).load(itemFilterBitmap.bitmap).into(holder.gpuImageView);
        holder.tvNameFilter.setText(itemFilterBitmap.nameFilter);
        // The lambda captures the position at bind time; tapping the item that is already selected
        // returns early.
        holder.llLayoutItem.setOnClickListener(itemView -> {
            if(positionCurentItem == position){
                return;
            }
            DelayViewClick.get().postDelayView(itemView);
            // The selection only moves when a callback is set, so with no callback a tap does
            // nothing beyond the delay call.
            if(callBackFilterItem != null){
                callBackFilterItem.onCallBackFilterItemPositionCurent(position);
                setPositionCurent(position);
            }
        });
        // In CAMERA mode the text colour is left as it was from the holder's previous bind, for
        // example black if it was last bound as an unselected item.
        if(positionCurentItem == position){
            if(typeFilter == TypeFilter.EDITOR){
                holder.llLayoutItem.setBackgroundResource(R.drawable.filter_editor_strock);
                holder.tvNameFilter.setTextColor(Color.parseColor("#FF8484"));
            }else{
                holder.llLayoutItem.setBackgroundResource(R.drawable.filter_camera_strock);
            }

        }else{
            holder.llLayoutItem.setBackground(new ColorDrawable(Color.TRANSPARENT));
            holder.tvNameFilter.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 both before any list is set and for an empty list.
        return  bitmapList == null || bitmapList.isEmpty() ? 0 : bitmapList.size();
    }

    /**
     * Rebinds every row so the old highlight is cleared and the new one drawn; unlike
     * setBitmapList, it does not scroll.
     */
    public void setPositionCurent(int position){
        positionCurentItem = position;
        notifyDataSetChanged();
    }
}
