/*
 * Subclasses create a typed ClientCall from a method descriptor and call options, and give a name.
 */
package app.rpc.context;

public abstract class TransportFactory {
    public abstract <RequestT, ResponseT> ClientCall<RequestT, ResponseT> createCall(MethodDescriptor<RequestT, ResponseT> methodDescriptor, CallOptions callOptions);

    public abstract String getName();
}
