/*
 * Holds two page URLs. Each getter adds the current time in milliseconds, so every call returns a
 * different URL.
 */
package com.galranix.b2b.domain.config;

import java.util.Date;

public class ConfigInfo {

    private String findDealsUrl;
    private String myAccountUrl;

    public String getFindDealsUrl() {
        return urlWithTimestamp(findDealsUrl);
    }

    public void setFindDealsUrl(String findDealsUrl) {
        this.findDealsUrl = findDealsUrl;
    }

    public String getMyAccountUrl() {
        return urlWithTimestamp(myAccountUrl);
    }

    public void setMyAccountUrl(String myAccountUrl) {
        this.myAccountUrl = myAccountUrl;
    }

    private String urlWithTimestamp(String url) {
        // For example, ".../deals" read at 1700000000000 ms gives ".../deals?t=1700000000000". A
        // null url gives "null?t=...".
        return url + "?t=" + new Date().getTime();
    }
}
