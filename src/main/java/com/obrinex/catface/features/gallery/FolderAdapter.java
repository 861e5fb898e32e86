/*
 * A `RecyclerView` adapter that lists photo folders, each with a thumbnail and a name. It keeps
 * one selected folder, tracked both in `selectPosition` and in each `Folder`'s selected flag. The
 * selected name is drawn red and the others black, and every tap is reported to `GalleryListener`.
 * `onItemClicked` reads `data` at `selectPosition`, so `firstSelectFolder` must run before the
 * first tap.
 */
package com.obrinex.catface.features.gallery;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrinex.catface.R;
import com.obrinex.catface.data.model.Folder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {

  private Context context;
  private List<Folder> data;
  /**
   * -1 means nothing is selected yet, and stays so until `firstSelectFolder` sets a real index.
   */
  private int selectPosition = -1;
  /**
   * Needed before any tap, because `onItemClicked` calls it without a null check.
   */
  private GalleryListener listener;

  public FolderAdapter(Context context, List<Folder> data) {
    this.context = context;
    this.data = data;
  }

  public void setListener(GalleryListener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public FolderHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    View view = LayoutInflater.from(context)
        .inflate(R.layout.item_photo_folder, viewGroup, false);
    return new FolderHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull FolderHolder folderHolder, int position) {
    folderHolder.onBind(position);
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  /**
   * Picks the first folder named "camera" in any case, otherwise index 0, the folder the screen
   * opens first. The list must not be empty.
   */
  public void firstSelectFolder() {
    // The match ignores letter case. For example, the names ["Download", "Camera"] give index 1.
    // Null folders and null names are skipped instead of compared.
    int indexCamera = -1;
    for (int i = 0; i < data.size(); i++) {
      if (data.get(i) != null && data.get(i).getFolderName() != null) {
        if (data.get(i).getFolderName().toLowerCase().equals("camera")) {
          indexCamera = i;
          break;
        }
      }
    }
    // With no match the first folder becomes selected, so an empty list fails at `data.get(0)`
    // below.
    if (indexCamera == -1) {
      selectPosition = 0;
    } else {
      selectPosition = indexCamera;
    }
    // Only this folder's flag is set here, and other flags are left as they were.
    data.get(selectPosition).setSelected(true);
    notifyItemChanged(selectPosition);
  }

  class FolderHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_folder_thumb)
    RoundedImageView imgFolderThumb;
    @BindView(R.id.txt_folder_name)
    TextView txtFolderName;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.top_line)
    View topLine;

    /**
     * Recorded at bind time, so taps act on the index this row last showed.
     */
    private int position;

    FolderHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    void onBind(int i) {
      this.position = i;
      // Divider lines depend on where the row sits. With three folders, row 0 hides its top line,
      // row 1 shows only the top line, and row 2 shows both lines.
      if (i == 0) {
        topLine.setVisibility(View.INVISIBLE);
      } else {
        topLine.setVisibility(View.VISIBLE);
      }
      if (i == data.size() - 1) {
        bottomLine.setVisibility(View.VISIBLE);
      } else {
        bottomLine.setVisibility(View.INVISIBLE);
      }
      // The color follows the `Folder` flag rather than `selectPosition`, so both must change
      // together, as `onItemClicked` does.
      if (data.get(i).isSelected()) {
        txtFolderName.setTextColor(ContextCompat.getColor(context, R.color.red));
      } else {
        txtFolderName.setTextColor(ContextCompat.getColor(context, R.color.black));
      }
      Folder folder = data.get(i);
      txtFolderName.setText(folder.getFolderName());

      // A light-gray color is shown until the thumbnail at the folder's path loads.
      Glide.with(context)
          .load(folder.getThumbPath())
          .apply(new RequestOptions().placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.light_gray))))
          .into(imgFolderThumb);
    }

    @OnClick(R.id.item_layout)
    void onItemClicked() {
      // Moving the selection clears the old folder's flag and repaints its row, then sets the new
      // flag and repaints that row. For example, a move from 2 to 5 refreshes rows 2 and 5.
      if (position != selectPosition) {
        data.get(selectPosition).setSelected(false);
        notifyItemChanged(selectPosition);
        selectPosition = position;
        data.get(selectPosition).setSelected(true);
        notifyItemChanged(selectPosition);
      }

      // Also called when the tapped folder is already selected, so the listener fires on every
      // tap.
      listener.onFolderSelected(data.get(position));
    }
  }
}
