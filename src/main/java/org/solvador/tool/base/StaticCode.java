/*
 * Collects shared constants: the property keys that AutoRunDTO.init reads, some list and code
 * names, and the format codes that CommUtil.convertHtml accepts.
 */
package org.solvador.tool.base;

/**
 * 类名称：StaticCode
 * 类描述：静态参数类
 */
public final class StaticCode {
	
	public static final String INNER_CLASS_NAME = "interClassNames";
	
	/**
	 * 更新列表
	 */
    public static final String UPDATE_LIST = "updateList";
	/**
	 * 全量列表
	 */
    public static final String FULL_LIST = "fullList";
    
    /**
     * 备份所在服务器代码
     */
    public static final String P_BACKUP_SERVER_CODE = "P01";
    
    public static final String P_AUTO_DEPLOY = "P02";
    
    public static final String FTP_HOST = "ftp_host";
    
    public static final String FTP_PORT = "ftp_port";
    
    public static final String FTP_USERNAME = "ftp_username";
    
    public static final String FTP_PASSWD = "ftp_passwd";
    
    public static final String CMD_STOP_REMOTE_SERVER = "stopRemoteServerCmd";
    
    public static final String CMD_START_REMOTE_SERVER = "startRemoteServerCmd";
    
    /**
     * Its value is read as a boolean that decides whether AutoRunDTO.init goes through
     * CacheCenter.
     */
    public static final String IS_READ_FROM_CACHE = "read_cache";
    
    public static final String READ_CACHE_KEY = "read_cache_key";
    
    public static final String OT_DIVISION_FLAG = "divisionFlag";
    
    /**
     * convertHtml writes a .jpg for 1 and a .pdf for 2, and logs an error for any other value.
     */
    public static final int HTML_CONVERT_TO_JPG = 1;
    
    public static final int HTML_CONVERT_TO_PDF = 2;
    

}
