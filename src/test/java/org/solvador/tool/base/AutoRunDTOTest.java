/*
 * Checks how AutoRunDTO loads its settings: the no-argument init reads host, port, credentials,
 * stop and start commands and separator from the loaded properties, caches itself under
 * "autoRunDTO", and later inits hand back that instance; init with a file name reads that file and
 * is not the cached object.
 */
package org.solvador.tool.base;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.solvador.tool.core.comm.LogonParams;
import org.solvador.tool.util.CommUtil;

import com.jfinal.kit.PropKit;

public class AutoRunDTOTest {

	@BeforeClass
	public static void loadSettings() {
		PropKit.use("config.properties");
		PropKit.use("tag-config.properties");
		PropKit.use("autorun-test.properties");
	}

	@Test
	public void initReadsTheDefaultSettingsOnceThenTheCache() {
		AutoRunDTO dto = new AutoRunDTO().init();
		assertEquals("localhost:21 deploy/deploy", dto.getHost() + ":" + dto.getPort() + " " + dto.getUsername() + "/" + dto.getPasswd());
		assertEquals("sh bin/shutdown.sh|sh bin/startup.sh|,", dto.getStopRemoteServerCmd() + "|" + dto.getStartRemoteServerCmd() + "|" + dto.getDivisionFlag());
		// A fresh AutoRunDTO's init returns the first, cached object rather than a new reading.
		assertSame(dto, new AutoRunDTO().init());
		assertSame(dto, CommUtil.getCache("autoRunDTO"));
	}

	@Test
	public void initReadsTheNamedSettingsIntoTheLogon() {
		AutoRunDTO dto = new AutoRunDTO().init("autorun-test.properties");
		assertNotSame(dto, CommUtil.getCache("autoRunDTO"));
		LogonParams logon = dto.getLogonParams();
		assertEquals("localhost:2121 tester/secret", logon.getHost() + ":" + logon.getPort() + " " + logon.getUsername() + "/" + logon.getPasswd());
		assertEquals("stop|start|;", dto.getStopRemoteServerCmd() + "|" + dto.getStartRemoteServerCmd() + "|" + dto.getDivisionFlag());
	}

}
