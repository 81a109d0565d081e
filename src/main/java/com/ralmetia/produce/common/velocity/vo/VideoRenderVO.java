/*
 * Holds the values describing one task (ids, names, paths, URLs, lengths and lists) as a mutable
 * bean. Each field has a setter that stores its argument and a getter that returns it, with no
 * validation, copying or derived values. Reference fields start as null and the two boolean fields
 * as false, and srcMediaType is the only field given a starting value. The PlatformVO, CatalogVO,
 * ImageVO and Long lists are held by reference, so a caller that changes a list after setting it
 * changes what the matching getter returns.
 */
package com.ralmetia.produce.common.velocity.vo;

import com.ralmetia.produce.common.vo.CatalogVO;
import com.ralmetia.produce.common.vo.ImageVO;
import com.ralmetia.produce.common.vo.PlatformVO;

import java.util.List;

/**
 * VideoRender的ValueObject
 */
public class VideoRenderVO {
	private String requestId;
	private String taskid;
	private String filename;
	/**
	 * Kept as a String, so no date parsing or format check happens in this class.
	 */
	private String requesttime;
	private String title;
	private List<PlatformVO> platforms;
	private String policyId;
	/**
	 * This is a boxed Long, so an unset length is null, and unboxing the getter's result to long
	 * in that case throws NullPointerException.
	 */
	private Long programLength;
	/**
	 * Stored on its own: setting programLength does not update this text, and nothing here keeps
	 * the two in step.
	 */
	private String programLengthFormat;
	private String userId;
	private String userName;
	/**
	 * Independent of extractFrameNumList and hasExtract below; this class sets none of them from
	 * another.
	 */
	private String extractTimes;
	private List<CatalogVO> catalogList;
	/**
	 * Separate from statusCallbackUrl below; setting one leaves the other unchanged.
	 */
	private String callbackurl;
	private String tenantid;

	private String sourceFrom;// 任务来源
	private String hostName;// HOST名称
	private String ipAddress;// IP地址
	/**
	 * A String, so no numeric ordering or range check applies to it here.
	 */
	private String taskPriority;// 任务的优先级

	private String catalogId;
	private String catalogName;
	/**
	 * The accessors are setMpc and isMpc, so JavaBean introspection reports this as a property
	 * named mpc, not isMpc.
	 */
	private boolean isMpc;
	private String statusCallbackUrl;
	private List<ImageVO> imageList;
	private String uploadPaths;
	/**
	 * Starting value that setSrcMediaType replaces, including with null.
	 */
	private String srcMediaType = "HighCode";
	private String mediaXSedlPath;
	private String accessToken;
	private String allUploadPic;
	private List<Long> extractFrameNumList;
	/**
	 * Starts false; its accessors setHasExtract and isHasExtract give a bean property named
	 * hasExtract.
	 */
	private boolean hasExtract;
	private String queryParam;

	private String ftpUserPath;
	/**
	 * Independent of userId and tenantid above; this class copies no value between these pairs.
	 */
	private String loginId;
	private String loginTid;
	private String productId;
	
	/**
	 * Held as a String rather than a flag type, so any text, or null, passes through unchanged.
	 */
	private String folderFlag;

	public void setRequestId(final String requestId) {
		this.requestId = requestId;
	}

	public void setTaskid(final String taskid) {
		this.taskid = taskid;
	}

	public void setFilename(final String filename) {
		this.filename = filename;
	}

