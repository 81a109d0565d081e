/*
 * Saves an uploaded multipart file to disk after checking that it is present, non-empty and has an
 * allowed extension. It returns one String that is either the saved file's path or a short error
 * message, so callers must tell the two apart. imageUpload and uploadExcel each put the file in a
 * new folder path/yyyy/MM/dd/<upper-case UUID>/, while imageUpload_NoDateUUIDDir writes straight
 * into the folder it is given.
 */
package com.ralmetia.produce.common.utils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

public class UploadUtil {
	private static final Logger log = LoggerFactory.getLogger(UploadUtil.class);
	public static String imageUpload(MultipartFile file,String path){

		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
		Date date = new Date();
		// The random folder per call keeps files from colliding, which matters here because the
		// stored name below depends only on the image size.
		String filePath=path+"/"+format.format(date)+"/"+UUID.randomUUID().toString().toUpperCase()+"/";
		File fileDir=new File(filePath);
		if(!fileDir.exists()){
			fileDir.mkdirs();
		}
		
		if(file==null||file.getSize()<=0) {
			String message ="文件为空";
			return message;
		}
		if ( file.isEmpty()) {
			String message ="文件为空";
				return message;
			}
		String fileName=file.getOriginalFilename();
		// The extension keeps its dot: "a.PNG" gives ".PNG", a name without a dot gives "", and the check below ignores case.
		String ext=fileName.lastIndexOf(".")<0?"":fileName.substring(fileName.lastIndexOf("."));
		
		if(!".jpg".equalsIgnoreCase(ext)&&!".png".equalsIgnoreCase(ext)&&!".gif".equalsIgnoreCase(ext)&&!".jpeg".equalsIgnoreCase(ext)&&!".bmp".equalsIgnoreCase(ext)){
			String message ="图片格式不对";
			return message;
		}
		
		String file_last;
		try {
			//----------文件名由图片宽高组成
			BufferedImage bi;
			try (InputStream in = file.getInputStream()) {
				bi= ImageIO.read(in);
			}
			// ImageIO.read returns null when no installed reader recognises the bytes, so a file
			// with an image extension but other content is refused here.
			if (bi == null) {
				String message ="图片格式不对";
				return message;
			}
			// Example: an 800 by 600 upload named photo.PNG is stored as 800_600.PNG, keeping the
			// extension's case.
			file_last = bi.getWidth()+"_"+bi.getHeight()+ext;
			
			file.transferTo(new File(filePath, file_last));
		} catch (IllegalStateException | IOException e) {
			log.info("转存文件失败");
			e.printStackTrace();
			String message ="转存文件失败";
			return message;
		}
		
		String url=filePath+file_last;
		return url;
	}
	
	/**
	 * Keeps the client's file name, minus any directory part, and accepts only .xls or .xlsx in
	 * any letter case.
	 */
	public static String uploadExcel(MultipartFile file,  String path){
		
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
		Date date = new Date();
		String filePath=path+"/"+format.format(date)+"/"+UUID.randomUUID().toString().toUpperCase()+"/";
		File fileDir=new File(filePath);
		if(!fileDir.exists()){
			fileDir.mkdirs();
		}
		
		if(file==null||file.isEmpty()) {
			String message ="文件为空";
			return message;
		}
		String fileName=file.getOriginalFilename();
		// 去掉客户端传来的目录部分，防止写到目标目录之外
		fileName=new File(fileName).getName();
		String ext=fileName.lastIndexOf(".")<0?"":fileName.substring(fileName.lastIndexOf("."));
		
		if(!".xls".equalsIgnoreCase(ext)&&!".xlsx".equalsIgnoreCase(ext)){
			String message ="文件格式不对,仅支持.xls、.xlsx";
			return message;
		}
		
		try {
			file.transferTo(new File(filePath, fileName));
		} catch (IOException | IllegalStateException e) {
			log.info("转存文件失败");
			e.printStackTrace();
			String message ="转存文件失败";
			return message;
		}
		
		String url=filePath+fileName;
		return url;
	}
	
	/**
	 * The file must not be null, as isEmpty is called on it directly. The stored name is
	 * StringUtil.getUUID() plus the original extension.
	 */
	public static String imageUpload_NoDateUUIDDir(MultipartFile file,String filePath){
		// Adds a trailing separator so that filePath plus the name below is a full file path; on
		// Unix "/up" becomes "/up/".
		if(!filePath.endsWith(File.separator)) {
			filePath=filePath+File.separator;
		}
		File fileDir=new File(filePath);
		if(!fileDir.exists()){
			fileDir.mkdirs();
		}
		
		if(file.isEmpty()) {
			String message ="文件为空";
			return message;
		}
		String fileName=file.getOriginalFilename();
		String ext=fileName.lastIndexOf(".")<0?"":fileName.substring(fileName.lastIndexOf("."));
		
		if(!".jpg".equalsIgnoreCase(ext)&&!".png".equalsIgnoreCase(ext)&&!".gif".equalsIgnoreCase(ext)&&!".jpeg".equalsIgnoreCase(ext)&&!".bmp".equalsIgnoreCase(ext)){
			String message ="图片格式不支持";
			return message;
		}
		
		String file_last;
		try {
			file_last = StringUtil.getUUID()+ext;
			file.transferTo(new File(filePath, file_last));
		} catch (IOException | IllegalStateException e) {
			log.info("转存文件失败");
			e.printStackTrace();
			String message ="转存文件失败";
			return message;
		}
		
		String url=filePath+file_last;
		return url;
	}

	

}
