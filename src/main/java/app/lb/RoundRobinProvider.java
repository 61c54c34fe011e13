/*
 * Advertises a gRPC load-balancing policy named round_robin that always reports itself available
 * at priority 5.
 */
package app.lb;

import io.grpc.LoadBalancerProvider;

public final class RoundRobinProvider extends LoadBalancerProvider {
    @Override // io.grpc.LoadBalancerProvider
    public final String getPolicyName() {
        return "round_robin";
    }

    @Override // io.grpc.LoadBalancerProvider
    public final int getPriority() {
        // When several providers register one policy name, gRPC prefers the highest priority.
        return 5;
    }

    @Override // io.grpc.LoadBalancerProvider
    public final boolean isAvailable() {
        return true;
    }
}
