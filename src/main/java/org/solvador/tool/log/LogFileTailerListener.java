/*
 * Callback that LogFileTailer invokes once per new line, already decoded as UTF-8.
 */
package org.solvador.tool.log;

public interface LogFileTailerListener {
	void newLogFileLine(String line);
}
