/*
 * Public static, non-final strings shared by the app: ad unit identifiers, image and upload base
 * addresses, the XML service endpoint, the site domain and address, and a store listing prefix.
 */
package com.zaltenor.newpunjabisongs;

public class AppConfig {
	public static String adUnitIdPrimary = "YOUR_PRIMARY_AD_UNIT_ID";
	public static String adUnitIdSecondary = "YOUR_SECONDARY_AD_UNIT_ID";
	/**
	 * CategoryAdapter appends each category's image file name to this.
	 */
	public static String imageBaseUrl = "http://service-host.example/data/upload-images/";
	public static String uploadImageBaseUrl = "http://service-host.example/data/upload-images/";
	public static String xmlServiceUrl = "http://service-host.example/data/web-service/xml-service.php";
	public static String siteDomain = "www.company-site.example";
	public static String siteUrl = "http://www.company-site.example";
	public static String playStorePrefix = "https://play.google.com/store/apps/details?id=";

}
