/*
 * Tests image lookup through ImageServiceUtils and ImageUtil, and a session-scoped autocomplete
 * cache, in a Weld container whose bound session context is associated with a map and activated
 * before each test. Image folders come from IMG.* variables in the variable context, while
 * data.folder points at a temporary directory holding service answers. Both are reset after each
 * test, as is the icon property that replaces an image URL.
 */
package com.telbetix.util.img;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telbetix.annotation.LooVar;
import com.telbetix.comp.edt.AutocompleteServiceCache;
import com.telbetix.interpreter.VariableContext;

import it.zenviro.resources.ExtendedResourceType;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.enterprise.context.SessionScoped;
import javax.inject.Inject;

import org.jboss.weld.context.bound.BoundSessionContext;
import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.junit5.EnableWeld;
import org.jboss.weld.junit5.WeldInitiator;
import org.jboss.weld.junit5.WeldSetup;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

@EnableWeld
class ImageLookupTest {

	@TempDir
	Path dir;

	@WeldSetup
	WeldInitiator weld = WeldInitiator.from(new Weld()).inject(this).build();

	@Inject
	ImageServiceUtils images;

	@Inject
	@LooVar
	VariableContext variables;

	@Inject
	BoundSessionContext sessions;

	/**
	 * The map that holds the session's beans while it is associated; replacing it starts a new
	 * session.
	 */
	HashMap<String, Object> storage = new HashMap<>();

	@BeforeEach
	void session() {
		// Storage is associated before activation, and end() undoes both in the reverse order.
		sessions.associate(storage);
		sessions.activate();
		System.setProperty("data.folder", dir.toString());
	}

	@AfterEach
	void end() {
		sessions.deactivate();
		sessions.dissociate(storage);
		System.clearProperty("data.folder");
		// Clears the replacement icon set by imageUrlPrefersTheReplacementIcon so it cannot reach
		// other tests.
		System.clearProperty("icon.CN;COL;ACME");
	}

	Path image(String root, String relative) throws Exception {
		Path file = dir.resolve(root + "\\" + relative);
		Files.writeString(file, "png");
		return file;
	}

	@Test
	void foldersAreSearchedInTheirOrderAndEachPathIsRecorded() throws Exception {
		// Folders are searched as IMG.001, then IMG.002, then IMG.STD; trailing blanks in the
		// codice are expected to be ignored, and paths are expected to be joined with backslashes.
		variables.setVariable("IMG.001", dir.resolve("one").toString());
		variables.setVariable("IMG.002", dir.resolve("two").toString());
		variables.setVariable("IMG.STD", dir.resolve("std").toString());
		Files.createDirectories(dir.resolve("one/CN/COL"));
		Files.createDirectories(dir.resolve("two/CN/COL"));
		Files.createDirectories(dir.resolve("std/OG/X"));
		Files.writeString(dir.resolve("one/CN/COL/ACME.jpg"), "jpg");
		Files.writeString(dir.resolve("two/CN/COL/ACME.gif"), "gif");
		Files.writeString(dir.resolve("std/OG/X/Y.png"), "png");

		List<ImageSearchPathInfo> tried = new ArrayList<>();
		// Each attempt is appended to tried: the first four miss, starting with the png name in
		// the first folder, and the fifth finds the gif in the second folder, so the jpg in the
		// first folder is not the one returned.
		String found = images.getImageFileURL("CN", "COL", "ACME  ", false, tried);
		assertEquals(dir.resolve("two") + "\\CN\\COL\\ACME.gif", found);
		assertEquals(List.of(false, false, false, false, true), tried.stream().map(ImageSearchPathInfo::isFound).collect(Collectors.toList()));
		assertEquals("\\CN\\COL\\ACME.png", tried.get(0).getPath());

		// The three-argument form reaches the standard folder when the other folders hold nothing
		// for it.
		assertEquals(dir.resolve("std") + "\\OG\\X\\Y.png", images.getImageFileURL("OG", "X", "Y"));

		tried.clear();
		// A name found nowhere records twelve attempts across the three folders.
		assertNull(images.getImageFileURL("CN", "COL", "NONE", false, tried));
		assertEquals(12, tried.size());
	}

