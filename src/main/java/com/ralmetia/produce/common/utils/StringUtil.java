/*
 * Null-safe emptiness checks, in which whitespace-only strings count as non-empty, and a random
 * UUID with its dashes removed.
 */
package com.ralmetia.produce.common.utils;

import java.util.UUID;

public class StringUtil {

	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * 去掉横线的随机UUID
	 */
	public static String getUUID() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
