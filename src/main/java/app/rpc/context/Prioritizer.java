/*
 * Maps any object to an int priority. Implementations define the scale.
 */
package app.rpc.context;

public interface Prioritizer {
    int getPriority(Object item);
}
