package it.zenviro.transformer.layout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A section of a layout: its content, laid out with its child sections side by side when
 * horizontal, one under the other otherwise.
 */
public class NodeLayout<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final boolean horizontal;
	private final T content;
	private final List<NodeLayout<T>> children = new ArrayList<>();

	public NodeLayout(boolean horizontal, T content) {
		this.horizontal = horizontal;
		this.content = content;
	}

	public boolean isHorizontal() {
		return horizontal;
	}

	public T getContent() {
		return content;
	}

	public List<NodeLayout<T>> getChildren() {
		return children;
	}
}
