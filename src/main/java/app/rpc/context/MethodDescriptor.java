/*
 * Declares no members, only request and response type parameters.
 */
package app.rpc.context;

public interface MethodDescriptor<RequestT, ResponseT> {
}
