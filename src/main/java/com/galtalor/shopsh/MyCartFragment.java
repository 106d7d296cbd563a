/*
 * Shows the signed-in user's cart from `Shopsh/Cart/<uid>` and keeps it current with a live
 * listener. On each change the listener rebuilds the shared list, refreshes the adapter and
 * recomputes the grand total shown in `totalPrice`. The listener is added in `onCreateView` and
 * removed in `onDestroyView`, so each view instance has its own listener.
 */
package com.galtalor.shopsh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class MyCartFragment extends Fragment {

    RecyclerView recyclerView;
    List<CartModel> cartDataList;
    CartAdapter adapter;
    DatabaseReference db;
    ValueEventListener eventListener;
    TextView grandCartTotal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.activity_cart, container, false);

        recyclerView = root.findViewById(R.id.recyclerCart);
        grandCartTotal = root.findViewById(R.id.totalPrice);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        cartDataList = new ArrayList<>();
        adapter = new CartAdapter(getActivity(), cartDataList);
        recyclerView.setAdapter(adapter);

        // A signed-in user is required here; a null user would throw on `getUid`.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String userId = user.getUid();

        db = FirebaseDatabase.getInstance().getReference("Shopsh").child("Cart").child(userId);
        eventListener = db.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                cartDataList.clear();

                for (DataSnapshot dataSnapshot : snapshot.getChildren()){
                    CartModel cart = dataSnapshot.getValue(CartModel.class);
                    // The node key is stored on each cart item, because deserialization does not
                    // set it.
                    cart.setKey(dataSnapshot.getKey());
                    cartDataList.add(cart);
                }

                adapter.notifyDataSetChanged();
                // The total is recomputed after the adapter refresh, so the label always matches
                // the rebuilt list.
                calculateTotalAmount(cartDataList);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        // At this point the list is still empty, so the label shows "0.0" until the first snapshot
        // arrives.
        calculateTotalAmount(cartDataList);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone at this point, so the listener is detached; a new one is attached when
        // the view is created again.
        db.removeEventListener(eventListener);
    }

    /**
     * Adds up each item's `getTotalPrice` and shows the sum as plain `String.valueOf` text. For
     * example, items of 100.0 and 50.5 display "150.5", and an empty cart displays "0.0".
     */
    public void calculateTotalAmount(List<CartModel> cartDataList) {

        double grandTotal = 0.0;
        for (CartModel listData : cartDataList) {

            grandTotal += listData.getTotalPrice();
        }
        grandCartTotal.setText(String.valueOf(grandTotal));

    }
}
