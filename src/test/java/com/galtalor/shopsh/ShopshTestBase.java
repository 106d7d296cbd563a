/*
 * Shared Robolectric base for the Shopsh screen tests. Before each test it resets the
 * FirebaseDatabase singleton. It also offers helpers that seed data under the "Shopsh" root, open
 * activities, click views, follow started intents, read TextView text and RecyclerView rows, and
 * read a database path once. Most helpers end with idle(), so work posted to the main looper runs
 * before the test asserts, including the listener deliveries that the database stub posts to the
 * main thread.
 */
package com.galtalor.shopsh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** Each test starts with an empty database, no listeners left from other tests, and the network online. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopshTestBase {
    /**
     * The signed-in user's uid; every user, cart, order and payment record a test seeds sits below
     * it.
     */
    protected final String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

    @Before
    public void emptyDatabase() throws Exception {
        // Clears the private static singleton by reflection, so the next getInstance() builds a
        // database with an empty tree and no listeners; if the field is renamed, every test fails
        // here with NoSuchFieldException.
        Field instance = FirebaseDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected static DatabaseReference shopsh() {
        // Calls getInstance() every time, so it always uses the database made after this test's
        // reset.
        return FirebaseDatabase.getInstance().getReference("Shopsh");
    }

    protected static void idle() {
        // Runs the tasks that are due on the main looper: posted listener callbacks, activity
        // starts and toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, getActiveNetworkInfo() returns null for the rest of the
        // test.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible; idle()
        // then delivers the data its listeners were sent during those steps.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen that the last click on from started, checking that it is that screen. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity() removes the intent from the queue and gives null if nothing was
        // started, which makes the next line throw and fail the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The new activity is built from the captured intent, so its extras reach the screen; the
        // starting activity stays open.
        return open(screen, intent);
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String text(View root, int id) {
        // The view with this id must be a TextView under root, or the cast or the null lookup
        // throws.
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    protected static View row(RecyclerView list, int position) {
        // A RecyclerView binds no rows until it is measured and laid out; a fixed 1080 by 4000
        // size leaves room for several rows, and a position that is not laid out gives a null
        // holder and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static DataSnapshot read(DatabaseReference reference) {
        // A one-element array lets the anonymous listener hand back the snapshot, since it can
        // only capture effectively final locals; if nothing is delivered during idle(), null is
        // returned.
        DataSnapshot[] result = new DataSnapshot[1];
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        idle();
        return result[0];
    }

    /**
     * Takes alternating keys and values, so map("title", "Soap", "price", "12") gives {title=Soap,
     * price=12}; an odd count throws ArrayIndexOutOfBoundsException, a non-String key throws
     * ClassCastException, and a repeated key keeps its last value.
     */
    protected static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    protected void saveUser(String home, String work) {
        shopsh().child("users").child(uid).setValue(
                new UserData(uid, "Asha", "9876543210", home, work, "asha@mail.example", ""));
        idle();
    }

    protected void putProduct(String key, String title, String price) {
        // Stored as a plain map rather than a model class; the description is built from the
        // title, so "Soap" becomes "Soap of the day".
        shopsh().child("Products").child(key).setValue(map("title", title, "description", title + " of the day",
                "price", price, "category", "Daily", "image", ""));
        idle();
    }

    protected void putCartLine(String key, String name, String price, int quantity) {
        shopsh().child("Cart").child(uid).child(key).setValue(new CartModel(key, name, "", price,
                String.valueOf(quantity), Float.parseFloat(price) * quantity));
        idle();
    }
}
