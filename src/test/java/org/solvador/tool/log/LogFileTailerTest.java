/*
 * Checks that LogFileTailer, running as its own thread, hands each line of a temporary file to its
 * listeners: all lines or only new ones, then appended lines and, after truncation, the new
 * content. Lines land in a queue each assertion waits on, and each test stops the thread and
 * confirms it exited.
 */
package org.solvador.tool.log;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogFileTailerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();

	private LogFileTailer start(File file, boolean startAtBeginning) {
		LogFileTailer tailer = new LogFileTailer(file, 20, startAtBeginning);
		tailer.addLogFileTailerListener(lines::add);
		tailer.start();
		return tailer;
	}

	private void write(File file, String text, StandardOpenOption mode) throws Exception {
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, mode);
	}

	private String next() throws InterruptedException {
		// Returns null after five seconds without a line, so a missing line fails the assertion
		// instead of hanging.
		return lines.poll(5, TimeUnit.SECONDS);
	}

	private void stop(LogFileTailer tailer) throws InterruptedException {
		tailer.stopTailing();
		tailer.join(5000);
		assertFalse(tailer.isAlive());
	}

	@Test
	public void handsOldAndNewLinesFromTheBeginningAndRereadsAShrunkFile() throws Exception {
		File log = tmp.newFile("app.log");
		write(log, "first line\n第二行 中文\n", StandardOpenOption.APPEND);
		LogFileTailer tailer = start(log, true);
		assertEquals("first line", next());
		assertEquals("第二行 中文", next());
		write(log, "appended\n", StandardOpenOption.APPEND);
		assertEquals("appended", next());
		// Truncation leaves the file shorter than the read position; the tailer must reread it
		// from the start to hand over "new".
		write(log, "new\n", StandardOpenOption.TRUNCATE_EXISTING);
		assertEquals("new", next());
		stop(tailer);
	}

	@Test
	public void startedAtTheEndSkipsOldLines() throws Exception {
		File log = tmp.newFile("app.log");
		write(log, "old\n", StandardOpenOption.APPEND);
		LogFileTailer tailer = start(log, false);
		// Lets the tailer reach the end of the file first; otherwise "later" could fall before its
		// start point and be skipped.
		Thread.sleep(300);
		write(log, "later\n", StandardOpenOption.APPEND);
		assertEquals("later", next());
		stop(tailer);
	}

}
