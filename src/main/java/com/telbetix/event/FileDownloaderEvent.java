/*
 * Mutable event payload carrying a file name, which is null until set.
 */
package com.telbetix.event;

public class FileDownloaderEvent {

	private String fileName;

	public FileDownloaderEvent() {
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

}
