/*
 * Holds one promoted-ad entry from the ad server's package list: its index, ad id, download URL,
 * SHA-1 string and package name. Gson fills the fields by matching their names to JSON keys, so
 * renaming a field stops that key from being parsed. InitDataUtil reads url, sha1, pkg_name and
 * ad_id from each entry.
 */
package org.cocos2dx.cpp.akinter;

public class AdPackageDownLoadInfo {


    private String index;
    private String ad_id;
    private String url;
    private String sha1;
    private String pkg_name;

    public AdPackageDownLoadInfo(String index, String ad_id, String url, String sha1, String pkg_name) {
        this.index = index;
        this.ad_id = ad_id;
        this.url = url;
        this.sha1 = sha1;
        this.pkg_name = pkg_name;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSha1() {
        return sha1;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public String getPkg_name() {
        return pkg_name;
    }

    public void setPkg_name(String pkg_name) {
        this.pkg_name = pkg_name;
    }
}
