package org.solvador.tool.util;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.solvador.tool.base.DocTagDTO;

import com.jfinal.kit.PropKit;

public class CommUtilTest {

	@BeforeClass
	public static void loadSettings() {
		PropKit.use("config.properties");
		PropKit.use("tag-config.properties");
	}

	@Test
	public void docTagsComeFromTheTagSettings() {
		Map<String, String> tags = new TreeMap<String, String>();
		for (DocTagDTO tag : CommUtil.getDocTags()) {
			tags.put(tag.getTagId(), tag.getTagName());
		}
		assertEquals("{db=数据库, ms=微服务, web=前端}", tags.toString());
		assertEquals("微服务", CommUtil.getTagName("ms"));
	}

	@Test
	public void scanHtmlByDocTypeListsOnlySupportedFiles() throws Exception {
		File folder = new File(CommUtil.getAbsolutePath("unit-test"));
		folder.mkdirs();
		String[] names = { "a.html", "b.htm", "c.txt", "d.html.bak" };
		try {
			for (String name : names) {
				new File(folder, name).createNewFile();
			}
			List<String> found = CommUtil.scanHtmlByDocType("unit-test");
			Collections.sort(found);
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

}
