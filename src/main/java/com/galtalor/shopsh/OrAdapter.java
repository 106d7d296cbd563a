package com.galtalor.shopsh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Despite its name this is a view holder, not an adapter: the name, quantity and price views of
 * one order row.
 */
class OrAdapter extends RecyclerView.ViewHolder{

    TextView orderName, orderQuantity, orderPrice;
    public OrAdapter(@NonNull View itemView) {
        super(itemView);

        orderName = itemView.findViewById(R.id.orderName);
        orderQuantity = itemView.findViewById(R.id.orderQuantity);
        orderPrice = itemView.findViewById(R.id.orderPrice);
    }
}
