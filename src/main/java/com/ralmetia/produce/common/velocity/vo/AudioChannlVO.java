/*
 * Plain holder for two int values, channel and cliptype, with a setter and getter each; both are 0
 * until set.
 */
package com.ralmetia.produce.common.velocity.vo;

/**
 * 音频通道的VO
 */
public class AudioChannlVO {

	int channel;
	int cliptype;

	public void setChannel(final int channel) {
		this.channel = channel;
	}

	public void setCliptype(final int cliptype) {
		this.cliptype = cliptype;
	}

	public int getChannel() {
		return channel;
	}

	public int getCliptype() {

		return cliptype;
	}

}
