package com.appleframework.config.core;

import java.util.ResourceBundle;

/** Stand-in for the settings library: reads application.properties. */
public class PropertyConfigurer {

	private static final ResourceBundle SETTINGS = ResourceBundle.getBundle("application");

	public static String getString(String key) {
		return SETTINGS.getString(key);
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		return SETTINGS.containsKey(key) ? Boolean.parseBoolean(getString(key)) : defaultValue;
	}
}
