/*
 * Shows a horizontal row of color swatches for one TextModel and records the chosen swatch on that
 * model. The constructor attaches the adapter to its RecyclerView. update rebuilds the swatch
 * list, marking the model's current color as selected, then scrolls to it. A click moves the
 * selected flag, stores the swatch on the shared TextModel and reports it through the callback.
 * update must run before binding, because binding and clicks read textModel.
 */
package com.obrinex.catface.features.editupdate.colorlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrinex.catface.R;
import com.obrinex.catface.features.editupdate.views.text.TextModel;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorHolder> {


    public interface CallBackItemColor {
        void onClickItemColor(TextModel textModel);
    }

    private CallBackItemColor callBackItemColor;

    /**
     * Returns this so it can be chained after create. Until a callback is set, taps on swatches
     * change nothing.
     */
    public ColorAdapter setCallBackItemColor(CallBackItemColor callBackItemColor) {
        this.callBackItemColor = callBackItemColor;
        return this;
    }

    private List<ColorModel> colorModels;
    private LayoutInflater layoutInflater;
    private TextModel textModel = null;
    private RecyclerView recyclerView;
    private int radius;

    public static ColorAdapter create(Context context, RecyclerView recyclerView) {
        return new ColorAdapter(context, recyclerView);
    }

    public ColorAdapter(Context context, RecyclerView recyclerView) {
        layoutInflater = LayoutInflater.from(context);
        this.recyclerView = recyclerView;
        // Pixel corner radius read once and reused for every swatch background.
        this.radius = context.getResources().getDimensionPixelOffset(R.dimen._100sdp);
        // The adapter sets up its own RecyclerView, so callers only construct it.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this);
    }

    public void update(Context context, TextModel textModel) {
        this.textModel = textModel;
        // -1 matches no index, so nothing is selected when the model has no color yet. With a
        // stored position of 3, the fresh item 3 is the selected one.
        colorModels = ListColor.create().list(context, this.textModel.colorModel == null ? -1 : this.textModel.colorModel.position);
        notifyDataSetChanged();
        // Scrolls only when a color was chosen; otherwise the row keeps its current scroll.
        if (this.textModel.colorModel != null) {
            recyclerView.scrollToPosition(this.textModel.colorModel.position);
        }
        recyclerView.scheduleLayoutAnimation();
    }

    @NonNull
    @Override
    public ColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorHolder(layoutInflater.inflate(R.layout.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ColorHolder holder, int position) {
        ColorModel colorModel = colorModels.get(position);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(colorModel.colorComplete);
        shape.setCornerRadius(radius);
        holder.viewBg.setBackground(shape);
        // The selected item points textModel.colorModel at this list's own instance. update
        // creates new objects, so without this the identity check in the click handler would
        // compare against a stale object.
        if (colorModel.state) {
            textModel.colorModel = colorModel;
            holder.viewStroke.setBackgroundResource(R.drawable.shape_stroke_seekbar);
        } else {
            holder.viewStroke.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        holder.itemView.setOnClickListener(v -> {
            // Tapping the already selected swatch does nothing and fires no callback.
            if (textModel.colorModel == colorModel) return;
            if (callBackItemColor != null) {
                if (textModel.colorModel != null) {
                    // Clears the old flag first, so only one item stays marked after the refresh.
                    textModel.colorModel.setState(false);
                }
                colorModel.setState(true);
                textModel.colorModel = colorModel;
                // A full refresh rebinds both the old and the new swatch, which updates both
                // stroke overlays.
                notifyDataSetChanged();
                callBackItemColor.onClickItemColor(textModel);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reports zero before the first update, while colorModels is still null.
        if (colorModels == null || colorModels.isEmpty()) {
            return 0;
        }
        return colorModels.size();
    }
}
