/*
 * Generic in T, it exposes only a TypeIdentifier through getIdentifier.
 */
package app.rpc.context;

public interface Stream<T> {
    TypeIdentifier getIdentifier();
}
