/*
 * Bare RecyclerView view holder that adds no fields; child views must be looked up from itemView.
 */
package com.nordelin.tjhx.mvp.model.entity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class StatementHolder extends RecyclerView.ViewHolder {
    public StatementHolder(@NonNull View itemView) {
        super(itemView);
    }
}
