/*
 * Carries the host, port, user name and password for logging on to a remote server; the
 * constructor fixes them, and AutoRunDTO.getLogonParams hands one out, as its test shows.
 */
package org.solvador.tool.core.comm;

/**
 * 类名称：LogonParams
 * 类描述：远程服务器登录参数
 */
public class LogonParams {
	
	private String host;
	
	private int port;
	
	private String username;
	
	private String passwd;

	public LogonParams(String host, int port, String username, String passwd) {
		this.host = host;
		this.port = port;
		this.username = username;
		this.passwd = passwd;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public String getUsername() {
		return username;
	}

	public String getPasswd() {
		return passwd;
	}

}
