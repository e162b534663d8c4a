/*
 * Immutable event payload carrying the Path of a local file.
 */
package com.telbetix.event;

import java.nio.file.Path;

public class LocalFileDownloadEvent {

	private final Path path;

	public LocalFileDownloadEvent(Path path) {
		this.path = path;
	}

	public Path getPath() {
		return path;
	}

}
