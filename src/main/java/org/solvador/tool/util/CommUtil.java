/*
 * Resolves document folders under a doc directory beside WEB-INF and lists files there whose
 * extension is in a configured list. It also wraps CacheCenter access and starts wkhtmltoimage or
 * wkhtmltopdf to render a URL into a per-day local folder. The static block computes prePath and
 * then calls refreshCache, so both lists are loaded before any method runs. Calling refreshCache
 * again reloads both lists.
 */
package org.solvador.tool.util;

import com.jfinal.kit.Prop;
import com.jfinal.kit.PropKit;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import org.solvador.tool.base.DocTagDTO;
import org.solvador.tool.base.StaticCode;
import org.solvador.tool.common.CacheCenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 类名称：CommUtil
 * 类描述：共用工具类
 */
public class CommUtil {

	protected static Logger log = LoggerFactory.getLogger(CommUtil.class);

	private static String prePath = null;

	private static List<DocTagDTO> docTags = null;

	private static List<String> supportFileList = null;

	static {
		// The classpath root must contain WEB-INF; otherwise indexOf returns -1, substring throws,
		// and class initialization fails. Example: /app/WEB-INF/classes/ gives a prePath of
		// /app/doc/ where the separator is /.
		String path = Thread.currentThread().getContextClassLoader().getResource("").getPath();
		int webInfIndex = path.indexOf("WEB-INF");
		prePath = path.substring(0, webInfIndex).concat("doc").concat(File.separator);
		refreshCache();

	}

	public static String getAbsolutePath(String docType) {
		return transformPath(prePath.concat(docType).concat(File.separator));
	}

	public static String transformPath(String old) {
		// The regex matches a single backslash, so C:\a\doc\ms\ becomes C:/a/doc/ms/.
		return old.replaceAll("\\\\", "/");
	}

	public static List<String> scanHtml(String folderPath) {
		List<String> htmls = new ArrayList<>();
		File folder = new File(folderPath);
		// Returns bare file names, not paths, and matches extensions case-sensitively. list
		// returns null when the folder does not exist, so the loop below needs an existing
		// directory.
		String[] files = folder.list(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {

				for (String fileType : supportFileList) {
					if (name.endsWith("." + fileType)) {
						return true;
					}
				}

				return false;
			}
		});
		for (String fileName : files) {
			htmls.add(fileName);
		}
		return htmls;
	}

	public static List<String> scanHtmlByDocType(String docType) {
		String folderPath = CommUtil.getAbsolutePath(docType);
		return CommUtil.scanHtml(folderPath);
	}

	public static List<DocTagDTO> getDocTags() {
		return docTags;
	}

	public static void refreshCache() {
		List<DocTagDTO> docTags = new ArrayList<>();
		Prop props = PropKit.getProp("tag-config.properties");
		Set<Object> docSet = props.getProperties().keySet();
		for (Object obj : docSet) {
			String key = (String) obj;
			String value = props.get(key);
			DocTagDTO tag = new DocTagDTO(key, value);
			docTags.add(tag);
		}
		setDocTags(docTags);
		
		//支持的文件类型
		String supportFiles = PropKit.get("support-file");
		// support-file is read from the default properties and must be present. Entries are not
		// trimmed, so "html, htm" gives a second entry with a leading space.
		String[] fileArr  = supportFiles.split(",");
		setSupportFileList(Arrays.asList(fileArr));
		log.info("缓存刷新成功");
	}

	public static void setDocTags(List<DocTagDTO> docTags) {
		CommUtil.docTags = docTags;
	}

	public static String getTagName(String tagId) {
		return PropKit.getProp("tag-config.properties").get(tagId);
	}

	public static void main(String[] args) {
		String folderPath = CommUtil.getAbsolutePath("ms");
		scanHtml(folderPath);

	}

	public static List<String> getSupportFileList() {
		return supportFileList;
	}

	public static void setSupportFileList(List<String> supportFileList) {
		CommUtil.supportFileList = supportFileList;
	}
 
	@SuppressWarnings("unchecked")
	public static <T> T getCache(String key) {
		return (T) CacheCenter.getInstance().get(key);
	}
	
	public static void putCache(String key,Object value) {
		CacheCenter.getInstance().put(key, value);
		
	}
	
	
	
	public static String getLocalFilePath() {
		Calendar rightNow = Calendar.getInstance(); 
		DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		String now = dateFormat.format(rightNow.getTime());
		// local_file_path must end with a separator, because the yyyyMMdd folder name is appended
		// directly.
		String localFilePath = PropKit.get("local_file_path")+now+"/";
		File file = new File(localFilePath);
		if(!file.exists()) {
			file.mkdirs();
		}
		return localFilePath;
	}

	/**
	 * 调用 wkhtmltopdf 将页面转换为图片或PDF<br>
	 * @param url 待转换的页面地址
	 * @param format 1:jpg,2:pdf
	 */
	public static void convertHtml(String url,int format) {	
		
		// The name depends only on the URL, so converting the same URL twice on one day writes to
		// the same file.
		String fileName = getLocalFilePath() + new MD5().getMD5ofStr(url);
		
		Runtime runtime = Runtime.getRuntime();
		
		String command;
		
		if(format==StaticCode.HTML_CONVERT_TO_JPG) {
			fileName = fileName+".jpg";
			command = "D:/Program Files/wkhtmltopdf/bin/wkhtmltoimage.exe";
		}else if(format==StaticCode.HTML_CONVERT_TO_PDF){
			fileName = fileName+".pdf";
			command = "D:/Program Files/wkhtmltopdf/bin/wkhtmltopdf.exe";
		}else {
			log.error("传入的转换参数不支持,当前仅支持1:jpg,2:pdf");
			return;
		}
				
		try {
			// The name is cached before the process starts, and exec returns without waiting for
			// it. The file may therefore not exist yet when a reader fetches currentFileName.
			putCache("currentFileName", fileName);
			runtime.exec(new String[] {command, url, fileName});
		} catch (IOException e) {
			log.error("",e);
		}
		
	}

}
