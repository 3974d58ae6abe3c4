/*
 * Holds the connection details and the remote stop/start command strings for a server, taken
 * either from LogonParams or from a properties file. init reads the properties and, when
 * read_cache is set, shares one instance through CacheCenter under the configured key. Later init
 * calls then return that cached object instead of refilling the receiver. getLogonParams turns the
 * stored fields back into a LogonParams.
 */
package org.solvador.tool.base;

import com.jfinal.kit.Prop;
import com.jfinal.kit.PropKit;
import com.jfinal.plugin.activerecord.IBean;

import org.solvador.tool.common.CacheCenter;
import org.solvador.tool.core.comm.LogonParams;

public class AutoRunDTO implements IBean {
	
	private String host;
	
	private int port;
	
	private String username;
	
	private String passwd;
	
	private String stopRemoteServerCmd;
	
	private String startRemoteServerCmd;
	
	private String divisionFlag;
	
	public AutoRunDTO() {
		
	}
	
	/**
	 * Copies the four logon fields from params. divisionFlag stays null because only init fills
	 * it.
	 */
	public AutoRunDTO(LogonParams params,String stopRemoteServerCmd,String startRemoteServerCmd) {
		this.host = params.getHost();
		this.port = params.getPort();
		this.username = params.getUsername();
		this.passwd = params.getPasswd();
		
		this.stopRemoteServerCmd = stopRemoteServerCmd;
		this.startRemoteServerCmd = startRemoteServerCmd;
		
	}
	
	/**
	 * Builds a fresh LogonParams from the current fields on every call, so setter changes show up
	 * in the next result.
	 */
	public LogonParams getLogonParams() {
		return new LogonParams(this.host,this.port,this.username,this.passwd);
	}
	
	public AutoRunDTO init() {
		return init(null);
	}
	
	/**
	 * Callers must use the returned object, because on a cache hit it is the cached instance and
	 * this stays unchanged. read_cache and ftp_port are unboxed to primitives, so both keys must
	 * exist in the chosen file.
	 */
	public AutoRunDTO init(String propFileName) {
		Prop prop = PropKit.getProp();
		if(propFileName != null) {
			prop = PropKit.getProp(propFileName);
		}
		boolean isCache = prop.getBoolean(StaticCode.IS_READ_FROM_CACHE);
		if(isCache) {
			String key = prop.get(StaticCode.READ_CACHE_KEY);
			Object obj = CacheCenter.getInstance().get(key);
			if(obj != null) {
				return (AutoRunDTO) obj;
			}
		}
    	
    	this.host = prop.get(StaticCode.FTP_HOST);
    	this.port = prop.getInt(StaticCode.FTP_PORT);
    	this.username = prop.get(StaticCode.FTP_USERNAME);
    	this.passwd = prop.get(StaticCode.FTP_PASSWD);
    	
    	this.stopRemoteServerCmd = prop.get(StaticCode.CMD_STOP_REMOTE_SERVER);
    	this.startRemoteServerCmd = prop.get(StaticCode.CMD_START_REMOTE_SERVER);
    	
    	this.divisionFlag = prop.get(StaticCode.OT_DIVISION_FLAG);
    	
    	// Stores this under the same key, so the next init with caching on returns this object
    	// without rereading the file.
    	if(isCache) {
    		String key = prop.get(StaticCode.READ_CACHE_KEY);
    		CacheCenter.getInstance().put(key, this);
		}
		return this;
	}
	
	
	

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPasswd() {
		return passwd;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	public String getStopRemoteServerCmd() {
		return stopRemoteServerCmd;
	}

	public void setStopRemoteServerCmd(String stopRemoteServerCmd) {
		this.stopRemoteServerCmd = stopRemoteServerCmd;
	}

	public String getStartRemoteServerCmd() {
		return startRemoteServerCmd;
	}

	public void setStartRemoteServerCmd(String startRemoteServerCmd) {
		this.startRemoteServerCmd = startRemoteServerCmd;
	}

	public String getDivisionFlag() {
		return divisionFlag;
	}

	public void setDivisionFlag(String divisionFlag) {
		this.divisionFlag = divisionFlag;
	}

	

	

	
	

}
