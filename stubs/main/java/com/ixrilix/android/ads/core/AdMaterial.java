/*
 * Stand-in for the ad SDK's AdMaterial (ads are a service that is not rebuilt): one ad as the ad
 * server sends it.
 */
package com.ixrilix.android.ads.core;

import java.io.Serializable;

public class AdMaterial implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String spaceId;
	private final String type;
	private final String content;
	private final String width;
	private final String height;
	private final String clickUrl;

	public AdMaterial(String spaceId, String type, String content, String width, String height,
			String clickUrl) {
		this.spaceId = spaceId;
		this.type = type;
		this.content = content;
		this.width = width;
		this.height = height;
		this.clickUrl = clickUrl;
	}

	public String getSpaceId() {
		return spaceId;
	}

	public String getType() {
		return type;
	}

	public String getContent() {
		return content;
	}

	public String getWidth() {
		return width;
	}

	public String getHeight() {
		return height;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public String getWebSite() {
		return clickUrl;
	}

	public boolean isTransparent() {
		return false;
	}
}
