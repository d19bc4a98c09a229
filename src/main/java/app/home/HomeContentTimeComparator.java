/*
 * Orders home content items by timestamp, oldest first; compareValues puts a null timestamp before
 * any non-null one, and a non-HomeContentModel argument fails the cast.
 */
package app.home;

import com.synorio.app.model.HomeContentModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class HomeContentTimeComparator<T> implements Comparator<T> {

    public HomeContentTimeComparator() {
    }

    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((HomeContentModel) t).getTimeStamp(), ((HomeContentModel) t2).getTimeStamp());
    }
}
