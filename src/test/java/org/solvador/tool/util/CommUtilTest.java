/*
 * Checks CommUtil with both property files loaded once: tags as id and name pairs, the html scan
 * of a document-type folder, the shared cache, and converting a local html page to jpg or pdf into
 * files named by date and the URL's MD5.
 */
package org.solvador.tool.util;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.solvador.tool.base.DocTagDTO;
import org.solvador.tool.base.StaticCode;

import com.jfinal.kit.PropKit;

public class CommUtilTest {

	@BeforeClass
	public static void loadSettings() {
		PropKit.use("config.properties");
		PropKit.use("tag-config.properties");
	}

	@Test
	public void docTagsComeFromTheTagSettings() {
		// A TreeMap sorts the ids, so the text is the same whatever order getDocTags returns.
		Map<String, String> tags = new TreeMap<String, String>();
		for (DocTagDTO tag : CommUtil.getDocTags()) {
			tags.put(tag.getTagId(), tag.getTagName());
		}
		assertEquals("{db=数据库, ms=微服务, web=前端}", tags.toString());
		assertEquals("微服务", CommUtil.getTagName("ms"));
	}

	@Test
	public void scanHtmlByDocTypeListsOnlySupportedFiles() throws Exception {
		// The folder name doubles as the document type passed to scanHtmlByDocType.
		File folder = new File(CommUtil.getAbsolutePath("unit-test"));
		folder.mkdirs();
		String[] names = { "a.html", "b.htm", "c.txt", "d.html.bak" };
		try {
			for (String name : names) {
				new File(folder, name).createNewFile();
			}
			List<String> found = CommUtil.scanHtmlByDocType("unit-test");
			Collections.sort(found);
			// Only names ending in .html or .htm count; c.txt and d.html.bak are left out.
			assertEquals("[a.html, b.htm]", found.toString());
		} finally {
			for (String name : names) {
				new File(folder, name).delete();
			}
			folder.delete();
		}
	}

	@Test
	public void cacheIsSharedByKey() {
		Object value = new Object();
		CommUtil.putCache("shared", value);
		assertSame(value, CommUtil.getCache("shared"));
		assertNull(CommUtil.getCache("missing"));
	}

	/** 转换程序在后台运行:等待文件写出,返回其开头 */
	private static String head(File file, int len) throws Exception {
		// Polls every 100 ms, at most 300 times (about 30 seconds), until the file holds len
		// bytes.
		for (int i = 0; i < 300 && file.length() < len; i++) {
			Thread.sleep(100);
		}
		return new String(Arrays.copyOf(Files.readAllBytes(file.toPath()), len), StandardCharsets.ISO_8859_1);
	}

	@Test
	public void convertHtmlWritesAJpgOrAPdfNamedByTheUrlsMd5() throws Exception {
		String url = "file:///tmp/solvador-tool/page.html";
		File page = new File("/tmp/solvador-tool/page.html");
		page.getParentFile().mkdirs();
		Files.write(page.toPath(), "<html><body><h1>页面 page</h1></body></html>".getBytes(StandardCharsets.UTF_8));
		// Output path: local_file_path, today's yyyyMMdd folder, then the URL's MD5 hex, with the
		// extension added below.
		String name = PropKit.get("local_file_path") + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/8bf7f8d5740cb4099f4e2c3c675caec4";
		File jpg = new File(name + ".jpg");
		File pdf = new File(name + ".pdf");
		jpg.delete();
		pdf.delete();

		CommUtil.convertHtml(url, StaticCode.HTML_CONVERT_TO_JPG);
		assertEquals(jpg.getPath(), CommUtil.getCache("currentFileName"));
		assertEquals("\u00ff\u00d8", head(jpg, 2));

		CommUtil.convertHtml(url, StaticCode.HTML_CONVERT_TO_PDF);
		assertEquals(pdf.getPath(), CommUtil.getCache("currentFileName"));
		assertEquals("%PDF", head(pdf, 4));

		List<String> before = Arrays.asList(jpg.getParentFile().list());
		// With type 3 the test expects no new file in the folder and the cached name still the
		// pdf's.
		CommUtil.convertHtml(url, 3);
		assertEquals(pdf.getPath(), CommUtil.getCache("currentFileName"));
		assertEquals(before, Arrays.asList(jpg.getParentFile().list()));
	}

}
