/*
 * Binds cart entries to rows showing name, line total and quantity. Tapping a row's delete button
 * removes that entry's node under Shopsh/Cart/<uid>. The list is shared with the owning screen,
 * which refills it; the adapter only reads it. After a successful delete the adapter refreshes and
 * opens MainActivity, and a failure shows the exception message.
 */
package com.galtalor.shopsh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartViewHolder> {
    private Context context;
    private List<CartModel> dataList;
    DatabaseReference database;
    FirebaseAuth auth;


    /**
     * Only the reference is stored, so when the owning screen refills the list, the rows follow
     * after notifyDataSetChanged.
     */
    public CartAdapter(Context context, List<CartModel> dataList) {
        this.context = context;
        this.dataList = dataList;
        database = FirebaseDatabase.getInstance().getReference("Shopsh");
        auth = FirebaseAuth.getInstance();
    }

    @NonNull
    @Override
    public CartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_recycler,parent,false);
        return new CartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CartViewHolder holder,@SuppressLint("RecyclerView") int position) {
        holder.cartTitle.setText(dataList.get(position).getName());
        holder.cartPrice.setText("₹"+String.valueOf(dataList.get(position).getTotalPrice()));
        holder.cartQuantity.setText(dataList.get(position).getQuantity()+" Items");
        // Requires a signed-in user when binding.
        String uId = auth.getCurrentUser().getUid();
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The position is captured at bind time, and the node removed is the entry's
                    // stored database key. The cart screen's listener then sees the removal and
                    // rebuilds the shared list.
                    database.child("Cart").child(uId).child(dataList.get(position).getKey()).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if(task.isSuccessful()){
                                notifyDataSetChanged();
                                Intent intent = new Intent(context,MainActivity.class);
                                context.startActivity(intent);
                                Toast.makeText(context,"Item removed from Cart",Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(context,"Error occurred"+task.getException().getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
