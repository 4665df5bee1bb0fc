/*
 * Shared static list created on the first call; every caller gets the same instance and fills or
 * reads it in place.
 */
package com.belsatec.sdks.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Names of the platforms read from config.xml, in their order there.
 */
public class Platforms {
	private static List<String> platforms = null;

	public static List<String> getPlatforms(){
		if(platforms == null){
			platforms = new ArrayList<String>();
		}
		return platforms;
	}
}
