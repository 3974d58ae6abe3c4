/*
 * Polls one file on its own thread and passes each newly appended line to the registered
 * listeners. run starts at the end of the file unless told to start at the beginning, and rechecks
 * the length every sampleInterval milliseconds. When the file shrinks, it restarts from the
 * beginning. stopTailing ends the loop after the current sleep.
 */
package org.solvador.tool.log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class LogFileTailer extends Thread {
	private long sampleInterval = 5000;
	private File logfile;
	private boolean startAtBeginning = false;
	private volatile boolean tailing = false;
	/**
	 * This is a HashSet, so a listener added twice is called only once, and the call order is
	 * unspecified.
	 */
	private Set listeners = new HashSet();

	public LogFileTailer(File file) {
		logfile = file;
	}

	public LogFileTailer(File file, long sampleInterval, boolean startAtBeginning) {
		this.logfile = file;
		this.sampleInterval = sampleInterval;
		this.startAtBeginning = startAtBeginning;
	}

	public void addLogFileTailerListener(LogFileTailerListener l) {
		this.listeners.add(l);
	}

	public void removeLogFileTailerListener(LogFileTailerListener l) {
		this.listeners.remove(l);
	}

	protected void fireNewLogFileLine(String line) {
		Iterator i = this.listeners.iterator();
		while (i.hasNext()) {
			LogFileTailerListener l = (LogFileTailerListener) i.next();
			l.newLogFileLine(line);
		}
	}

	public void stopTailing() {
		this.tailing = false;
	}

	@Override
    public void run() {
        long filePointer = 0;
        
        if (this.startAtBeginning)
        	filePointer = 0;
        else {
            filePointer = this.logfile.length();
        }

        try {
        	// run sets the flag itself, so calling stopTailing or setTailing(false) before the
        	// thread starts has no effect.
        	tailing= true;
        	RandomAccessFile file = new RandomAccessFile(this.logfile, "r");
            while (tailing) {
                long fileLength = this.logfile.length();
                // 文件变短视为被截断或轮转,从头重新读取
                if (fileLength < filePointer) {
                    file = new RandomAccessFile(this.logfile, "r");
                    filePointer = 0;
                }
                
                if (fileLength > filePointer) {
                    file.seek(filePointer);
                    String line = file.readLine();
                    while (line != null) {
                        // RandomAccessFile.readLine maps each byte to one char. Encoding back as
                        // ISO-8859-1 therefore restores the raw bytes, which are then decoded as
                        // UTF-8.
                        fireNewLogFileLine(new String(line.getBytes("ISO-8859-1"),"UTF-8"));
                        line = file.readLine();
                    }

                    // The next pass resumes after the last byte read here.
                    filePointer = file.getFilePointer();
                }

                sleep(this.sampleInterval);
            }
            file.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void setTailing(boolean tailing) {
        this.tailing = tailing;
    }
    
}
