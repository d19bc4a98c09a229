package app.home;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synorio.app.Resource;
import com.synorio.app.ResourceStatus;
import com.synorio.app.model.HomeContentModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class HomeContentViewModel extends ViewModel {
    public final String tag;
    public final String homeContentPath;
    public final FirebaseFirestore firestore;

    public HomeContentViewModel() {
        this.tag = HomeContentViewModel.class.getSimpleName();
        this.homeContentPath = "/home_content";
        // Look up the default Firestore instance, creating it on first use.
        this.firestore = FirebaseFirestore.getInstance();
    }

    // The sections of the last fetch; searchHomeContent filters these.
    public List<HomeContentModel> homeContent = new ArrayList<>();

    /**
     * Reads the home_content collection (blocking: call it off the main thread), oldest first, and
     * posts SUCCESS with the sections or ERROR when the read fails.
     */
    public void fetchHomeContent(MutableStateFlow<Resource<List<HomeContentModel>>> state) {
        try {
            List<HomeContentModel> list = Tasks.await(firestore.collection(homeContentPath).get()).toObjects(HomeContentModel.class);
            Collections.sort(list, new HomeContentTimeComparator<>());
            homeContent = list;
            state.setValue(new Resource<>(ResourceStatus.SUCCESS, list, null, null));
        } catch (Exception e) {
            state.setValue(new Resource<>(ResourceStatus.ERROR, null, e.getMessage(), e));
        }
    }

    /** The fetched sections whose title contains the query, ignoring case. */
    public List<HomeContentModel> searchHomeContent(String query) {
        String needle = query.toLowerCase(Locale.ROOT);
        List<HomeContentModel> found = new ArrayList<>();
        for (HomeContentModel item : homeContent) {
            if (item.getTitle().toLowerCase(Locale.ROOT).contains(needle)) {
                found.add(item);
            }
        }
        return found;
    }
}
