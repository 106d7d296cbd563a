/*
 * Robolectric tests of the cart flow: the product detail quantity controls, the Cart screen's
 * lines, totals and address dialog, the payment callbacks, line removal, and MyCartFragment. Each
 * test seeds the database through ShopshTestBase helpers, drives the screens by clicking views,
 * and checks what is shown and what is stored under Shopsh. On the Cart screen the expected totals
 * add 55 on top of the item sum, as the worked cases below show.
 */
package com.galtalor.shopsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class CartTest extends ShopshTestBase {

    /**
     * Seeds one product p1 priced 40, opens the home screen, taps the first product card and
     * returns the ProductDetail that the tap started.
     */
    private ProductDetail openSoapDetail() {
        putProduct("p1", "Soap", "40");
        MainActivity home = open(MainActivity.class);
        click(row(home.findViewById(R.id.productRecycler), 0).findViewById(R.id.recCard));
        return follow(home, ProductDetail.class);
    }

    /**
     * Reaches the Cart the way a user does: the home screen, then the profile button, then the
     * profile's cart row.
     */
    private Cart openCartFromProfile() {
        MainActivity home = open(MainActivity.class);
        click(home.findViewById(R.id.profile));
        UserProfile profile = follow(home, UserProfile.class);
        click(profile.findViewById(R.id.myProfileCartIntent));
        return follow(profile, Cart.class);
    }

    /**
     * Returns the current user's cart node as stored now; tests read it after each action to see
     * what the screen wrote.
     */
    private DataSnapshot cart() {
        return read(shopsh().child("Cart").child(uid));
    }

    @Test
    public void detailShowsTheProductAndAddsItToTheCart() {
        ProductDetail detail = openSoapDetail();
        View screen = detail.getWindow().getDecorView();
        assertEquals("Soap", text(screen, R.id.detailTitle));
        assertEquals("₹40", text(screen, R.id.detailPrice));
        assertEquals(View.GONE, detail.findViewById(R.id.addCartLayout).getVisibility());

        // The add control reveals the quantity row. Starting from 1, two taps on addOne make the
        // quantity 3, so the stored line has quantity "3" and a total of 3 × 40 = 120.
        click(detail.findViewById(R.id.addCartProduct));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.addCartLayout).getVisibility());
        click(detail.findViewById(R.id.addOne));
        click(detail.findViewById(R.id.addOne));
        click(detail.findViewById(R.id.addCart));

        assertEquals("Soap added to cart", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        CartModel line = cart().child("p1").getValue(CartModel.class);
        assertEquals("Soap", line.getName());
        assertEquals("3", line.getQuantity());
        assertEquals(120f, line.getTotalPrice(), 0.001);
    }

    @Test
    public void quantityStaysBetweenOneAndHundred() {
        ProductDetail detail = openSoapDetail();
        click(detail.findViewById(R.id.addCartProduct));
        // Starting from 1, 120 taps would reach 121, but the shown quantity stops at 100. Then 99
        // taps down bring it to 1, and one more tap below 1 hides the quantity row and brings back
        // the add control instead of showing 0.
        for (int i = 0; i < 120; i++) {
            click(detail.findViewById(R.id.addOne));
        }
        assertEquals("100", text(detail.getWindow().getDecorView(), R.id.detailQuantity));
        for (int i = 0; i < 99; i++) {
            click(detail.findViewById(R.id.minusOne));
        }
        assertEquals("1", text(detail.getWindow().getDecorView(), R.id.detailQuantity));
        click(detail.findViewById(R.id.minusOne));
        assertEquals(View.GONE, detail.findViewById(R.id.addCartLayout).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.addCartProduct).getVisibility());
    }

    @Test
    public void itemAlreadyInTheCartShowsItsQuantity() {
        // With a cart line of quantity 4 already stored, the detail opens with the quantity row
        // showing 4 and the add control hidden.
        putCartLine("p1", "Soap", "40", 4);
        ProductDetail detail = openSoapDetail();
        assertEquals("4", text(detail.getWindow().getDecorView(), R.id.detailQuantity));
        assertEquals(View.GONE, detail.findViewById(R.id.addCartProduct).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.addCartLayout).getVisibility());
    }

    @Test
    public void offlineDetailAndCartShowRetry() {
        goOffline();
        // The intent carries only the Key extra; while offline, the detail shows its no-internet
        // layout and hides the product content.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetail.class).putExtra("Key", "p1");
        ProductDetail detail = open(ProductDetail.class, intent);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.noInternetLayout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.productDetailContent).getVisibility());

        Cart cart = open(Cart.class);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.noInternetLayout).getVisibility());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.noNetworkLayout).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.paymentArea).getVisibility());
        // Retry finishes this Cart and starts a fresh Cart activity instead of reloading in place.
        click(cart.findViewById(R.id.retry));
        assertTrue(cart.isFinishing());
        follow(cart, Cart.class);
    }

    @Test
    public void cartShowsLinesAndTotalsWithDelivery() {
        // Worked totals: Soap at 2 × 40 = 80 shows as "₹80.0", and the item sum is 80 + 120.5 =
        // 200.5. Adding 55 gives the grand total and pay amount ₹255.50, with two decimals. The
        // item count is 2 + 1 = 3.
        putCartLine("p1", "Soap", "40", 2);
        putCartLine("p2", "Basmati Rice", "120.5", 1);
        Cart cart = openCartFromProfile();
        View screen = cart.getWindow().getDecorView();

        View first = row(cart.findViewById(R.id.recyclerCart), 0);
        assertEquals("Soap", text(first, R.id.cartTitle));
        assertEquals("₹80.0", text(first, R.id.cartPrice));
        assertEquals("2 Items", text(first, R.id.cartQuantity));
        assertEquals("200.5", text(screen, R.id.itemTotal));
        assertEquals("₹255.50", text(screen, R.id.itemGrandTotal));
        assertEquals("₹255.50", text(screen, R.id.totalPrice));
        assertEquals("3 Items", text(screen, R.id.totalQuantity));
    }

    @Test
    public void unavailableItemsLeaveTheCart() {
        // Availability lists Soap and Basmati Rice Flour. The Soap line is deleted from the stored
        // cart, but Basmati Rice stays even though it is the start of an unavailable name, so only
        // an equal name removes a line; the list then has one row.
        shopsh().child("Availability").child("a1").setValue(map("name", "Soap"));
        shopsh().child("Availability").child("a2").setValue(map("name", "Basmati Rice Flour"));
        putCartLine("p1", "Soap", "40", 2);
        putCartLine("p2", "Basmati Rice", "120", 1);
        Cart cart = open(Cart.class);

        assertFalse(cart().hasChild("p1"));
        assertTrue(cart().hasChild("p2"));
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.recyclerCart)).getAdapter().getItemCount());
    }

    @Test
    public void emptyCartShowsNoItemsAndLinksHome() {
        // With no cart lines, the empty layout shows, the list and the proceed control are hidden,
        // and both mainIntent and addMore lead to the home screen.
        Cart cart = open(Cart.class);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.noCartItemsLayout).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.recyclerCartLayout).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.proceedIntent).getVisibility());

        click(cart.findViewById(R.id.mainIntent));
        follow(cart, MainActivity.class);
        click(cart.findViewById(R.id.addMore));
        follow(cart, MainActivity.class);
    }

    @Test
    public void addressDialogSetsTheDeliveryAddress() {
        // saveUser takes the home address first and the work address second, as the dialog's home
        // text and the address picked from the work row show.
        saveUser("12 Lake Road", "5 Mill Street");
        putCartLine("p1", "Soap", "40", 1);
        Cart cart = open(Cart.class);
        click(cart.findViewById(R.id.address));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(R.style.DialogAnimation, dialog.getWindow().getAttributes().windowAnimations);
        assertEquals("12 Lake Road", text(dialog.getWindow().getDecorView(), R.id.homeAddress));

        // Tapping the work row copies the work address into the Cart's address text. The
        // current-location row only shows a toast, and the change row opens UpdateAddress.
        click(dialog.findViewById(R.id.workAddressLayout));
        assertEquals("5 Mill Street", text(cart.getWindow().getDecorView(), R.id.address));
        click(dialog.findViewById(R.id.currentLocationLayout));
        assertEquals("Currently not Available", ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.changeAddressLayout));
        follow(cart, UpdateAddress.class);
    }

    @Test
    public void addressDialogSaysWhatIsMissing() {
        // With no saved user, the dialog's home text reads "No saved Address". With a blank home
        // address it reads "No home Address found", and tapping the home row then leaves the
        // Cart's address at "Select Address".
        Cart cart = open(Cart.class);
        click(cart.findViewById(R.id.address));
        assertEquals("No saved Address", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.homeAddress));

        saveUser("", "5 Mill Street");
        click(cart.findViewById(R.id.address));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("No home Address found", text(dialog, R.id.homeAddress));
        click(dialog.findViewById(R.id.homeAddressLayout));
        assertEquals("Select Address", text(cart.getWindow().getDecorView(), R.id.address));
    }

    @Test
    public void payWithoutAddressShowsTheErrorDialog() {
        putCartLine("p1", "Soap", "40", 1);
        Cart cart = open(Cart.class);
        // Paying before an address is chosen shows a toast and an error dialog that errorClose
        // dismisses, and writes no order.
        click(cart.findViewById(R.id.paymentIntent));

        assertEquals("Please select the correct Address", ShadowToast.getTextOfLatestToast());
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        click(error.findViewById(R.id.errorClose));
        assertFalse(error.isShowing());
        assertNull(read(shopsh().child("Orders")).getValue(Object.class));
    }

    @Test
    public void payOpensCheckoutAndOnlySuccessWritesOrderAndPaymentAndEmptiesTheCart() {
        saveUser("12 Lake Road", "");
        putCartLine("p1", "Soap", "40", 2);
        putCartLine("p2", "Basmati Rice", "120", 1);
        Cart cart = open(Cart.class);
        click(cart.findViewById(R.id.address));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.homeAddressLayout));
        // Paying launches Razorpay's CheckoutActivity; the test then calls the Cart's payment
        // callbacks itself.
        click(cart.findViewById(R.id.paymentIntent));

        assertEquals("com.razorpay.CheckoutActivity", shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        // A failed payment only shows a toast with the reason; no order or payment record is
        // written.
        cart.onPaymentError(2, "declined");
        assertEquals("Payment Failed due to error : declined", ShadowToast.getTextOfLatestToast());
        assertNull(read(shopsh().child("Orders")).getValue(Object.class));
        assertNull(read(shopsh().child("Payment")).getValue(Object.class));

        // A success writes the order and the payment, empties the cart and opens Payment. Worked
        // amount: 2 × 40 + 120 = 200, plus 55, gives "255.00" for both the order and the payment.
        // The order also holds 3 items, the chosen home address and the product names in cart
        // order, and the payment holds today's date as dd-MM-yyyy.
        cart.onPaymentSuccess("pay_1");
        idle();
        follow(cart, Payment.class);
        assertNull(cart().getValue(Object.class));
        DataSnapshot order = read(shopsh().child("Orders").child(uid)).getChildren().iterator().next();
        OrderClass placed = order.getValue(OrderClass.class);
        assertEquals("255.00", placed.getOrderTotal());
        assertEquals("3", placed.getOrderQuantity());
        assertEquals("12 Lake Road", placed.getAddress());
        assertEquals("Asha", placed.getUserName());
        assertEquals(Arrays.asList("Soap", "Basmati Rice"), placed.getProductItems());
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        PaymentClass payment = read(shopsh().child("Payment").child(uid)).getChildren().iterator().next().getValue(PaymentClass.class);
        assertEquals("255.00", payment.getAmount());
        assertEquals(today, payment.getDate());
        assertEquals("9876543210", payment.getPhone());

        // a second order the same day, where the decimal separator is a comma
        Locale.setDefault(Locale.GERMANY);
        // With Locale.GERMANY as the default, a second success on the same day must still leave
        // two separate payment records for this user.
        putCartLine("p1", "Soap", "40", 1);
        click(cart.findViewById(R.id.paymentIntent));
        cart.onPaymentSuccess("pay_2");
        idle();
        assertEquals(2, read(shopsh().child("Payment").child(uid)).getValue(Map.class).size());
    }

    @Test
    public void removingALineGoesHome() {
        putCartLine("p1", "Soap", "40", 2);
        putCartLine("p2", "Basmati Rice", "120", 1);
        Cart cart = open(Cart.class);
        // Deleting the first row removes only p1 from the stored cart, shows a toast, and sends
        // the user back to the home screen.
        click(row(cart.findViewById(R.id.recyclerCart), 0).findViewById(R.id.deleteItem));

        assertFalse(cart().hasChild("p1"));
        assertTrue(cart().hasChild("p2"));
        assertEquals("Item removed from Cart", ShadowToast.getTextOfLatestToast());
        follow(cart, MainActivity.class);
    }

    @Test
    public void fragmentShowsTheCartAndRemovesALine() {
        putCartLine("p1", "Soap", "40", 2);
        putCartLine("p2", "Basmati Rice", "120.5", 1);
        // The fragment is hosted in a plain AppCompatActivity; its total is the item sum 80 +
        // 120.5 = 200.5, with no delivery charge added.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyCartFragment()).commitNow();
        idle();
        assertEquals("200.5", text(host.getWindow().getDecorView(), R.id.totalPrice));

        // Deleting the second row removes p2, and the shown total drops to 2 × 40 = 80.0.
        click(row(host.findViewById(R.id.recyclerCart), 1).findViewById(R.id.deleteItem));
        assertFalse(cart().hasChild("p2"));
        assertEquals("80.0", text(host.getWindow().getDecorView(), R.id.totalPrice));
    }
}
