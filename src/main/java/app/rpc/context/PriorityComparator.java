package app.rpc.context;

import java.util.Comparator;

// Orders by priority, then by class name for equal priorities.
public class PriorityComparator implements Comparator {
    public final Prioritizer prioritizer;

    public PriorityComparator(Prioritizer prioritizer2) {
        this.prioritizer = prioritizer2;
    }

    /**
     * Lower priority values come first. Two objects of the same class with equal priority compare
     * as 0.
     */
    public int compare(Object obj, Object obj2) {
        int difference = this.prioritizer.getPriority(obj) - this.prioritizer.getPriority(obj2);
        return difference != 0 ? difference : obj.getClass().getName().compareTo(obj2.getClass().getName());
    }
}
