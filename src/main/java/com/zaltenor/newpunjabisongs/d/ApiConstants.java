package com.zaltenor.newpunjabisongs.d;

public class ApiConstants {
	/**
	 * Data API and thumbnail addresses are mutable statics like AppConfig's, so runs can point
	 * them elsewhere; both bases end with a slash.
	 */
	public static String baseUrl = "https://www.googleapis.com/youtube/v3/";
	/**
	 * Sent as the key query parameter of each Data API request.
	 */
	public static String apiKey = "YOUR_API_KEY";
	public static String thumbnailBaseUrl = "https://i.ytimg.com/vi/";
}
