/*
 * Stores uploads in a JUnit temporary folder and checks the paths UploadUtil returns, how it names
 * stored files, and the message it returns in place of a path for rejected input.
 */
package com.ralmetia.produce.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockMultipartFile;

public class UploadUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static MockMultipartFile png(String name, int width, int height) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
		return new MockMultipartFile("file", name, "image/png", out.toByteArray());
	}

	@Test
	public void imageUploadNamesFileByPixelSize() throws Exception {
		String path = UploadUtil.imageUpload(png("photo.PNG", 8, 6), folder.getRoot().getPath());
		// An 8 by 6 image is stored as width_height with the case of the original extension kept,
		// so as 8_6.PNG.
		assertTrue(path, path.endsWith("/8_6.PNG"));
		assertTrue(new File(path).isFile());
	}

	@Test
	public void uploadExcelKeepsOnlyTheFileName() throws Exception {
		// A name with ../ parts is reduced to report.xlsx inside the root, and all three bytes are
		// written.
		MockMultipartFile excel = new MockMultipartFile("file", "../../report.xlsx", null, new byte[] {1, 2, 3});
		String path = UploadUtil.uploadExcel(excel, folder.getRoot().getPath());
		assertTrue(path, path.startsWith(folder.getRoot().getPath()) && path.endsWith("/report.xlsx"));
		assertEquals(3, new File(path).length());
	}

	@Test
	public void imageUploadNoDateUUIDDirNamesFileByUUID() throws Exception {
		String dir = folder.getRoot().getPath() + "/flat";
		String path = UploadUtil.imageUpload_NoDateUUIDDir(png("a.png", 2, 2), dir);
		// The flat directory does not exist beforehand; the file is named by 32 lower-case hex
		// characters plus the extension.
		assertTrue(path, path.matches(dir + "/[0-9a-f]{32}\\.png"));
		assertTrue(new File(path).isFile());
	}

	@Test
	public void wrongExtensionGivesMessage() throws Exception {
		String root = folder.getRoot().getPath();
		assertEquals("图片格式不对", UploadUtil.imageUpload(png("a.txt", 2, 2), root));
		assertEquals("文件格式不对,仅支持.xls、.xlsx", UploadUtil.uploadExcel(png("a.csv", 2, 2), root));
		assertEquals("图片格式不支持", UploadUtil.imageUpload_NoDateUUIDDir(png("a.pdf", 2, 2), root));
		// A name without any extension is refused by each method with the same message as a wrong
		// extension.
		assertEquals("图片格式不对", UploadUtil.imageUpload(png("photo", 2, 2), root));
		assertEquals("文件格式不对,仅支持.xls、.xlsx", UploadUtil.uploadExcel(png("report", 2, 2), root));
		assertEquals("图片格式不支持", UploadUtil.imageUpload_NoDateUUIDDir(png("a", 2, 2), root));
		MockMultipartFile notImage = new MockMultipartFile("file", "a.png", "image/png", "not an image".getBytes());
		// A .png name holding bytes that are not an image is still refused, so imageUpload checks
		// the content and not only the name.
		assertEquals("图片格式不对", UploadUtil.imageUpload(notImage, root));
	}
}
