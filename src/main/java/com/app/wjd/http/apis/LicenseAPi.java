/*
 * Agreement page URLs that share one path and differ only in the type query value.
 */
package com.app.wjd.http.apis;

public interface LicenseAPi {
    public static final String RegisterLicense = "https://app.lending.example/lookUpDeal.jhtml?type=1"; //注册协议
    public static final String SinaLicense = "https://app.lending.example/lookUpDeal.jhtml?type=5"; //新浪注册协议
}
