/*
 * Fills the home screen's horizontal category strip: each row shows one CategoryClass name and
 * loads its image with Glide. The adapter reads straight from the list it was given, so the row
 * count and contents follow that list's current state, and the owner must call a notify method
 * after changing it. Rows are inflated from the category_list layout, and their two views are
 * looked up once per holder, then reused on each bind.
 */
package com.galtalor.shopsh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Keeps the activity's list by reference, so clearing and refilling it there and then calling
 * notifyDataSetChanged updates the strip.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private Context context;
    private List<CategoryClass> dataList;

    public CategoryAdapter(Context context, List<CategoryClass> dataList) {

        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {

        holder.categoryName.setText(dataList.get(position).getName());
        Glide.with(context).load(dataList.get(position).getImage()).into(holder.categoryImage);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up both views once when the holder is created, so each bind only sets their content.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView categoryName;
        ImageView categoryImage;
        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            categoryName = itemView.findViewById(R.id.categoryName);
            categoryImage = itemView.findViewById(R.id.categoryImage);
        }
    }
}
