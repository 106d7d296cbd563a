/*
 * Lets a signed-in user edit the home and work addresses stored under Shopsh/users/<uid> in
 * Firebase Realtime Database. onCreate checks connectivity, reads the users node once, fills both
 * fields from it, and only then wires the update button. A click writes a full UserData object
 * back, carrying the other profile fields over from that read. On success it opens UserProfile; on
 * failure a toast shows the error.
 */
package com.galtalor.shopsh;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class UpdateAddress extends AppCompatActivity {
    EditText home, work;
    Button updateAddress;
    /**
     * Both references point at the same "Shopsh" root; getDb serves the one-time read and setDb
     * the write.
     */
    DatabaseReference getDb, setDb;
    /**
     * content holds the form and noInternet is shown in its place when checkInternet returns
     * false.
     */
    LinearLayout content, noInternet;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.update_address);

        ActionBar actionBar = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#E9EAEC"));
        actionBar.setTitle("");
        actionBar.setBackgroundDrawable(colorDrawable);
        getWindow().setStatusBarColor(ContextCompat.getColor(UpdateAddress.this, R.color.black));


        home = findViewById(R.id.editHomeAddress);
        work = findViewById(R.id.editWorkAddress);

        updateAddress = findViewById(R.id.updateAddressButton);
        content = findViewById(R.id.editContent);
        noInternet = findViewById(R.id.noNetworkLayout);


        // Hiding the form does not stop the database read below, which still registers its
        // listener when offline.
        if (!checkInternet())
        {
            noInternet.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        }

        getDb = FirebaseDatabase.getInstance().getReference("Shopsh");
        setDb = FirebaseDatabase.getInstance().getReference("Shopsh");

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // A signed-in user is required here, since getCurrentUser returns null when nobody is
        // signed in.
        String userId = user.getUid();
        // The single-value listener fetches the whole users node once and does not follow later
        // changes, so the click handler writes back values as they were at this read.
        getDb.child("users").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // When no child matches the uid, the fields stay empty and the button never gets a
                // click listener.
                if(snapshot.hasChild(userId)) {

                    final String getName = snapshot.child(userId).child("name").getValue(String.class);
                    final String getMobile = snapshot.child(userId).child("number").getValue(String.class);
                    final String getEmail = snapshot.child(userId).child("email").getValue(String.class);
                    final String getHome = snapshot.child(userId).child("homeAddress").getValue(String.class);
                    final String getWork = snapshot.child(userId).child("workAddress").getValue(String.class);
                    final String getDelivery = snapshot.child(userId).child("deliveryAddress").getValue(String.class);
                    // A missing address reads as null, and setText(null) leaves the field empty.
                    home.setText(getHome);
                    work.setText(getWork);

                    updateAddress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {



                            // setValue replaces the whole user node. Name, number, email and the
                            // delivery address are carried over from the single read.
                            UserData userData = new UserData(userId, getName, getMobile, home.getText().toString(), work.getText().toString(), getEmail, getDelivery);
                            setDb.child("users").child(userId).setValue(userData).addOnCompleteListener(new OnCompleteListener<Void>() {

                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    // This activity is not finished on success, so it stays on the
                                    // back stack beneath UserProfile.
                                    if (task.isSuccessful()) {
                                        Intent intent = new Intent(UpdateAddress.this, UserProfile.class);
                                        startActivity(intent);
                                        Toast.makeText(UpdateAddress.this, "Profile Updated", Toast.LENGTH_SHORT).show();

                                    } else
                                        Toast.makeText(UpdateAddress.this, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });
                }
            }

            // Runs when the read is denied or fails; the form stays empty and the button stays
            // unwired.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(UpdateAddress.this, "An error occurred", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true only when an active network exists and its NetworkInfo reports connected;
     * either check failing shows the no-network layout.
     */
    private boolean checkInternet()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetwork() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }
}
