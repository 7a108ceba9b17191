package com.bralario.model;

/**
 * One banner image address from the slider reply.
 */
public class BannerBean {

    private final String bannerurl;

    public BannerBean(String bannerurl) {
        this.bannerurl = bannerurl;
    }

    public String getBannerurl() {
        return bannerurl;
    }
}
