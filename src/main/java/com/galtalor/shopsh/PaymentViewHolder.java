/*
 * Holds the amount and date TextViews of one payment row, looked up once so that binding does not
 * search the view tree again.
 */
package com.galtalor.shopsh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class PaymentViewHolder extends RecyclerView.ViewHolder {

    TextView amount, date;
    public PaymentViewHolder(@NonNull View itemView) {
        super(itemView);

        amount = itemView.findViewById(R.id.payAmount);
        date = itemView.findViewById(R.id.payDate);
    }
}
