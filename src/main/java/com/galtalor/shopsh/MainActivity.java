/*
 * Runs the home screen: after a connectivity check, it shows the signed-in user's home address or
 * a prompt to add one, and lists categories and products that stay in sync with the database. When
 * offline, only the no-network layout is shown and nothing else is set up. When online, a one-time
 * read of `Shopsh/users` fills the address bar, and live listeners on `Shopsh/Categories` and
 * `Shopsh/Products` rebuild the shared lists behind the two adapters. The search box filters the
 * product list into the product adapter, and `onDestroy` detaches both live listeners.
 */
package com.galtalor.shopsh;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class MainActivity extends AppCompatActivity {
    RecyclerView categoryRecyclerView;
    RecyclerView productRecyclerView;
    SearchView search;
    TextView selectAddress, yourAddress, yourAddressTxt;
    ImageView profile, yourAddressImage;
    CategoryAdapter categoryAdapter;
    List<CategoryClass> categoryDataList;
    ProductAdapter productAdapter;
    List<ProductClass> productDataList;
    /**
     * `getAddress` points at the `Shopsh` root and is used for a single read, while the other two
     * references are the nodes that get live listeners.
     */
    DatabaseReference categoryDb, productDb, getAddress;
    /**
     * The listener handles are kept so that `onDestroy` can detach exactly the listeners that were
     * attached.
     */
    ValueEventListener categoryEventListener, productEventListener;
    FirebaseAuth auth;
    LinearLayout noInternet;
    ScrollView contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this, R.color.bg));

        auth = FirebaseAuth.getInstance();

        selectAddress = findViewById(R.id.selectAddress);
        yourAddress = findViewById(R.id.yourAddress);

        categoryRecyclerView = findViewById(R.id.categoryRecycler);
        productRecyclerView = findViewById(R.id.productRecycler);

        search = findViewById(R.id.search);
        profile = findViewById(R.id.profile);
        yourAddressImage = findViewById(R.id.homeImg);
        yourAddressTxt = findViewById(R.id.homeTxt);

        noInternet = findViewById(R.id.noNetworkLayout);
        contentLayout = findViewById(R.id.scroll);

        // In this branch no click handlers, adapters, database references or listeners are
        // created, so those fields stay null for the life of the activity.
        if (!checkInternet()){
            noInternet.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);

            getWindow().setNavigationBarColor(getResources().getColor(R.color.red));
        }
        else {

        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, UserProfile.class);
                startActivity(intent);
            }
        });

        // A signed-in user is required here: a null current user would throw on `getUid`.
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        String myId = firebaseUser.getUid();

        getAddress = FirebaseDatabase.getInstance().getReference("Shopsh");
        // The whole `users` node is read once and then checked for this uid; if there is no
        // record, the address views keep their layout defaults.
        getAddress.child("users").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.hasChild(myId)){
                    // A missing `homeAddress` comes back as null, and the TextView shows that as
                    // empty text, so the empty check below covers both a missing and a blank
                    // address.
                    String myAddress = snapshot.child(myId).child("homeAddress").getValue(String.class);

                    selectAddress.setVisibility(View.GONE);
                    yourAddress.setVisibility(View.VISIBLE);
                    yourAddressTxt.setVisibility(View.VISIBLE);
                    yourAddressImage.setVisibility(View.VISIBLE);

                    yourAddress.setText(myAddress);

                    yourAddress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(MainActivity.this, UpdateAddress.class);
                            startActivity(intent);

                        }
                    });

                    // No saved address: show the prompt to pick one instead
                    if (yourAddress.getText().toString().equals("")){
                        selectAddress.setVisibility(View.VISIBLE);
                        yourAddress.setVisibility(View.GONE);
                        yourAddressTxt.setVisibility(View.GONE);
                        yourAddressImage.setVisibility(View.GONE);

                        selectAddress.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MainActivity.this, UpdateAddress.class);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        // A horizontal linear layout for the category strip.
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false);
        categoryRecyclerView.setLayoutManager(categoryLayoutManager);

        // A grid with one span lays the products out as a single vertical column.
        GridLayoutManager productLayoutManager = new GridLayoutManager(this, 1);
        productRecyclerView.setLayoutManager(productLayoutManager);

        // The loading dialog cannot be cancelled and is dismissed only in the category listener.
        // It stays up until category data arrives or the read fails, and product loading has no
        // effect on it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setCancelable(false);
        builder.setView(R.layout.loading);


        AlertDialog dialog = builder.create();
        dialog.show();

        categoryDataList = new ArrayList<>();
        productDataList = new ArrayList<>();

        categoryAdapter = new CategoryAdapter(MainActivity.this, categoryDataList);
        categoryRecyclerView.setAdapter(categoryAdapter);

        productAdapter = new ProductAdapter(MainActivity.this, productDataList);
        productRecyclerView.setAdapter(productAdapter);

        categoryDb = FirebaseDatabase.getInstance().getReference("Shopsh").child("Categories");
        productDb = FirebaseDatabase.getInstance().getReference("Shopsh").child("Products");

        dialog.show();

        // A value listener is called once when attached and again on every change, each time with
        // the full node, so the list is cleared and rebuilt rather than appended to.
        categoryEventListener = categoryDb.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                categoryDataList.clear();

                for (DataSnapshot itemSnapshot : snapshot.getChildren()){

                    // Categories keep only their mapped fields; unlike products, their database
                    // keys are not stored.
                    CategoryClass categoryClass = itemSnapshot.getValue(CategoryClass.class);
                    categoryDataList.add(categoryClass);
                }
                categoryAdapter.notifyDataSetChanged();

                // This first delivery (or the failure in `onCancelled`) is what releases the
                // non-cancellable dialog.
                dialog.dismiss();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                dialog.dismiss();
                Toast.makeText(MainActivity.this, "An error occurred", Toast.LENGTH_SHORT).show();
            }
        });

        productEventListener = productDb.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                productDataList.clear();

                for (DataSnapshot itemSnapshot : snapshot.getChildren()){

                    ProductClass productClass = itemSnapshot.getValue(ProductClass.class);
                    // `getValue` fills only the mapped fields, so the node's key is copied in by
                    // hand for code that needs to refer to this product later.
                    productClass.setKey(itemSnapshot.getKey());
                    productDataList.add(productClass);
                }
                productAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });



        // Filtering runs on every keystroke; returning false on submit leaves the SearchView's
        // default submit handling in place.
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                search(newText);

                return true;
            }
        });

    }
    }

    /**
     * Matches products by a case-insensitive substring of either the title or the price text, for
     * example "49" matches a price of "499". An empty query matches every product, because every
     * string contains "". The filtered copy is handed to the adapter, while `productDataList`
     * itself is left intact for the next search.
     */
    public void search(String text){

        ArrayList<ProductClass> searchList = new ArrayList<>();
        for (ProductClass dataClass : productDataList){

            if (dataClass.getTitle().toLowerCase().contains(text.toLowerCase()) || dataClass.getPrice().toLowerCase().contains(text.toLowerCase())){
                searchList.add(dataClass);
            }
        }

        productAdapter.SearchData(searchList);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Offline, no listeners were added
        if (categoryDb != null) {
            categoryDb.removeEventListener(categoryEventListener);
            productDb.removeEventListener(productEventListener);
        }
    }

    private boolean checkInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both conditions must hold: there must be an active network, and its legacy info must
        // report it as connected.
        return connectivityManager.getActiveNetwork() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    // Back leaves the app for the home screen instead of returning to earlier screens
    @Override
    public void onBackPressed() {
        // Sending a HOME intent in a new task moves the app to the background instead of finishing
        // this activity.
        Intent start = new Intent(Intent.ACTION_MAIN);
        start.addCategory(Intent.CATEGORY_HOME);
        start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(start);
    }
}
