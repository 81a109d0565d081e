package com.ralmetia.produce.common.vo;

/**
 * 栏目, VideoRenderVO.catalogList的元素
 */
public class CatalogVO {
}
