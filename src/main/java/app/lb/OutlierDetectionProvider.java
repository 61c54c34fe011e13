package app.lb;

import io.grpc.LoadBalancerProvider;

public final class OutlierDetectionProvider extends LoadBalancerProvider {
    @Override // io.grpc.LoadBalancerProvider
    public final String getPolicyName() {
        // gRPC looks up policies by this exact name in service configs.
        return "outlier_detection_experimental";
    }

    @Override // io.grpc.LoadBalancerProvider
    public final int getPriority() {
        // Five is gRPC's default priority; higher wins among same-named providers.
        return 5;
    }

    @Override // io.grpc.LoadBalancerProvider
    public final boolean isAvailable() {
        return true;
    }
}
