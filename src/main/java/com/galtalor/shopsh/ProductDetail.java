/*
 * Shows one product passed in through intent extras, lets the signed-in user choose a quantity
 * from 1 to 100, and writes that choice into the user's cart in Firebase Realtime Database.
 * onCreate fills the views from the extras and keeps the raw price in ruPrice before the rupee
 * sign is added. It then reads the user's cart once, and only when that read arrives are the plus,
 * minus and add-to-cart buttons wired. addedToCart multiplies the raw price by the quantity,
 * overwrites the cart entry for this product and closes the screen on success.
 */
package com.galtalor.shopsh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class ProductDetail extends AppCompatActivity {

    TextView detailTitle, detailDescription, detailPrice, detailCategory;
    ImageView imageView, addOne, minus;
    Button addToCart, addCartProduct;
    /**
     * key is the product's cart child name and must arrive in the "Key" extra; imageUrl is copied
     * into the cart entry as is.
     */
    String key, imageUrl = "";
    RelativeLayout addCartLayout;
    DatabaseReference db;
    TextView viewQuantity;
    /**
     * Counter value, kept between 1 and 100 by increaseQuantity and decreaseQuantity; it is seeded
     * from the stored cart quantity when the product is already in the cart.
     */
    int totalQuantity = 1;
    /**
     * String form of totalQuantity; it stays null until the cart read or a counter tap sets it,
     * and addedToCart fills it in if still null.
     */
    String quantity;
    /**
     * Price text exactly as received, without the currency symbol, so addedToCart can parse it as
     * a float.
     */
    String ruPrice;
    Float totalPrice = 0f;
    ScrollView productDetailContent;
    RelativeLayout noNetwork;
    TextView retry;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_detail);
        ActionBar actionBar = getSupportActionBar();

        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#E9EAEC"));

        actionBar.setTitle("");
        actionBar.setBackgroundDrawable(colorDrawable);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));



        detailTitle = findViewById(R.id.detailTitle);
        detailDescription = findViewById(R.id.detailDesc);
        detailPrice = findViewById(R.id.detailPrice);
        detailCategory = findViewById(R.id.detailCategory);
        imageView = findViewById(R.id.detailImage);
        addToCart = findViewById(R.id.addCart);
        addOne = findViewById(R.id.addOne);
        minus = findViewById(R.id.minusOne);
        addCartLayout = findViewById(R.id.addCartLayout);
        addCartProduct = findViewById(R.id.addCartProduct);
        viewQuantity = findViewById(R.id.detailQuantity);
        productDetailContent = findViewById(R.id.productDetailContent);
        noNetwork = findViewById(R.id.noInternetLayout);
        retry = findViewById(R.id.retry);

        // Offline only swaps which layout is visible; the rest of onCreate, including the cart
        // read, still runs.
        if(!checkInternet()){
            noNetwork.setVisibility(View.VISIBLE);
            productDetailContent.setVisibility(View.GONE);
            getWindow().setNavigationBarColor(getResources().getColor(R.color.red));
        }

        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarting with the same intent reruns the connectivity check and the cart read
                // with the same extras.
                finish();
                startActivity(getIntent());
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            detailTitle.setText(bundle.getString("Title"));
            detailDescription.setText(bundle.getString("Description"));
            detailPrice.setText(bundle.getString("Price"));
            detailCategory.setText(bundle.getString("Category"));
            key = bundle.getString("Key");
            imageUrl = bundle.getString("Image");
            Glide.with(this).load(bundle.getString("Image")).into(imageView);
        }

        // Captured before the prefix is added, because Float.parseFloat would fail on text
        // starting with "₹".
        ruPrice = detailPrice.getText().toString();

        detailPrice.setText("₹"+detailPrice.getText().toString());

        addCartProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reveals the counter but hides minus, since the count may be 1; increaseQuantity
                // shows minus again once the count passes 1.
                addCartLayout.setVisibility(View.VISIBLE);
                addCartProduct.setVisibility(View.GONE);
                minus.setVisibility(View.GONE);
            }
        });

        // Assumes a signed-in user and a non-null key; both are dereferenced without checks.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String userChild = user.getUid();
        String productChild = key.toString();

        // Cart entries live at Shopsh/Cart/<user uid>/<product key>.
        db = FirebaseDatabase.getInstance().getReference("Shopsh").child("Cart");

        // A single read, not a live listener, so later changes to the cart are not reflected on
        // this screen.
        db.child(userChild).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                if(snapshot.hasChild(productChild)) {

                    // Quantity is stored as a string; for example "3" makes totalQuantity 3, shows
                    // 3 in the counter and hides the add button.
                    String getQuantity = snapshot.child(productChild).child("quantity").getValue(String.class);

                    totalQuantity = Integer.parseInt(getQuantity);

                    viewQuantity.setText(String.valueOf(totalQuantity));
                    addCartProduct.setVisibility(View.GONE);
                    quantity = String.valueOf(totalQuantity);

                }else{

                    // Not yet in the cart, so only the add button is visible until it is tapped.
                    addCartLayout.setVisibility(View.GONE);

                }

                // Wired inside onDataChange so taps act on the stored quantity; if the read is
                // cancelled these buttons never get listeners.
                addOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        increaseQuantity();
                    }
                });

                minus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        decreaseQuantity();
                    }
                });

                addToCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addedToCart();
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(ProductDetail.this, "An error occurred", Toast.LENGTH_SHORT).show();
            }
        });





    }


    public void addedToCart(){

        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        String user = firebaseUser.getUid();
        String productId = key.toString();
        String title = detailTitle.getText().toString();
        String price = ruPrice;

        // Quantity is still unset when the item is added without changing the counter
        if (quantity == null) {
            quantity = String.valueOf(totalQuantity);
        }

        // For example, price "49.5" and quantity "3" give a totalPrice of 148.5.
        Float finalPrice = Float.parseFloat(price);
        Float finalQuantity = Float.parseFloat(quantity);
        totalPrice = finalPrice * finalQuantity;

        // setValue replaces the whole entry, so the stored quantity becomes the chosen one rather
        // than being added to the old one.
        CartModel cartModel = new CartModel(productId, title, imageUrl, price, quantity,totalPrice);

        FirebaseDatabase.getInstance().getReference("Shopsh").child("Cart").child(user).child(productId).setValue(cartModel)
                .addOnCompleteListener(task -> {
                    // Success shows a toast and closes the screen; a failure is reported
                    // separately by the failure listener with the exception message.
                    if (task.isSuccessful()){
                        Toast.makeText(this, title+" added to cart", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(ProductDetail.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    public void increaseQuantity(){
        // Capped at 100; a tap at 100 changes nothing.
        if(totalQuantity < 100){
            totalQuantity += 1;
            quantity = String.valueOf(totalQuantity);
            viewQuantity.setText(String.valueOf(totalQuantity));
        }
        if(totalQuantity > 1){
            minus.setVisibility(View.VISIBLE);
        }


    }

    public void decreaseQuantity(){
        // At 1 the count does not drop to 0; instead the counter collapses back to the add button,
        // and nothing is written to the database, so an existing cart entry stays.
        if(totalQuantity > 1){
            totalQuantity -= 1;
            quantity = String.valueOf(totalQuantity);
            minus.setVisibility(View.VISIBLE);
            viewQuantity.setText(String.valueOf(totalQuantity));
        }
        else if (totalQuantity == 1){
            addCartLayout.setVisibility(View.GONE);
            addCartProduct.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Below Android Q, a network that is connected or connecting counts; from Q on, the active
     * network must report a cellular, Wi-Fi or ethernet transport. Any other transport, no active
     * network, or no connectivity service returns false.
     */
    private boolean checkInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            } else {
                NetworkCapabilities capabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());

                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
