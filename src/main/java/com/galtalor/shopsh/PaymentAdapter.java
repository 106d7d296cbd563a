/*
 * Binds `PaymentClass` entries into `payment_recycler` rows. The list is held by reference:
 * `MyPayments` clears and refills it, then notifies this adapter, and `getItemCount` reads it
 * directly.
 */
package com.galtalor.shopsh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentViewHolder> {

    private Context context;
    private List<PaymentClass> dataList;

    public PaymentAdapter(Context context, List<PaymentClass> dataList) {

        this.context = context;
        this.dataList = dataList;
    }


    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_recycler, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {

        // The rupee sign is appended after the amount, so 250 shows as "250₹", and the date is
        // prefixed with "on ".
        holder.amount.setText(dataList.get(position).getAmount()+"₹");
        holder.date.setText("on "+dataList.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
