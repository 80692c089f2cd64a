/*
 * Shows extracted thumbnail frames in a RecyclerView. addItem appends a FrameInfo and notifies
 * only that new position. Binding decodes the frame's file into a bitmap and hands it to Glide
 * with disk caching turned off.
 */
package com.zenlero.enabotandroidvideoeditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.model.FrameInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenlero.enabotandroidvideoeditor.R;

import java.util.ArrayList;

import app.editor.ui.FrameViewHolder;

public class EditClipFrameAdapter extends RecyclerView.Adapter {

   public final Context context;
   public final ArrayList items = new ArrayList();
   /**
    * Set by the clip editor to its thumbnail count; addItem does not check it.
    */
   public int maxItems;

   public EditClipFrameAdapter(Context context) {
      this.context = context;
   }

   @Override
   public final long getItemId(int position) {
      // Item ids are simply the item positions.
      return (long) position;
   }

   public final void addItem(FrameInfo info) {
      this.items.add(info);
      // The new item always lands at index size − 1, so only that single insertion is reported.
      this.notifyItemInserted(this.items.size() - 1);
   }


   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new FrameViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_clip_frame, parent, false));
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      FrameViewHolder viewHolder = (FrameViewHolder) holder;
      FrameInfo frame = (FrameInfo) this.items.get(position);
      String path = frame.getPath();

      // The file is decoded on the thread doing the binding. If the result is null, for example
      // because the file cannot be read, the image view is left as it was.
      Bitmap bitmap = BitmapFactory.decodeFile(path);

      if(bitmap != null && !bitmap.isRecycled()) {

         // Load the decoded bitmap as the request's model; it is not cached on disk.
         Glide.with(this.context).asBitmap().load(bitmap)
               .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(viewHolder.imageView);
      }
   }

   @Override
   public final int getItemCount() {
      // Returns 0 when there is no list.
      return this.items != null?this.items.size():0;
   }
}
