/*
 * Shows the signed-in user's cart from Firebase Realtime Database, keeps it in sync through a
 * persistent listener, and starts a Razorpay checkout for the total. On each cart change, items
 * whose names appear under the "Availability" node are deleted. The totals, the product id and
 * name lists and the quantity are then recomputed, and the user's contact details are reloaded, so
 * these fields reflect the latest snapshot. The delivery address is picked in a bottom dialog and
 * written into the address view, which the pay button checks before opening checkout. On payment
 * success an order and then a payment record are pushed, and the user's cart node is deleted.
 */
package com.galtalor.shopsh;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Cart extends AppCompatActivity implements PaymentResultListener {
    TextView grandTotal,itemTotal,itemGrandTotal,cartDelivery,mainIntent,unavailableData,totalQuantity,addMoreItem,retry;
    /**
     * orderTotal and orderQuantity are set by the total helpers, userName, userPhone and userEmail
     * by userData, and the two saved addresses by the address dialog, all asynchronously from
     * database callbacks.
     */
    String userId,orderTotal,orderQuantity,userName,userEmail,userPhone,saveHomeAddress,saveWorkAddress,addressLine,country,city,pinCode,latitude,longitude;
    RelativeLayout addressLayout,detailLayout,noItemsLayout,recyclerCartLayout,unavailable,paymentL,noNetwork;
    BottomNavigationView proceedIntent;
    LinearLayout noInternet;
    RecyclerView recyclerView;
    List<CartModel> cartDataList;
    DatabaseReference deleteDb,workAddressDb,homeAddressDb,db,unavailableDb,paymentDb,placeOrder;
    /**
     * Both lists are rebuilt from the cart on every snapshot in cart order, so the same index in
     * each refers to the same cart entry; they go into the order record.
     */
    List<String> productIds,productItems;
    /**
     * Filled by the availability listener and read by the cart listener, so cart items are pruned
     * only if the availability data has already arrived when a cart snapshot is handled.
     */
    List<String> unavailableNames = new ArrayList<>();
    ValueEventListener eventListener,unavailableListener;
    CartAdapter adapter;
    DatabaseReference userDb;
    Button payment;
    private final int REQUEST_CODE = 100;
    FusedLocationProviderClient fusedLocationProviderClient;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        ActionBar actionBar = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#E9EAEC"));
        actionBar.setTitle("");
        actionBar.setBackgroundDrawable(colorDrawable);
        getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.black));
        payment = findViewById(R.id.paymentIntent);
        recyclerView = findViewById(R.id.recyclerCart);
        grandTotal = findViewById(R.id.totalPrice);
        cartDelivery = findViewById(R.id.address);
        totalQuantity = findViewById(R.id.totalQuantity);
        unavailable = findViewById(R.id.unavailable);
        unavailableData = findViewById(R.id.unavailableData);
        addressLayout = findViewById(R.id.addressLayout);
        proceedIntent = findViewById(R.id.proceedIntent);
        itemTotal = findViewById(R.id.itemTotal);
        detailLayout = findViewById(R.id.detailLayout);
        itemGrandTotal = findViewById(R.id.itemGrandTotal);
        mainIntent = findViewById(R.id.mainIntent);
        noItemsLayout = findViewById(R.id.noCartItemsLayout);
        recyclerCartLayout = findViewById(R.id.recyclerCartLayout);
        addMoreItem = findViewById(R.id.addMore);
        noNetwork = findViewById(R.id.noInternetLayout);
        retry = findViewById(R.id.retry);
        paymentL = findViewById(R.id.paymentArea);
        noInternet = findViewById(R.id.noNetworkLayout);
        // Connectivity is checked once at creation, and the offline panels are only ever switched
        // on here, which is why retry recreates the whole activity.
        if (!checkInternet()){
            noInternet.setVisibility(View.VISIBLE);
            paymentL.setVisibility(View.GONE);
            noNetwork.setVisibility(View.VISIBLE);
        }
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing and restarting with the same intent gives a fresh instance that
                // repeats the connectivity check and re-registers every listener.
                Cart.this.finish();
                startActivity(getIntent());
            }
        });
        unavailableDb = FirebaseDatabase.getInstance().getReference("Shopsh");
        paymentDb = FirebaseDatabase.getInstance().getReference("Shopsh");
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(Cart.this);

        mainIntent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Cart.this,MainActivity.class);
                startActivity(intent);
            }
        });
        // Every change rebuilds both the banner text and the name list from scratch, so removed
        // entries vanish too; names are joined with ". ", e.g. entries A and B give "A. B. ".
        unavailableListener = unavailableDb.child("Availability").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                unavailableData.setText("");
                unavailableNames.clear();
                for (DataSnapshot dataSnapshot : snapshot.getChildren()){
                    unavailableData.append(dataSnapshot.child("name").getValue(String.class)+". ");
                    unavailableNames.add(dataSnapshot.child("name").getValue(String.class));
                }
                // The banner is hidden only when the node yields no names at all.
                if(unavailableData.getText().toString().equals("")){
                    unavailable.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        cartDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        // A one-column grid lays the rows out as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,1);
        recyclerView.setLayoutManager(gridLayoutManager);
        cartDataList = new ArrayList<>();
        // The adapter keeps this same list object, so clearing and refilling it in the listener,
        // then calling notifyDataSetChanged, refreshes the rows without a new adapter.
        adapter = new CartAdapter(Cart.this,cartDataList);
        recyclerView.setAdapter(adapter);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String userId = user.getUid();
        // The reference is stored in db during registration so onDestroy can detach this listener
        // from the same path.
        eventListener = (db = FirebaseDatabase.getInstance().getReference("Shopsh").child("Cart").child(userId)).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                cartDataList.clear();
                for (DataSnapshot dataSnapshot : snapshot.getChildren()){
                    CartModel dataClass = dataSnapshot.getValue(CartModel.class);
                    // The child key is kept on the model so the adapter can delete the exact node
                    // a row came from.
                    dataClass.setKey(dataSnapshot.getKey());
                    cartDataList.add(dataClass);
                }
                // items whose names are listed as unavailable get removed from the cart
                List<String> unavailableIds = new ArrayList<>();
                // Matching is by product name, while the deletion below uses each matched item's
                // product id as the child key under the user's cart.
                for (CartModel data : cartDataList){
                    if(unavailableNames.contains(data.getName())){
                        unavailableIds.add(data.getProductId());
                    }
                }
                FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                String myId = firebaseUser.getUid();
                deleteDb = FirebaseDatabase.getInstance().getReference("Shopsh").child("Cart").child(myId);
                // Each removeValue changes the very path this listener watches, so it fires again
                // with the pruned cart; clearing the names afterwards keeps that next pass from
                // matching the same items again.
                if(unavailableIds.size() > 0){
                    for (int i = 0; i < unavailableIds.size(); i++){
                        deleteDb.child(unavailableIds.get(i)).removeValue();
                    }
                    unavailableData.setText("");
                    unavailableNames.clear();
                }
                // These helpers overwrite the fields that onPaymentSuccess later writes into the
                // order, and they run before the adapter refresh so header figures and rows update
                // together.
                calculateCartTotal(cartDataList);
                getProductIds(cartDataList);
                getProductNames(cartDataList);
                getTotalQuantity(cartDataList);
                userData();
                adapter.notifyDataSetChanged();
                // With an empty cart only the "no items" layout is left visible.
                if(cartDataList.size() == 0){
                    noItemsLayout.setVisibility(View.VISIBLE);
                    addressLayout.setVisibility(View.GONE);
                    recyclerCartLayout.setVisibility(View.GONE);
                    proceedIntent.setVisibility(View.GONE);
                    detailLayout.setVisibility(View.GONE);
                }
                // The click handler is replaced on each snapshot, but it reads orderTotal and the
                // address text at click time, so a click always uses the latest values.
                payment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         placeOrder = FirebaseDatabase.getInstance().getReference("Shopsh").child("Orders");
                        // Either text means no saved address has been picked from the dialog, so
                        // checkout is blocked and the error dialog is shown instead.
                        if (cartDelivery.getText().toString().equals("") || cartDelivery.getText().toString().equals("Select Address")){
                            Toast.makeText(Cart.this,"Please select the correct Address",Toast.LENGTH_SHORT).show();
                            showErrorDialog();
                        }
                        else {
                            // Razorpay takes the amount in the smallest currency unit, paise for
                            // INR: an orderTotal of "255.50" becomes 25550. orderTotal is
                            // formatted with Locale.ROOT, so it always has a dot decimal separator
                            // that parseFloat accepts.
                            int totalAmount = Math.round(Float.parseFloat(orderTotal) * 100);
                            Checkout checkout = new Checkout();
                            checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");

                            JSONObject options = new JSONObject();
                            try {
                                options.put("name", "Shopsh");
                                options.put("description", "Test payment");
                                options.put("theme.color", "");
                                options.put("currency", "INR");
                                options.put("amount", totalAmount);
                                options.put("prefill.contact", "0000000000");
                                options.put("prefill.email", "customer@shop.example");
                                // The result of this checkout comes back to this activity through
                                // onPaymentSuccess or onPaymentError.
                                checkout.open(Cart.this, options);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }

                        }
                    }
                });
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(Cart.this,"An error occurred",Toast.LENGTH_SHORT).show();
            }
        });
        addMoreItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Cart.this,MainActivity.class);
                startActivity(intent);
            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both persistent listeners are detached so later database changes no longer reach this
        // destroyed activity or its views.
        unavailableDb.child("Availability").removeEventListener(unavailableListener);
        db.removeEventListener(eventListener);
    }

    /**
     * Before Android Q, the deprecated NetworkInfo is used, and a network that is connected or
     * still connecting counts. From Q on, the active network's capabilities must include a
     * cellular, Wi-Fi or Ethernet transport. A missing service, no active network or any other
     * transport gives false.
     */
    private boolean checkInternet(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager != null){
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            }
            else {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null){
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
                        return true;
                    }
                    else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)){
                        return true;
                    }
                    else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onPaymentSuccess(String s) {
        // The Payment screen is started first; the database writes below still run from this
        // activity's callbacks.
        Intent intent = new Intent(this,Payment.class);
        startActivity(intent);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String userId = user.getUid();
        // The order takes the fields from the last cart snapshot and the address text shown now;
        // placeOrder was assigned by the pay button's click, which is what opened checkout.
        OrderClass orderClass = new OrderClass(userId,orderTotal,orderQuantity,userName,cartDelivery.getText().toString(),userEmail,userPhone,productIds,productItems);
        placeOrder.child(userId).push().setValue(orderClass).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if(task.isSuccessful()){
                    // The date is stored as two-digit day, two-digit month and four-digit year
                    // joined by dashes.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    String date = sdf.format(new Date());
                    // the emptied cart below may already have reset orderTotal
                    PaymentClass payClass = new PaymentClass(orderClass.getOrderTotal(),userId,userPhone,date);
                    DatabaseReference pay = FirebaseDatabase.getInstance().getReference("Shopsh").child("Payment");
                    pay.child(userId).push().setValue(payClass);
                }
            }
        });
        // The cart is deleted without waiting for the order write; the cart listener then receives
        // an empty cart and switches to the empty layout.
        DatabaseReference cart = FirebaseDatabase.getInstance().getReference("Shopsh").child("Cart");
        cart.child(userId).removeValue();
        Toast.makeText(this,"Payment is successful ",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentError(int i, String s) {
        Toast.makeText(this,"Payment Failed due to error : "+ s ,Toast.LENGTH_SHORT).show();
    }
    /**
     * Sums each item's line total, shows the raw sum as the item total, then adds 55 for delivery.
     * For example, 120.5 + 80 shows "200.5", then grand total "₹255.50" and orderTotal "255.50".
     * An empty cart still yields 55.00. Displayed text uses the default locale, while orderTotal
     * uses Locale.ROOT so checkout can parse it back.
     */
    private void calculateCartTotal(List<CartModel> cartModelList) {
        double grandTotal = 0;
        for (CartModel cartModel : cartModelList){
            grandTotal += cartModel.getTotalPrice();
        }
        itemTotal.setText(String.valueOf(grandTotal));
        // flat delivery charge
        grandTotal = grandTotal+ 55;
        this.grandTotal.setText("₹"+String.format("%.2f",grandTotal));
        orderTotal = String.format(Locale.ROOT,"%.2f",grandTotal);
        itemGrandTotal.setText("₹"+String.format("%.2f",grandTotal));

    }
    /**
     * Quantities are stored as strings and parsed. For example, "2" and "3" give "5 Items" and
     * orderQuantity "5". A non-integer quantity throws NumberFormatException inside the cart
     * callback.
     */
    private void getTotalQuantity(List<CartModel> cartModelList){
        int totalQuantity = 0;
        for (CartModel cartModel : cartModelList){
            totalQuantity+= Integer.parseInt(cartModel.getQuantity());
        }
        this.totalQuantity.setText(String.valueOf(totalQuantity)+" Items");
        orderQuantity = String.valueOf(totalQuantity);
    }
    /**
     * A new list is built and assigned on each call, so the field is replaced rather than the
     * previous list being modified.
     */
    private void getProductIds(List<CartModel> cartModelList){
        List<String> productIds = new ArrayList<>();
        for (CartModel cartModel : cartModelList){
            productIds.add(cartModel.getProductId());
        }
        this.productIds = productIds;
    }
    private void getProductNames(List<CartModel> cartModelList){
        List<String> productNames = new ArrayList<>();
        for (CartModel cartModel : cartModelList){
            productNames.add(cartModel.getName());
        }
        productItems = productNames;
    }
    /**
     * Reads the whole users node once. Name, phone and email are set only if the current user's
     * child exists, and they keep their earlier values (null at first) until the read completes.
     * An order written before then carries those earlier values.
     */
    private void userData(){
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        userId = firebaseUser.getUid();
        userDb = FirebaseDatabase.getInstance().getReference("Shopsh");
        userDb.child("users").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.hasChild(userId)){
                    userName = snapshot.child(userId).child("name").getValue(String.class);
                    userPhone = snapshot.child(userId).child("number").getValue(String.class);
                    userEmail = snapshot.child(userId).child("email").getValue(String.class);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
    /**
     * Builds an untitled dialog and fills the home and work rows from two separate one-shot reads
     * of the users node. A row gets a click handler only when its stored address is non-empty, and
     * tapping it copies that address into the delivery view checked by the pay button. When the
     * user's node is missing, "No saved Address" is shown and the row stays unclickable.
     */
    private void showDialog(){
        Dialog dialog = new Dialog(Cart.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.address_bottomsheet_layout);
        LinearLayout homeAddressLayout = dialog.findViewById(R.id.homeAddressLayout);
        TextView homeAddress = dialog.findViewById(R.id.homeAddress);
        LinearLayout workAddressLayout = dialog.findViewById(R.id.workAddressLayout);
        TextView workAddress = dialog.findViewById(R.id.workAddress);
        LinearLayout changeAddress = dialog.findViewById(R.id.changeAddressLayout);
        LinearLayout getLocationLayout = dialog.findViewById(R.id.currentLocationLayout);
        TextView currentLocationTxt = dialog.findViewById(R.id.currentLocationTxt);


        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        String addressUId = firebaseUser.getUid();
        homeAddressDb = FirebaseDatabase.getInstance().getReference("Shopsh");
        homeAddressDb.child("users").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.hasChild(addressUId)){
                    String getAddress = snapshot.child(addressUId).child("homeAddress").getValue(String.class);
                    homeAddress.setText(getAddress);
                    saveHomeAddress = getAddress;
                    // An empty stored address is shown as a red message instead of being offered
                    // for selection.
                    if(getAddress.equals("")){
                        homeAddress.setTextColor(ContextCompat.getColor(Cart.this, R.color.red));
                        homeAddress.setText("No home Address found");
                    }else{
                        homeAddressLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cartDelivery.setText(saveHomeAddress);
                                homeAddress.setText(saveHomeAddress);
                            }
                        });
                    }
                }else {
                    homeAddress.setText("No saved Address");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        ValueEventListener workAddressListener;
        workAddressDb = FirebaseDatabase.getInstance().getReference("Shopsh");
        workAddressDb.child("users").addListenerForSingleValueEvent(workAddressListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.hasChild(addressUId)){
                    String getAddress = snapshot.child(addressUId).child("workAddress").getValue(String.class);
                    workAddress.setText(getAddress);
                    saveWorkAddress = getAddress;
                    if(getAddress.equals("")){
                        workAddress.setTextColor(ContextCompat.getColor(Cart.this, R.color.red));
                        workAddress.setText("No Work Address found");
                    }else {
                        workAddressLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cartDelivery.setText(saveWorkAddress);
                                workAddress.setText(saveWorkAddress);
                            }
                        });
                    }
                }else {
                    workAddress.setText("No saved Address");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        // The rows are read only when the dialog is built, so addresses edited on the next screen
        // appear the next time this dialog opens.
        changeAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Cart.this,UpdateAddress.class);
                startActivity(intent);
            }
        });

        getLocationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Cart.this,"Currently not Available",Toast.LENGTH_SHORT).show();
            }
        });

        dialog.show();
        // Window settings go on after show: full width, wrapped height, transparent background,
        // the DialogAnimation style and bottom gravity together make the dialog look like a bottom
        // sheet.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Inflates the error layout with the activity's errorConstraintLayout as parent and wraps it
     * in an AlertDialog. The close button dismisses it, and the transparent window background
     * leaves only the inflated layout's own background visible.
     */
    private void showErrorDialog(){
        ConstraintLayout errorConstraintLayout = findViewById(R.id.errorConstraintLayout);
        View view = LayoutInflater.from(this).inflate(
                R.layout.error_dialog,
                errorConstraintLayout
        );
        Button errorClose = view.findViewById(R.id.errorClose);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        errorClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        if(alertDialog.getWindow() != null){
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
    }
}
