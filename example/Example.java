/*
 * Loads both property files, prints each document tag as id=name, the scan result for the document
 * type in args[0] and the auto-run host:port, then converts args[1], if given, to JPG.
 */
import com.jfinal.kit.PropKit;

import org.solvador.tool.base.AutoRunDTO;
import org.solvador.tool.base.DocTagDTO;
import org.solvador.tool.base.StaticCode;
import org.solvador.tool.util.CommUtil;

/**
 * 示例:先做宿主应用启动时的工作(加载配置),再调用工具类<br>
 * 参数:文档类型 [转换为jpg的页面地址]
 */
public class Example {

	public static void main(String[] args) {
		PropKit.use("config.properties");
		PropKit.use("tag-config.properties");
		for (DocTagDTO tag : CommUtil.getDocTags()) {
			System.out.println(tag.getTagId() + "=" + tag.getTagName());
		}
		System.out.println(args[0] + ": " + CommUtil.scanHtmlByDocType(args[0]));
		AutoRunDTO dto = new AutoRunDTO().init();
		System.out.println(dto.getHost() + ":" + dto.getPort());
		if (args.length > 1) {
			CommUtil.convertHtml(args[1], StaticCode.HTML_CONVERT_TO_JPG);
			// convertHtml leaves the output path under this cache key, as CommUtilTest also
			// checks.
			String fileName = CommUtil.getCache("currentFileName");
			System.out.println(fileName);
		}
	}

}
