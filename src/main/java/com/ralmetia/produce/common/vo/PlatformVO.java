package com.ralmetia.produce.common.vo;

/**
 * 发布平台, VideoRenderVO.platforms的元素
 */
public class PlatformVO {
}
