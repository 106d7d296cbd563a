/*
 * Profile screen for the signed-in user. onCreate hides the action bar, tints the status bar and
 * reads the users node once. If that node has a child for the current uid, the name, email and
 * mobile text are filled from that child's name, email and number values. The four link rows are
 * each wired through open to start their own activity.
 */
package com.galtalor.shopsh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * The signed-in user's name, email and mobile from Shopsh/users/<uid>, and the ways to the address,
 * orders, payments and cart screens.
 */
public class UserProfile extends AppCompatActivity {
    TextView userName, userEmail, userMobile, editAddress, myOrders, myPayments, myCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_profile);

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        getWindow().setStatusBarColor(ContextCompat.getColor(UserProfile.this, R.color.bg));

        userName = findViewById(R.id.userProfileName);
        userEmail = findViewById(R.id.userEmail);
        userMobile = findViewById(R.id.userMobile);
        editAddress = findViewById(R.id.editAddressIntent);
        myOrders = findViewById(R.id.myOrdersIntent);
        myPayments = findViewById(R.id.myPayCartIntent);
        myCart = findViewById(R.id.myProfileCartIntent);

        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // The uid is the key of this user's record; getCurrentUser returns null when nobody is
        // signed in, so the screen expects a signed-in user.
        String myId = firebaseUser.getUid();

        // A single-value listener fires once and then detaches, so, unlike on the Orders screen,
        // nothing needs removing in onDestroy; later edits to the record do not refresh these
        // views.
        FirebaseDatabase.getInstance().getReference("Shopsh").child("users").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Without a record for this uid, the three views keep their layout text.
                if (snapshot.hasChild(myId)) {
                    userName.setText(snapshot.child(myId).child("name").getValue(String.class));
                    userEmail.setText(snapshot.child(myId).child("email").getValue(String.class));
                    userMobile.setText(snapshot.child(myId).child("number").getValue(String.class));
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        open(editAddress, UpdateAddress.class);
        open(myOrders, Orders.class);
        open(myPayments, MyPayments.class);
        open(myCart, Cart.class);
    }

    /**
     * Sets a click listener on view that starts the given activity class from this screen, with no
     * extras.
     */
    private void open(View view, Class<?> screen) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserProfile.this, screen));
            }
        });
    }
}
