/*
 * Holds one document tag's id and display name, set only by the constructor and read back through
 * the getters.
 */
package org.solvador.tool.base;

/**
 * 类名称：DocTagDTO
 * 类描述：文档标签,来自 tag-config.properties
 */
public class DocTagDTO {
	
	private String tagId;
	
	private String tagName;

	public DocTagDTO(String tagId, String tagName) {
		this.tagId = tagId;
		this.tagName = tagName;
	}

	public String getTagId() {
		return tagId;
	}

	public String getTagName() {
		return tagName;
	}

}
