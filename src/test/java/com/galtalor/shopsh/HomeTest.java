/*
 * Robolectric tests of the home screen: what shows online and offline, the address line, the
 * category strip and its loading dialog, the product list with search and card taps, and that a
 * destroyed screen stops following the database. Data is seeded through ShopshTestBase helpers
 * before the activity opens, and the assertions read views and started intents.
 */
package com.galtalor.shopsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends ShopshTestBase {

    @Test
    public void startShowsHomeAndBackGoesToDeviceHome() {
        MainActivity home = open(MainActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.scroll).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.noNetworkLayout).getVisibility());

        // Back asks for the device home screen through a CATEGORY_HOME intent and leaves the
        // activity running.
        home.onBackPressed();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertTrue(next.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(home.isFinishing());
    }

    @Test
    public void offlineOnlyTheNoNetworkLayoutShows() {
        goOffline();
        MainActivity home = open(MainActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.noNetworkLayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.scroll).getVisibility());
        // While offline, no dialog has been shown at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void savedHomeAddressShowsAndOpensUpdateAddress() {
        // With a home address saved, the prompt is hidden and the address line shows that address;
        // tapping the line opens UpdateAddress.
        saveUser("12 Lake Road", "");
        MainActivity home = open(MainActivity.class);
        assertEquals(View.GONE, home.findViewById(R.id.selectAddress).getVisibility());
        assertEquals("12 Lake Road", text(home.getWindow().getDecorView(), R.id.yourAddress));

        click(home.findViewById(R.id.yourAddress));
        follow(home, UpdateAddress.class);
    }

    @Test
    public void withoutHomeAddressThePromptOpensUpdateAddress() {
        // A work address alone does not count: with a blank home address, the prompt shows instead
        // of the address line.
        saveUser("", "5 Mill Street");
        MainActivity home = open(MainActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.selectAddress).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.yourAddress).getVisibility());

        click(home.findViewById(R.id.selectAddress));
        follow(home, UpdateAddress.class);
    }

    @Test
    public void categoriesFillTheStripAndCloseTheLoadingDialog() {
        // Two categories under keys c1 and c2 give two rows in key order, with c2's Toys second,
        // and the loading dialog is no longer showing.
        shopsh().child("Categories").child("c1").setValue(map("name", "Fruits", "image", ""));
        shopsh().child("Categories").child("c2").setValue(map("name", "Toys", "image", ""));
        MainActivity home = open(MainActivity.class);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView strip = home.findViewById(R.id.categoryRecycler);
        assertEquals(2, strip.getAdapter().getItemCount());
        assertEquals("Toys", text(row(strip, 1), R.id.categoryName));
    }

    @Test
    public void closedHomeStopsFollowingTheDatabase() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Data written after destroy never reaches productDataList or categoryDataList, which
        // shows that both listeners are detached when the activity is destroyed.
        MainActivity home = controller.destroy().get();
        putProduct("p1", "Soap", "40");
        shopsh().child("Categories").child("c1").setValue(map("name", "Fruits", "image", ""));
        idle();
        assertEquals(0, home.productDataList.size());
        assertEquals(0, home.categoryDataList.size());
    }

    @Test
    public void productsAreListedSearchedAndOpenTheirDetail() {
        putProduct("p1", "Soap", "40");
        putProduct("p2", "Basmati Rice", "120");
        MainActivity home = open(MainActivity.class);
        RecyclerView products = home.findViewById(R.id.productRecycler);
        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals("₹40", text(row(products, 0), R.id.recPrice));

        SearchView search = home.findViewById(R.id.search);
        // Search ignores case, since "RICE" finds Basmati Rice, and looks beyond titles, since "4"
        // finds Soap, priced 40. An empty query restores both products.
        search.setQuery("RICE", false);
        assertEquals(1, products.getAdapter().getItemCount());
        search.setQuery("4", false);
        assertEquals("Soap", text(row(products, 0), R.id.recTitle));
        assertEquals(1, products.getAdapter().getItemCount());
        search.setQuery("", false);
        assertEquals(2, products.getAdapter().getItemCount());

        // Tapping the second card starts ProductDetail with every product field as a string extra,
        // the key being the product's database key p2.
        click(row(products, 1).findViewById(R.id.recCard));
        Bundle extras = shadowOf(home).getNextStartedActivity().getExtras();
        assertEquals("Basmati Rice", extras.getString("Title"));
        assertEquals("Basmati Rice of the day", extras.getString("Description"));
        assertEquals("120", extras.getString("Price"));
        assertEquals("Daily", extras.getString("Category"));
        assertEquals("p2", extras.getString("Key"));
        assertEquals("", extras.getString("Image"));
    }
}
