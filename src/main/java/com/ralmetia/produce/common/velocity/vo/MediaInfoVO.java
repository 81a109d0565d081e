/*
 * Holds one media entry: a file path and three long positions, begin, clipbegin and clipend. begin
 * and clipbegin are set to 0 explicitly, clipend is 0 by Java's default, and filePath stays null
 * until set.
 */
package com.ralmetia.produce.common.velocity.vo;

public class MediaInfoVO {
	// 必須屬性
	private long begin = 0;
	private long clipbegin = 0;
	private long clipend;
	private String filePath;

	public void setBegin(final long begin) {
		this.begin = begin;
	}

	public void setClipbegin(final long clipbegin) {
		this.clipbegin = clipbegin;
	}

	public void setClipend(final long clipend) {
		this.clipend = clipend;
	}

	public void setFilePath(final String filePath) {
		this.filePath = filePath;
	}

	public long getBegin() {
		return begin;
	}

	public long getClipbegin() {
		return clipbegin;
	}

	public long getClipend() {
		return clipend;
	}

	public String getFilePath() {
		return filePath;
	}
}
