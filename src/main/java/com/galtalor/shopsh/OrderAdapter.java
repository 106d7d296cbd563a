/*
 * Binds a list of `OrderClass` entries into `order_recycler` rows, showing the joined product
 * names, the item count and the rupee total. The list is held by reference, so the owner changes
 * it and then notifies this adapter.
 */
package com.galtalor.shopsh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderViewHolder> {

    private Context context;
    private List<OrderClass> dataList;
    private List<OrderClass> getItems;
    public OrderAdapter(Context context, List<OrderClass> dataList) {

        this.context = context;
        this.dataList = dataList;
        this.getItems = new ArrayList<>();
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_recycler, parent, false);
        return new OrderViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        OrderClass order = dataList.get(position);
        // Product names are joined with commas, so ["Rice", "Milk"] shows as "Rice, Milk".
        holder.orderName.setText(String.join(", ", order.getProductItems()));
        holder.orderQuantity.setText(order.getOrderQuantity()+" Items");
        // The rupee sign goes before the total, for example "₹250".
        holder.orderPrice.setText("₹"+order.getOrderTotal());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
