package com.galtalor.shopsh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for one cart line: name, price and quantity text, and the delete control.
 */
class CartViewHolder extends RecyclerView.ViewHolder {

    TextView cartTitle, cartPrice, cartQuantity;
    ImageView delete;
    public CartViewHolder(@NonNull View itemView) {
        super(itemView);

        cartTitle = itemView.findViewById(R.id.cartTitle);
        cartPrice = itemView.findViewById(R.id.cartPrice);
        cartQuantity = itemView.findViewById(R.id.cartQuantity);
        delete = itemView.findViewById(R.id.deleteItem);
    }
}
