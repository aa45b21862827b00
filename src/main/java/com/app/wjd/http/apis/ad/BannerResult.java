/*
 * Holds one banner entry from the index call: an image source and a URL to open. It carries no
 * status fields.
 */
package com.app.wjd.http.apis.ad;

public class BannerResult {
    public String getImageSrc() {
        return imageSrc;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    private String imageSrc, openUrl;
}
