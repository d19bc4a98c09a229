/*
 * Starts the app in Robolectric to check the splash flow and the main screen's bottom navigation.
 * The splash test signs out, then waits on the test thread for sign-in to happen in the
 * background. It then moves the main looper clock to show that the main activity opens only after
 * three seconds. The navigation test selects tabs and reads the nav host's primary fragment after
 * each one.
 */
package com.synorio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.synorio.app.analytics.AnalyticsHolder;
import com.synorio.app.data.AppDatabase;
import com.synorio.app.prod.R;
import com.synorio.app.splash.SplashActivity;
import com.synorio.app.view.help.HelpFragment;
import com.synorio.app.view.home.HomeFragment;
import com.synorio.app.view.whatsappstatus.WhatsAppStatusFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The start and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashSignsInThenOpensMainAfterThreeSeconds() throws Exception {
        // These are checked before any activity is built, so they must already be set once the
        // test application exists.
        assertNotNull(AppDatabase.database);
        assertNotNull(AnalyticsHolder.firebaseAnalytics);
        // FirebaseAuth is one shared instance, so a user left over from another test would end the
        // wait below at once.
        FirebaseAuth.getInstance().signOut();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 500 && FirebaseAuth.getInstance().getCurrentUser() == null; i++) {
            Thread.sleep(10); // the sign-in check runs on Dispatchers.IO
        }
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        // At 2900 ms nothing has started and splash is not finishing; the next 200 ms pass 3000,
        // and then MainActivity starts and splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(shadowOf(splash).getNextStartedActivity() == null && !splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bottomNavigationShowsEachTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        BottomNavigationView nav = main.findViewById(R.id.bnvMain);
        assertTrue(current(main) instanceof HomeFragment);
        // Each selection navigates; idle runs the queued fragment change before the current
        // fragment is read.
        nav.setSelectedItemId(R.id.whatsAppStatusFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(main) instanceof WhatsAppStatusFragment);
        nav.setSelectedItemId(R.id.helpFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(main) instanceof HelpFragment);
    }

    private static Fragment current(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
