/*
 * Shows the signed-in user's orders as a single-column list that updates live. onCreate builds the
 * RecyclerView and an OrderAdapter that shares dataList, then attaches a value listener to
 * Shopsh/Orders/<uid>. Each snapshot replaces the whole list and refreshes the adapter. onDestroy
 * detaches that same listener, so the screen stops receiving updates once it is closed. A
 * signed-in user is needed, because the uid comes from FirebaseAuth's current user.
 */
package com.galtalor.shopsh;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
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

/**
 * Lists the signed-in user's orders from Shopsh/Orders/<uid>.
 */
public class Orders extends AppCompatActivity {

    RecyclerView recyclerView;
    List<OrderClass> dataList;
    OrderAdapter adapter;
    DatabaseReference db;
    ValueEventListener eventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        getWindow().setStatusBarColor(ContextCompat.getColor(Orders.this, R.color.bg));

        recyclerView = findViewById(R.id.recyclerOrders);

        // A grid with a span count of 1 lays the orders out one per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        dataList = new ArrayList<>();
        adapter = new OrderAdapter(Orders.this, dataList);
        recyclerView.setAdapter(adapter);

        // db first points at the Orders node; the listener line below narrows it to this user's
        // child and stores that back in db, which is the reference onDestroy must remove the
        // listener from.
        db = FirebaseDatabase.getInstance().getReference("Shopsh").child("Orders");

        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        String myId = firebaseUser.getUid();

        // Live listener on this user's orders; every change clears the list and rebuilds it.
        eventListener = (db = db.child(myId)).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                dataList.clear();

                for (DataSnapshot itemSnapshot : snapshot.getChildren()){

                    OrderClass orderClass = itemSnapshot.getValue(OrderClass.class);
                    dataList.add(orderClass);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener from the same reference it was added to stops further callbacks
        // once the activity is gone.
        db.removeEventListener(eventListener);
    }
}
