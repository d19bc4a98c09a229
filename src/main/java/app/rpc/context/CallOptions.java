/*
 * Declares no members, so any class may implement it.
 */
package app.rpc.context;

public interface CallOptions {
}
