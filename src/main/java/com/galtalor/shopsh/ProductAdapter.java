/*
 * Shows ProductClass items as cards. Each bind loads the image with Glide, sets the title,
 * description, category and the price prefixed with ₹, and makes the card open ProductDetail. The
 * adapter starts with the caller's list by reference; SearchData swaps in a different list, and
 * the adapter then shows that list until the next swap.
 */
package com.galtalor.shopsh;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Product cards of the home screen. A card opens ProductDetail with the product's fields as extras.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductViewHolder> {

    private Context context;
    private List<ProductClass> dataList;

    public ProductAdapter(Context context, List<ProductClass> dataList) {

        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_recycler, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {

        ProductClass product = dataList.get(position);
        Glide.with(context).load(product.getImage()).into(holder.recImage);
        holder.recTitle.setText(product.getTitle());
        holder.recDesc.setText(product.getDescription());
        // The price text is used as stored, so "40" becomes "₹40" with no number formatting.
        holder.recPrice.setText("₹"+product.getPrice());
        holder.recCategory.setText(product.getCategory());

        // Each bind installs a new listener that captures that position's product, so a recycled
        // card opens the product it currently shows.
        holder.recCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetail.class);
                intent.putExtra("Title", product.getTitle());
                intent.putExtra("Description", product.getDescription());
                intent.putExtra("Price", product.getPrice());
                intent.putExtra("Category", product.getCategory());
                intent.putExtra("Key", product.getKey());
                intent.putExtra("Image", product.getImage());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Shows the search results in place of the full list.
     */
    public void SearchData(ArrayList<ProductClass> searchList) {
        // After this assignment the list passed to the constructor is no longer read; changes to
        // it only show once SearchData is called with it again.
        dataList = searchList;
        notifyDataSetChanged();
    }
}
