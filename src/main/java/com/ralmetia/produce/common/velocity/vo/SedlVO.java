/*
 * Groups a guid, a name, a long length, an fps value, an int clip range with its clip file, and
 * lists of MediaInfoVO entries and AudioChannlVO channels. Each sits behind a plain setter and
 * getter with no checks or derived values.
 */
package com.ralmetia.produce.common.velocity.vo;

import java.util.List;

/**
 * sedl的ValueObject
 */
public class SedlVO {
	private String guid;
	private String name;
	private long length;
	/**
	 * Lists are stored and returned as the same object, so edits made through a getter's list show
	 * up here.
	 */
	private List<MediaInfoVO> mediaInfos;
	private int fps;
	/**
	 * These clip bounds are int while MediaInfoVO keeps its clip bounds as long, so copying from
	 * there needs a cast.
	 */
	private int clipbegin;
	private int clipend;
	private String clipfile;
	private List<AudioChannlVO> audioChannels;

	public void setGuid(final String guid) {
		this.guid = guid;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setLength(final long length) {
		this.length = length;
	}

	public void setMediaInfos(final List<MediaInfoVO> mediaInfos) {
		this.mediaInfos = mediaInfos;
	}

	public void setFps(final int fps) {
		this.fps = fps;
	}

	public void setClipbegin(final int clipbegin) {
		this.clipbegin = clipbegin;
	}

	public void setClipend(final int clipend) {
		this.clipend = clipend;
	}

	public void setClipfile(final String clipfile) {
		this.clipfile = clipfile;
	}

	public void setAudioChannels(final List<AudioChannlVO> audioChannels) {
		this.audioChannels = audioChannels;
	}

	public String getGuid() {
		return guid;
	}

	public String getName() {
		return name;
	}

	public long getLength() {
		return length;
	}

	public List<MediaInfoVO> getMediaInfos() {
		return mediaInfos;
	}

	public int getFps() {
		return fps;
	}

	public int getClipbegin() {
		return clipbegin;
	}

	public int getClipend() {
		return clipend;
	}

	public String getClipfile() {
		return clipfile;
	}

	public List<AudioChannlVO> getAudioChannels() {
		return audioChannels;
	}

}
