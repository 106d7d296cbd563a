/*
 * Robolectric tests of the profile area: opening UserProfile from MainActivity, its links to
 * UpdateAddress, Orders, MyPayments and Cart, the address update written back to the in-memory
 * database, the no-network layouts, and the payment and order lists. Each test seeds data for the
 * signed-in uid under the "Shopsh" tree through ShopshTestBase helpers. It then opens a screen and
 * moves on with click() and follow(). follow() takes the intent the last click started and checks
 * that it targets the expected class, so every click that starts a screen is followed before the
 * next one.
 */
package com.galtalor.shopsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class ProfileTest extends ShopshTestBase {

    /**
     * Goes through MainActivity's profile button rather than opening UserProfile directly, so each
     * caller also checks that the home screen starts UserProfile.
     */
    private UserProfile openProfile() {
        MainActivity home = open(MainActivity.class);
        click(home.findViewById(R.id.profile));
        return follow(home, UserProfile.class);
    }

    @Test
    public void profileShowsTheUserAndOpensItsScreens() {
        // The work address is left empty because this test only checks the name, email and mobile
        // that saveUser always stores.
        saveUser("12 Lake Road", "");
        UserProfile profile = openProfile();
        View screen = profile.getWindow().getDecorView();
        assertEquals("Asha", text(screen, R.id.userProfileName));
        assertEquals("asha@mail.example", text(screen, R.id.userEmail));
        assertEquals("9876543210", text(screen, R.id.userMobile));

        // Each click is followed at once, because follow() takes the next started intent from the
        // profile activity's queue; swapping two pairs would compare an intent with the wrong
        // class.
        click(profile.findViewById(R.id.editAddressIntent));
        follow(profile, UpdateAddress.class);
        click(profile.findViewById(R.id.myOrdersIntent));
        follow(profile, Orders.class);
        click(profile.findViewById(R.id.myPayCartIntent));
        follow(profile, MyPayments.class);
        click(profile.findViewById(R.id.myProfileCartIntent));
        follow(profile, Cart.class);
    }

    @Test
    public void updateAddressSavesTheWholeRecordAndHomeShowsIt() {
        saveUser("12 Lake Road", "5 Mill Street");
        // deliveryAddress is not shown on the update screen; it is written here so the checks
        // below prove that saving the address keeps fields the screen does not edit.
        shopsh().child("users").child(uid).child("deliveryAddress").setValue("2 Dock Lane");
        UserProfile profile = openProfile();
        click(profile.findViewById(R.id.editAddressIntent));
        UpdateAddress update = follow(profile, UpdateAddress.class);
        EditText home = update.findViewById(R.id.editHomeAddress);
        assertEquals("12 Lake Road", home.getText().toString());
        // The work address comes from saveUser above and must reach the form unchanged, alongside
        // the home address read from the EditText.
        assertEquals("5 Mill Street", text(update.getWindow().getDecorView(), R.id.editWorkAddress));

        home.setText("7 Hill View");
        click(update.findViewById(R.id.updateAddressButton));
        assertEquals("Profile Updated", ShadowToast.getTextOfLatestToast());
        // After saving, UpdateAddress is expected to start UserProfile again; the database is read
        // only afterwards.
        follow(update, UserProfile.class);
        DataSnapshot user = read(shopsh().child("users").child(uid));
        assertEquals("7 Hill View", user.child("homeAddress").getValue(String.class));
        assertEquals("5 Mill Street", user.child("workAddress").getValue(String.class));
        assertEquals("Asha", user.child("name").getValue(String.class));
        assertEquals("9876543210", user.child("number").getValue(String.class));
        assertEquals("asha@mail.example", user.child("email").getValue(String.class));
        assertEquals("2 Dock Lane", user.child("deliveryAddress").getValue(String.class));

        // A fresh MainActivity is built so its address is read from the database as updated, not
        // from a screen created before the change.
        MainActivity again = open(MainActivity.class);
        assertEquals("7 Hill View", text(again.getWindow().getDecorView(), R.id.yourAddress));
    }

    @Test
    public void offlineUpdateAddressAndPaymentsShowTheNoNetworkLayout() {
        // From here on the connectivity service reports no active network for the rest of this
        // test.
        goOffline();
        UpdateAddress update = open(UpdateAddress.class);
        assertEquals(View.VISIBLE, update.findViewById(R.id.noNetworkLayout).getVisibility());
        assertEquals(View.GONE, update.findViewById(R.id.editContent).getVisibility());

        MyPayments payments = open(MyPayments.class);
        assertEquals(View.VISIBLE, payments.findViewById(R.id.noInternetLayout).getVisibility());
        assertEquals(View.GONE, payments.findViewById(R.id.paymentDataRecycler).getVisibility());
        // Retry is expected to finish this MyPayments and start a new one, which follow() checks.
        click(payments.findViewById(R.id.retry));
        assertTrue(payments.isFinishing());
        follow(payments, MyPayments.class);
    }

    @Test
    public void paymentsAreListed() {
        // The payment is stored under its date string as the key, below the user's uid.
        shopsh().child("Payment").child(uid).child("17-12-2026")
                .setValue(new PaymentClass("255.00", uid, "9876543210", "17-12-2026"));
        UserProfile profile = openProfile();
        click(profile.findViewById(R.id.myPayCartIntent));
        MyPayments payments = follow(profile, MyPayments.class);

        View first = row(payments.findViewById(R.id.paymentDataRecycler), 0);
        // The amount is shown with the rupee sign after it, and the date with "on " before it.
        assertEquals("255.00₹", text(first, R.id.payAmount));
        assertEquals("on 17-12-2026", text(first, R.id.payDate));
    }

    @Test
    public void ordersAreListed() {
        // Push keys sort in the order they were made, so this first order (255.00, 3 items) is row
        // 0 of the list.
        shopsh().child("Orders").child(uid).push().setValue(new OrderClass(uid, "255.00", "3", "Asha",
                "12 Lake Road", "asha@mail.example", "9876543210", Arrays.asList("p1", "p2"), Arrays.asList("Soap", "Rice")));
        shopsh().child("Orders").child(uid).push().setValue(new OrderClass(uid, "95.00", "1", "Asha",
                "12 Lake Road", "asha@mail.example", "9876543210", Arrays.asList("p1"), Arrays.asList("Soap")));
        UserProfile profile = openProfile();
        click(profile.findViewById(R.id.myOrdersIntent));
        Orders orders = follow(profile, Orders.class);

        RecyclerView list = orders.findViewById(R.id.recyclerOrders);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        // Row 0 joins the order's item names with ", ", puts " Items" after the count, and puts
        // the rupee sign before the price.
        assertEquals("Soap, Rice", text(first, R.id.orderName));
        assertEquals("3 Items", text(first, R.id.orderQuantity));
        assertEquals("₹255.00", text(first, R.id.orderPrice));
    }
}
