/*
 * Sorts any objects by the number a Prioritizer gives them, smaller numbers first.
 */
package app.rpc.context;

import java.util.Comparator;

// Orders by priority, then by class name for equal priorities.
public class PriorityComparator implements Comparator {
    public final Prioritizer prioritizer;

    public PriorityComparator(Prioritizer prioritizer) {
        this.prioritizer = prioritizer;
    }

    public int compare(Object first, Object second) {
        int difference = this.prioritizer.getPriority(first) - this.prioritizer.getPriority(second);
        // Priorities 1 and 5 give -4, so first sorts ahead; the same class and the same priority
        // give 0.
        return difference != 0 ? difference : first.getClass().getName().compareTo(second.getClass().getName());
    }
}