	public void setRequesttime(final String requesttime) {
		this.requesttime = requesttime;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public void setPlatforms(final List<PlatformVO> platforms) {
		this.platforms = platforms;
	}

	public void setPolicyId(final String policyId) {
		this.policyId = policyId;
	}

	/**
	 * Accepts null, which clears any earlier length.
	 */
	public void setProgramLength(final Long programLength) {
		this.programLength = programLength;
	}

	public void setProgramLengthFormat(final String programLengthFormat) {
		this.programLengthFormat = programLengthFormat;
	}

	public void setUserId(final String userId) {
		this.userId = userId;
	}

	public void setUserName(final String userName) {
		this.userName = userName;
	}

	public void setExtractTimes(final String extractTimes) {
		this.extractTimes = extractTimes;
	}

	public void setCatalogList(final List<CatalogVO> catalogList) {
		this.catalogList = catalogList;
	}

	public void setCallbackurl(final String callbackurl) {
		this.callbackurl = callbackurl;
	}

	public void setTenantid(final String tenantid) {
		this.tenantid = tenantid;
	}

	public void setSourceFrom(final String sourceFrom) {
		this.sourceFrom = sourceFrom;
	}

	public void setHostName(final String hostName) {
		this.hostName = hostName;
	}

	public void setIpAddress(final String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public void setTaskPriority(final String taskPriority) {
		this.taskPriority = taskPriority;
	}

	public void setCatalogId(final String catalogId) {
		this.catalogId = catalogId;
	}

	public void setCatalogName(final String catalogName) {
		this.catalogName = catalogName;
	}

	public void setMpc(final boolean isMpc) {
		this.isMpc = isMpc;
	}

	public void setStatusCallbackUrl(final String statusCallbackUrl) {
		this.statusCallbackUrl = statusCallbackUrl;
	}

	public void setImageList(final List<ImageVO> imageList) {
		this.imageList = imageList;
	}

	public void setUploadPaths(final String uploadPaths) {
		this.uploadPaths = uploadPaths;
	}

	public void setSrcMediaType(final String srcMediaType) {
		this.srcMediaType = srcMediaType;
	}

	public void setMediaXSedlPath(final String mediaXSedlPath) {
		this.mediaXSedlPath = mediaXSedlPath;
	}

	public void setAccessToken(final String accessToken) {
		this.accessToken = accessToken;
	}

	public void setAllUploadPic(final String allUploadPic) {
		this.allUploadPic = allUploadPic;
	}

	public void setExtractFrameNumList(final List<Long> extractFrameNumList) {
		this.extractFrameNumList = extractFrameNumList;
	}

	public void setHasExtract(final boolean hasExtract) {
		this.hasExtract = hasExtract;
	}

	public void setQueryParam(final String queryParam) {
		this.queryParam = queryParam;
	}

	public void setFtpUserPath(final String ftpUserPath) {
		this.ftpUserPath = ftpUserPath;
	}

	public void setLoginId(final String loginId) {
		this.loginId = loginId;
	}

	public void setLoginTid(final String loginTid) {
		this.loginTid = loginTid;
	}

	public void setProductId(final String productId) {
		this.productId = productId;
	}

	
	public void setFolderFlag(final String folderFlag) {
		this.folderFlag = folderFlag;
	}

	public String getRequestId() {
		return requestId;
	}

	public String getTaskid() {
		return taskid;
	}

	public String getFilename() {
		return filename;
	}

	public String getRequesttime() {
		return requesttime;
	}

	public String getTitle() {
		return title;
	}

	public List<PlatformVO> getPlatforms() {
		return platforms;
	}

	public String getPolicyId() {
		return policyId;
	}

	public Long getProgramLength() {
		return programLength;
	}

	public String getProgramLengthFormat() {
		return programLengthFormat;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getExtractTimes() {
		return extractTimes;
	}

	public List<CatalogVO> getCatalogList() {
		return catalogList;
	}

	public String getCallbackurl() {
		return callbackurl;
	}

	public String getTenantid() {
		return tenantid;
	}

	public String getSourceFrom() {
		return sourceFrom;
	}

	public String getHostName() {
		return hostName;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public String getTaskPriority() {
		return taskPriority;
	}

	public String getCatalogId() {
		return catalogId;
	}

	public String getCatalogName() {
		return catalogName;
	}

	/**
	 * Returns false until setMpc(true) is called.
	 */
	public boolean isMpc() {
		return isMpc;
	}

	public String getStatusCallbackUrl() {
		return statusCallbackUrl;
	}

	public List<ImageVO> getImageList() {
		return imageList;
	}

	public String getUploadPaths() {
		return uploadPaths;
	}

	public String getSrcMediaType() {
		return srcMediaType;
	}

	public String getMediaXSedlPath() {
		return mediaXSedlPath;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getAllUploadPic() {
		return allUploadPic;
	}

	public List<Long> getExtractFrameNumList() {
		return extractFrameNumList;
	}

	/**
	 * Returns false until setHasExtract(true) is called.
	 */
	public boolean isHasExtract() {
		return hasExtract;
	}

	public String getQueryParam() {
		return queryParam;
	}

	public String getFtpUserPath() {
		return ftpUserPath;
	}

	public String getLoginId() {
		return loginId;
	}

	public String getLoginTid() {
		return loginTid;
	}

	public String getProductId() {

		return productId;
	}

	
	/**
	 * Returns null until setFolderFlag is called, since no default is given.
	 */
	public String getFolderFlag() {
	
		return folderFlag;
	}
	

}
