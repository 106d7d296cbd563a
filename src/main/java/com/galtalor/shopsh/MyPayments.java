/*
 * Lists the signed-in user's payments from `Shopsh/Payment/<uid>` through a live listener that
 * rebuilds the shared list and refreshes `PaymentAdapter` on each change. The connectivity check
 * only switches between the no-internet layout and the list; the adapter and listener are set up
 * in either case. Retry restarts the activity so the check runs again, and `onDestroy` detaches
 * the listener.
 */
package com.galtalor.shopsh;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class MyPayments extends AppCompatActivity {

    RecyclerView recyclerView;
    List<PaymentClass> dataList;
    PaymentAdapter adapter;
    DatabaseReference db;
    ValueEventListener eventListener;
    RelativeLayout noNetwork;
    TextView retry;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_payments);

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        getWindow().setStatusBarColor(ContextCompat.getColor(MyPayments.this, R.color.bg));

        recyclerView = findViewById(R.id.paymentDataRecycler);
        noNetwork = findViewById(R.id.noInternetLayout);
        retry = findViewById(R.id.retry);

        // Offline, the no-internet layout replaces the list and the navigation bar turns red;
        // setup below still runs.
        if (!checkInternet()){
            noNetwork.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            getWindow().setNavigationBarColor(getResources().getColor(R.color.red));

        }
        
        // Restart the activity to check the connection again
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing first and then starting the same intent replaces this instance with a
                // fresh one, which repeats the connectivity check.
                finish();
                startActivity(getIntent());
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        dataList = new ArrayList<>();
        adapter = new PaymentAdapter(MyPayments.this, dataList);
        recyclerView.setAdapter(adapter);

        db = FirebaseDatabase.getInstance().getReference("Shopsh").child("Payment");

        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // A signed-in user is required; a null user would throw on `getUid`.
        String myId = firebaseUser.getUid();

        // `db` is reassigned to the per-user child, so `onDestroy` removes the listener from the
        // same reference it was added to.
        eventListener = (db = db.child(myId)).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                dataList.clear();

                for (DataSnapshot itemSnapshot : snapshot.getChildren()){

                    PaymentClass paymentClass = itemSnapshot.getValue(PaymentClass.class);
                    dataList.add(paymentClass);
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
        db.removeEventListener(eventListener);
    }

    /**
     * Before Android Q, this uses the legacy `NetworkInfo`, where connecting also counts as
     * online. From Q on, it reads the active network's capabilities and counts only cellular,
     * Wi-Fi or Ethernet transport. A missing service, missing network info or missing capabilities
     * all give false.
     */
    private boolean checkInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
                if (ni != null && ni.isConnectedOrConnecting()) {
                    return true;
                } else return false;
            } else {
                NetworkCapabilities nwc = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (nwc != null) {
                    if (nwc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true;
                    } else if (nwc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true;
                    } else
                        return nwc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
            }
        }
        return false;
    }
}
