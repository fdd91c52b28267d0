package com.calvanix.atkp;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
