/*
 * Lists a fixed array of strings, one TextView per item, and reports the tapped string to an
 * OnFontSelectListener. onCreateViewHolder inflates layout_font_item and caches its text_view;
 * onBindViewHolder sets the text, may paint the background, and installs a click handler that
 * captures that position's string. The item count is the array length, so the array must not be
 * null.
 */
package com.common.myfont.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.myfont.R;

public class FontServiceAdapter extends RecyclerView.Adapter<FontServiceAdapter.FontViewHolder> {
    public OnFontSelectListener itemListener;

    public String[] fonts;
    public Context context;
    /**
     * Colour applied to each item's text view; -1 means the layout's own background is left
     * untouched.
     */
    public int backgroundColor;

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public FontViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_view);
        }
    }

    public static OnFontSelectListener getItemListener(FontServiceAdapter adapter) {
        return adapter.itemListener;
    }

    public FontServiceAdapter(String[] fonts, Context context, int bkColor) {
        this.fonts = fonts;
        this.context = context;
        this.backgroundColor = bkColor;
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
        String font = fonts[position];
        holder.textView.setText(font);
        if (backgroundColor != -1) {
            holder.textView.setBackgroundColor(backgroundColor);
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at tap time, so one set or replaced after binding is
                // used; with none set, the tap does nothing.
                if (getItemListener(FontServiceAdapter.this) != null) {
                    getItemListener(FontServiceAdapter.this).onFontSelected(font);
                }
            }
        });
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it, because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_font_item, parent, false);
        return new FontViewHolder(view);
    }

    public void setItemListener(OnFontSelectListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    public interface OnFontSelectListener {
        void onFontSelected(String font);
    }
}
