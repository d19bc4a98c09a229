/*
 * Each test writes JSON section files into a temporary home_content folder, points
 * synorio.firestore.dir at it, and starts MainActivity to reach the HomeFragment in the navigation
 * host. The tests cover timeStamp order, the small and big row types with their card widths, title
 * search, the error view for a missing or empty folder, and retry. Loading is asynchronous, so
 * checks poll through await.
 */
package app.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.navigation.fragment.NavHostFragment;
import app.home.adapter.HomeCategoriesAdapter.*;
import app.ui.binding.SearchBinding;
import com.synorio.app.MainActivity;
import com.synorio.app.prod.R;
import com.synorio.app.view.home.HomeFragment;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The home feed and its search, on documents the test writes. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();
    private HomeFragment home;

    /**
     * The file is named after the title. It holds the title, displayFormat, timeStamp and two file
     * URL thumbnails, and leaves out id, bucketPath and previewMetaData.
     */
    private void doc(String title, String format, int time) throws Exception {
        File dir = new File(store.getRoot(), "home_content");
        dir.mkdirs();
        Files.write(new File(dir, title + ".json").toPath(), ("{\"title\":\"" + title
                + "\",\"displayFormat\":\"" + format + "\",\"timeStamp\":" + time
                + ",\"thumbnails\":[\"file:///a.png\",\"file:///b.png\"]}").getBytes());
    }

    private SearchBinding open() {
        // Set before the activity exists, so the home screen reads from this folder from its first
        // load.
        System.setProperty("synorio.firestore.dir", store.getRoot().getPath());
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        home = (HomeFragment) ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
        return (SearchBinding) home.getBinding();
    }

    private static void await(BooleanSupplier done) throws Exception {
        // Polls up to 300 times. Each pass sleeps 10 ms of real time for background work and
        // advances the main looper 20 ms, so it waits about 3 s of wall time at most. The final
        // assert fails if time runs out.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    private String titles() {
        return home.adapter.items.stream().map(m -> m.getTitle()).collect(Collectors.joining(";"));
    }

    @Test
    public void sectionsInTimeOrderWithRowTypesAndSearch() throws Exception {
        doc("Cute Cats", "BIG_CONTENT", 300);
        doc("Dogs", "SMALL", 100);
        doc("Cool Cars", "BIG_CONTENT", 200);
        SearchBinding binding = open();
        await(() -> binding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        // Times 300, 100 and 200 come out as 100, 200 and 300, so the oldest section is first.
        assertEquals("Dogs;Cool Cars;Cute Cats", titles());
        SmallCategoryViewHolder small = (SmallCategoryViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(140, small.homeBinding.recyclerView.getChildAt(0).getWidth()); // 140dp cards at mdpi
        BigCategoryViewHolder big = (BigCategoryViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("Cool Cars", big.homeBinding.titleText.getText().toString());
        assertEquals(3, big.homeBinding.recyclerView.getAdapter().getItemCount()); // 2 thumbnails, view-more
        assertEquals("Cool Cars", ((app.home.adapter.SubcategoriesAdapter) big.homeBinding.recyclerView.getAdapter()).items.get(0).title);
        assertTrue(big.homeBinding.titleText.getWidth() > 0); // rows are attached at wrap_content width
        assertEquals(220, big.homeBinding.recyclerView.getChildAt(0).getWidth());
        // "CAT" matches only "Cute Cats", so the search ignores case, and "Cool Cars" is dropped
        // because it has no "cat".
        binding.searchInput.setText("CAT");
        await(() -> titles().equals("Cute Cats"));
    }

    @Test
    public void missingCollectionShowsErrorAndRetryReloads() throws Exception {
        SearchBinding binding = open();
        // With no home_content folder, the load fails and the network error title shows.
        await(() -> binding.errorView.getVisibility() == View.VISIBLE);
        TextView title = binding.errorView.findViewById(R.id.tvErrorTitle);
        assertEquals(home.getString(R.string.error_network_error), title.getText().toString());
        doc("Cute Cats", "BIG_CONTENT", 300);
        // The section file is written after the failure, so reaching one item proves that retry
        // reloads.
        binding.errorView.retryButton.performClick();
        await(() -> home.adapter.items.size() == 1 && binding.errorView.getVisibility() == View.GONE);
    }

    @Test
    public void emptyCollectionShowsError() throws Exception {
        // A folder that exists but is empty also ends in the error view, with no items.
        new File(store.getRoot(), "home_content").mkdirs();
        SearchBinding binding = open();
        await(() -> binding.errorView.getVisibility() == View.VISIBLE);
        assertTrue(home.adapter.items.isEmpty());
    }
}
