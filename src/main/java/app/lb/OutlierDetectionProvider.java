/*
 * Offers a gRPC load-balancing policy named outlier_detection_experimental that always reports
 * itself available at priority 5 and builds each balancer by delegating to a fresh
 * OutlierDetectionLoadBalancerProvider.
 */
package app.lb;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.util.OutlierDetectionLoadBalancerProvider;

public final class OutlierDetectionProvider extends LoadBalancerProvider {
    @Override // io.grpc.LoadBalancerProvider
    public final String getPolicyName() {
        return "outlier_detection_experimental";
    }

    @Override // io.grpc.LoadBalancerProvider
    public final int getPriority() {
        return 5;
    }

    @Override // io.grpc.LoadBalancerProvider
    public final boolean isAvailable() {
        return true;
    }

    @Override // io.grpc.LoadBalancerProvider
    public final LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
        // A new delegate provider is made on every call, and the helper is passed through
        // unchanged.
        return new OutlierDetectionLoadBalancerProvider().newLoadBalancer(helper);
    }
}
