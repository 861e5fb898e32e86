/*
 * Shows the fonts from FontList as a horizontal row of sample text and hands the chosen Typeface
 * back inside a TextModel. The constructor attaches the adapter to the given RecyclerView, so
 * creating it is enough to wire the list. Rows appear only after update supplies the TextModel and
 * loads the fonts. A tap writes the font into that same TextModel and passes it to the callback,
 * which setCallBackItemFont accepts as a TextEditor.
 */
package com.obrinex.catface.features.editupdate.fontlist;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrinex.catface.R;
import com.obrinex.catface.features.editupdate.views.text.TextEditor;
import com.obrinex.catface.features.editupdate.views.text.TextModel;

import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<FontHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<Typeface> list;
    private RecyclerView recyclerView;
    private CallBackItemFont callBackItemFont;
    /**
     * Shared with the callback: a tap changes this object itself, so the editor sees the new font
     * on the instance it passed to update.
     */
    private TextModel textModel;

    public FontAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        layoutInflater = LayoutInflater.from(context);
        // Horizontal and not reversed; setHasFixedSize tells RecyclerView that adapter changes
        // never resize the list view itself.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(this);
    }

    public static FontAdapter create(Context context, RecyclerView recyclerView) {
        return new FontAdapter(context, recyclerView);
    }

    public void update(TextModel textModel) {
        this.textModel = textModel;
        // The font list is rebuilt from resources on every update call, so each call reloads all
        // seven typefaces.
        list = FontList.listFont(context);
        notifyDataSetChanged();
        // Replays the RecyclerView's layout animation, if it has one, on the next layout pass.
        recyclerView.scheduleLayoutAnimation();
    }

    @NonNull
    @Override
    public FontHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontHolder(layoutInflater.inflate(R.layout.item_font,
                parent, false));
    }

    @Override
    public int getItemCount() {
        // Before the first update the list is null, so the row shows no items instead of failing.
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FontHolder holder, int position) {
        final Typeface item = list.get(position);
        holder.tvFont.setTypeface(item);
        // The listener is set again on each bind, so a recycled row reports the font of its
        // current position; with no callback set, a tap changes nothing.
        holder.itemView.setOnClickListener(v -> {
            if (callBackItemFont != null) {
                textModel.font = item;
                callBackItemFont.onClickItemFont(textModel);
            }
        });
    }

    /**
     * The parameter is typed as TextEditor, so TextEditor must be a CallBackItemFont for this
     * assignment to compile, and only a TextEditor can register.
     */
    public FontAdapter setCallBackItemFont(TextEditor callBackItemFont) {
        this.callBackItemFont = callBackItemFont;
        return this;
    }

    public interface CallBackItemFont {
        void onClickItemFont(TextModel textModel);
    }
}
