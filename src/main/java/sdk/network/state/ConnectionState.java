package sdk.network.state;

/**
 * The connection state a RemoteService is asked to check the network against.
 */
public interface ConnectionState {
}
