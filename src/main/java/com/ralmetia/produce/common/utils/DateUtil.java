/*
 * Gives the current time as text in the JVM's default zone, using a new formatter on each call.
 */
package com.ralmetia.produce.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * 当前时间, 格式yyyy-MM-dd HH:mm:ss
	 */
	public static String getCurrentDateTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
