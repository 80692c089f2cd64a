/*
 * View holder for a letter row whose whole item view is a TextView; the constructor casts it and
 * throws ClassCastException for any other view type.
 */
package com.velrovo.ebocode.custom.other.states;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LetterHolder extends RecyclerView.ViewHolder {

    public final TextView letterView;

    public LetterHolder(@NonNull View itemView) {
        super(itemView);
        letterView = (TextView) itemView;
    }
}
