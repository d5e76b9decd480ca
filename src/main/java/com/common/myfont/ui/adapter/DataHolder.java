package com.common.myfont.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.common.myfont.databinding.ItemListBinding;

import app.common.core.listener.ItemActionListener;
import com.common.myfont.result.Empty;
import com.common.myfont.utils.ClickGuard;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * 功能: 通用ViewHolder
 */
public final class DataHolder extends RecyclerView.ViewHolder {
    public final ItemListBinding binding;

    public ItemActionListener itemListener;

    public DataHolder(ItemListBinding dataBind) {
        super(dataBind.getRoot());
        binding = dataBind;
    }

    public static final ItemActionListener getItemListener(DataHolder holder) {
        return holder.itemListener;
    }

    /**
     * Shows the pair's first value as the name and its second as the content; the click handler
     * reports the second value, not the name.
     */
    public final void bindData(final Pair<String, String> data, Context context, final int i) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(context, "context");
        ItemListBinding itemBinding = this.binding;
        TextView tvName = itemBinding.tvName;
        tvName.setText((CharSequence) data.getFirst());
        itemBinding.tvContent.setText((CharSequence) data.getSecond());
        final AppCompatImageButton actionButton = itemBinding.btnAction;
        long interval = 750L;
        // The 750 ms interval is set on every bind, before the click handler below asks
        // ClickGuard.canClick.
        ClickGuard.setInterval(interval);
        f_listener:
        actionButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                if (ClickGuard.canClick()) {
                    AppCompatImageButton button = actionButton;
                    // The listener is read at click time, so one set after binding still works;
                    // while it is null, taps do nothing.
                    ItemActionListener listener = getItemListener(DataHolder.this);
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(button, "it");
                        // The position reported is i as captured when this item was bound.
                        listener.onItemAction(button, i, (String) data.getSecond());
                    }
                } else {
                    Empty empty = Empty.INSTANCE;
                }

            }
        });
    }

    public final void setItemListener(ItemActionListener itemActionListener) {
        itemListener = itemActionListener;
    }
}
