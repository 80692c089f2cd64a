/*
 * Inflates media_files_item against the given parent without attaching it. It then finds nine
 * child views by id in a fixed order and stores each in a final field. Each field's id is its name
 * in snake case with an item_ prefix, for example mediaSize from R.id.item_media_size. The first
 * id that is not found stops the chain and throws a NullPointerException naming that id. getRoot
 * returns the root cast to ConstraintLayout.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

public final class MediaFilesItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView fileDuration;

    @NonNull
    public final AppCompatImageView iconAi;

    @NonNull
    public final AppCompatImageView iconLike;

    /**
     * Found by R.id.item_image_view; in inflate its local is named itemImageView.
     */
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatImageView mediaDownload;

    @NonNull
    public final TextView mediaName;

    /**
     * Found by R.id.item_media_select, the seventh id checked.
     */
    @NonNull
    public final AppCompatImageView mediaSelect;

    @NonNull
    public final TextView mediaSize;

    @NonNull
    public final TextView mediaTime;

    /**
     * Takes the views positionally, in the same order inflate finds them. It does no lookups or
     * null checks, so a caller building it directly must pass matching views in that order.
     */
    public MediaFilesItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileDuration,
                                  @NonNull AppCompatImageView iconAi, @NonNull AppCompatImageView iconLike,
                                  @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView mediaDownload,
                                  @NonNull TextView mediaName, @NonNull AppCompatImageView mediaSelect,
                                  @NonNull TextView mediaSize, @NonNull TextView mediaTime) {
        this.rootView = rootView;
        this.fileDuration = fileDuration;
        this.iconAi = iconAi;
        this.iconLike = iconLike;
        this.imageView = imageView;
        this.mediaDownload = mediaDownload;
        this.mediaName = mediaName;
        this.mediaSelect = mediaSelect;
        this.mediaSize = mediaSize;
        this.mediaTime = mediaTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaFilesItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent) {
        // Passing parent with attachToRoot false lets the root's layout_ attributes resolve
        // against parent but leaves the root unattached. If parent is null, those attributes have
        // nothing to resolve against and are dropped.
        View root = inflater.inflate(R.layout.media_files_item, parent, false);
        int id;
        // Nothing breaks to this label. A failed null check skips the rest of the nested ifs and
        // falls out to the throw, with id holding the last id assigned. For example, if
        // item_media_download is missing, id is R.id.item_media_download there, and the four ids
        // after it are never looked up.
        missingId:
        {
            id = R.id.item_file_duration;
            TextView itemFileDuration = ViewBindings.findChildViewById(root, id);
            if (itemFileDuration != null) {
                id = R.id.item_icon_ai;
                AppCompatImageView iconAi = ViewBindings.findChildViewById(root, id);
                if (iconAi != null) {
                    id = R.id.item_icon_like;
                    AppCompatImageView iconLike = ViewBindings.findChildViewById(root, id);
                    if (iconLike != null) {
                        id = R.id.item_image_view;
                        AppCompatImageView itemImageView = ViewBindings.findChildViewById(root, id);
                        if (itemImageView != null) {
                            id = R.id.item_media_download;
                            AppCompatImageView itemMediaDownload = ViewBindings.findChildViewById(root, id);
                            if (itemMediaDownload != null) {
                                id = R.id.item_media_name;
                                TextView itemMediaName = ViewBindings.findChildViewById(root, id);
                                if (itemMediaName != null) {
                                    id = R.id.item_media_select;
                                    AppCompatImageView itemMediaSelect = ViewBindings.findChildViewById(root, id);
                                    if (itemMediaSelect != null) {
                                        id = R.id.item_media_size;
                                        TextView itemMediaSize = ViewBindings.findChildViewById(root, id);
                                        if (itemMediaSize != null) {
                                            id = R.id.item_media_time;
                                            TextView itemMediaTime = ViewBindings.findChildViewById(root, id);
                                            if (itemMediaTime != null) {
                                                // Reached only when all nine lookups found a view;
                                                // the cast throws ClassCastException if the layout's
                                                // root is not a ConstraintLayout.
                                                return new MediaFilesItemBinding((ConstraintLayout) root, itemFileDuration,
                                                        iconAi, iconLike, itemImageView, itemMediaDownload, itemMediaName,
                                                        itemMediaSelect, itemMediaSize, itemMediaTime);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
