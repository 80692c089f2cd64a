package com.zenlero.enabotandroidvideoeditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import thumbnail.FrameInfo;

import com.bumptech.glide.m_2;
import com.zenlero.enabotandroidvideoeditor.R;

import options.ConnectionHolder;

import java.util.ArrayList;

import cache.CacheStrategies;
import cache.CacheStrategy;

import holder.FrameViewHolder;

/**
 * Lists extracted frame thumbnails, each loaded from the image file the frame's path points to.
 */
public class EditClipFrameAdapter extends RecyclerView.Adapter {

   public final Context context;
   public final ArrayList items = new ArrayList();
   public int maxItems;

   public EditClipFrameAdapter(Context context) {
      this.context = context;
   }

   @Override
   public final long getItemId(int position) {
      // The position doubles as the item id.
      return (long) position;
   }

   public final void addItem(FrameInfo info) {
      this.items.add(info);
      this.notifyItemInserted(this.items.size());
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

      // Gives null if the file is gone or cannot be decoded. The load is then skipped, and a
      // recycled holder keeps its previous image.
      Bitmap bitmap = BitmapFactory.decodeFile(path);

      if(bitmap != null && !bitmap.isRecycled()) {

         m_2 requestManager1 = com.bumptech.glide.b_2.f(this.context).k();
         // Load the decoded bitmap as the request's model
         requestManager1.F = bitmap;
         requestManager1.I = true;
         CacheStrategy strategy = CacheStrategies.thumbnailStrategy;
         requestManager1.x((ConnectionHolder) new ConnectionHolder().withCacheStrategy(strategy)).A(viewHolder.imageView);
      }
   }

   @Override
   public final int getItemCount() {
      // Reports 0 items rather than failing if the list is null.
      return this.items != null?this.items.size():0;
   }
}