	@Test
	void fixedRulesServiceAndJ1Paths() throws Exception {
		assertEquals("[IMG:J4;PIE;X]", images.getImageFileURL("J4", "PIE", "X"));
		assertEquals("http://example.test/a.png", images.getImageFileURL("IN", "WEB", "example.test/a.png"));
		Path file = dir.resolve("pic.png");
		Files.writeString(file, "png");
		variables.setVariable("PIC", file.toString());
		assertEquals(file.toString(), images.getImageFileURL("J1", "PATHFILE", "[PIC]"));

		// IMG.URL.json in the data folder offers candidates: an empty entry, a file path that does
		// not exist and a J1 URL containing a variable; only the last two are recorded, as J9FIL
		// and J1URL, and the URL is returned with [HOST] replaced.
		Files.writeString(dir.resolve("IMG.URL.json"), "{\"children\": [{}, {\"userObject\": {\"codice\": \"[PIC].missing\"}},"
				+ " {\"userObject\": {\"tipo\": \"J1\", \"parametro\": \"URL\", \"codice\": \"http://[HOST]/x.png\"}}]}");
		variables.setVariable("HOST", "example.test");
		List<ImageSearchPathInfo> tried = new ArrayList<>();
		assertEquals("http://example.test/x.png", images.getImageFileURL("CN", "COL", "ACME", false, tried));
		assertEquals(List.of("J9FIL", "J1URL"), tried.stream().map(ImageSearchPathInfo::getType).collect(Collectors.toList()));

		// With K09_IMG set to NO, the same lookup is expected to give null.
		variables.setVariable("K09_IMG", "NO");
		assertNull(images.getImageFileURL("CN", "COL", "ACME"));

		// getResource tells an https URL, kept as a java.net.URL, apart from a Windows path, which
		// is typed GATEWAY.
		assertEquals(ExtendedResourceType.URL, images.getResource("https://example.test/x.png").getType());
		assertEquals(new URL("https://example.test/x.png"), images.getResource("https://example.test/x.png").getResource());
		assertEquals(ExtendedResourceType.GATEWAY, images.getResource("C:\\img\\x.png").getType());
	}

	@Test
	void imageUrlPrefersTheReplacementIcon() {
		TelbetixObject acme = new TelbetixObject("CN", "COL", "ACME");
		// Semicolons in the codes appear as %253B, the percent-encoded form of %3B.
		assertEquals("/app/javax.faces.resource/CN%253BCOL%253BACME.jsf?ln=telbetixImages", ImageUtil.calculateImageUrl(acme, "/app"));
		// A system property named icon. followed by the object's tipo, parametro and codice
		// replaces the image URL; calculateIconUrl ignores it and points at the telbetixIcons
		// library.
		System.setProperty("icon.CN;COL;ACME", "mdi-domain");
		assertEquals("mdi-domain", ImageUtil.calculateImageUrl(acme, "/app"));
		assertEquals("/app/javax.faces.resource/CN%253BCOL%253BACME.jsf?ln=telbetixIcons", ImageUtil.calculateIconUrl(acme, "/app"));
	}

	@Test
	void eachSessionHasItsOwnAutocompleteCache() {
		// Clearing the LIB and SRC member cache keeps the key LIB_SRC but maps it to null.
		AutocompleteServiceCache first = weld.select(AutocompleteServiceCache.class).get();
		first.getCacheList().put("LIB_SRC", new ArrayList<>());
		first.clearAutocompleteMemberCache("LIB", "SRC");
		assertTrue(first.getCacheList().containsKey("LIB_SRC"));
		assertNull(first.getCacheList().get("LIB_SRC"));
		// Ending this session and associating a fresh map starts a new session, whose cache lacks
		// the key; two lookups within one session share one cache map.
		sessions.deactivate();
		sessions.dissociate(storage);

		storage = new HashMap<>();
		sessions.associate(storage);
		sessions.activate();
		AutocompleteServiceCache second = weld.select(AutocompleteServiceCache.class).get();
		assertFalse(second.getCacheList().containsKey("LIB_SRC"));
		assertSame(second.getCacheList(), weld.select(AutocompleteServiceCache.class).get().getCacheList());
	}
}
