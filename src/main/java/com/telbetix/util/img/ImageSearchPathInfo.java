/*
 * Records one image-lookup attempt as seven values fixed at construction. There are no setters, so
 * a changed attempt needs a new instance.
 */
package com.telbetix.util.img;

/**
 * A path tried while looking for an image, and whether the file was there.
 */
public class ImageSearchPathInfo {

	private final String type;
	private final String source;
	private final String pattern;
	private final String path;
	private final String extension;
	private final boolean found;
	private final long startTime;

	/**
	 * Arguments are stored as given with no checks, so null strings come back unchanged from the
	 * getters.
	 */
	public ImageSearchPathInfo(String type, String source, String pattern, String path, String extension, boolean found, long startTime) {
		this.type = type;
		this.source = source;
		this.pattern = pattern;
		this.path = path;
		this.extension = extension;
		this.found = found;
		this.startTime = startTime;
	}

	public String getType() {
		return type;
	}

	public String getSource() {
		return source;
	}

	public String getPattern() {
		return pattern;
	}

	public String getPath() {
		return path;
	}

	public String getExtension() {
		return extension;
	}

	public boolean isFound() {
		return found;
	}

	public long getStartTime() {
		return startTime;
	}
}
