/*
 * Holds one image entry as a plain mutable bean: a type, a frame number, a clip region string, an
 * ordering index and an int flag stored under frontElse. Values are stored and returned as given,
 * with no checks.
 */
package com.ralmetia.produce.common.vo;

public class ImageVO {
    // 类型
    private String type;
    // 第几帧
    private long frameNum;
    // 裁剪区域
    private String clipRegion;
    // 顺序
    private int index;
    // 是否前景
    private int frontElse;

    public void setType(String type) {
        this.type = type;
    }

    public void setFrameNum(long frameNum) {
        this.frameNum = frameNum;
    }

    public void setClipRegion(String clipRegion) {
        this.clipRegion = clipRegion;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setFrontElse(int frontElse) {
        this.frontElse = frontElse;
    }

    public String getType() {
        return type;
    }

    public long getFrameNum() {
        return frameNum;
    }

    public String getClipRegion() {
        return clipRegion;
    }

    public int getIndex() {
        return index;
    }

    public int getFrontElse() {
        return frontElse;
    }

    /**
     * Leaves type and clipRegion null and the numeric fields zero until setters fill them.
     */
    public ImageVO() {
    }

    /**
     * Sets all five fields at once, taking arguments in field-declaration order.
     */
    public ImageVO(String type, long frameNum, String clipRegion, int index, int frontElse) {
        this.type = type;
        this.frameNum = frameNum;
        this.clipRegion = clipRegion;
        this.index = index;
        this.frontElse = frontElse;
    }
}
