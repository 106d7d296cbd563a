/*
 * Caches the image, title, description, price, category and card views of one product row. Each
 * view is looked up once when the holder is created, so binding a recycled row only sets values.
 */
package com.galtalor.shopsh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

class ProductViewHolder extends RecyclerView.ViewHolder {

    ImageView recImage;
    TextView recTitle, recDesc, recPrice, recCategory;
    CardView recCard;
    public ProductViewHolder(@NonNull View itemView) {
        super(itemView);

        recImage = itemView.findViewById(R.id.recImage);
        recTitle = itemView.findViewById(R.id.recTitle);
        recDesc = itemView.findViewById(R.id.recDesc);
        recPrice = itemView.findViewById(R.id.recPrice);
        recCategory = itemView.findViewById(R.id.recCategory);
        // The card is kept so that the whole row can be reached, for example to attach a click
        // handler when binding.
        recCard = itemView.findViewById(R.id.recCard);

    }
}
