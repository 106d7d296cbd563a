/*
 * Holds the three text views of one order row, looked up once from the inflated item view so each
 * bind only sets their text; a missing id leaves the field null.
 */
package com.galtalor.shopsh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The name, quantity and price views of one order row.
 */
class OrderViewHolder extends RecyclerView.ViewHolder{

    TextView orderName, orderQuantity, orderPrice;
    public OrderViewHolder(@NonNull View itemView) {
        super(itemView);

        orderName = itemView.findViewById(R.id.orderName);
        orderQuantity = itemView.findViewById(R.id.orderQuantity);
        orderPrice = itemView.findViewById(R.id.orderPrice);
    }
}
