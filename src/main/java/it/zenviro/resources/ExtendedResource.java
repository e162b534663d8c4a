package it.zenviro.resources;

/**
 * A resource with its kind: a java.net.URL for URL, the path text for GATEWAY.
 */
public class ExtendedResource {

	private final ExtendedResourceType type;
	private final Object resource;

	public ExtendedResource(ExtendedResourceType type, Object resource) {
		this.type = type;
		this.resource = resource;
	}

	public ExtendedResourceType getType() {
		return type;
	}

	public Object getResource() {
		return resource;
	}

}
