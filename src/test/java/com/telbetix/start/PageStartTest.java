/*
 * Runs StartMain on five FUNs whose answers are JSON files in a temporary data folder and captures
 * what it prints to System.out. It then checks the report line by line and checks that no session
 * storage is left bound on the thread. The FUNs cover a document, a program with nothing placed, a
 * table offered as an .xlsx download, a file path offered for download, and a node whose exec
 * names another FUN.
 */
package com.telbetix.start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jboss.weld.context.bound.BoundSessionContext;
import org.jboss.weld.environment.se.StartMain;
import org.jboss.weld.environment.se.WeldContainer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PageStartTest {

	@TempDir
	static Path data;

	@BeforeAll
	static void writeData() throws Exception {
		// data.folder is set before the container starts, and each file is named after the second
		// and third fields of a FUN, so F(HTM;DOC;GET) and F(XYZ;DOC;GET) both find DOC.GET.json.
		System.setProperty("data.folder", data.toString());
		Files.writeString(data.resolve("DOC.GET.json"), "{\"type\":\"DOCUMENT\",\"data\":\"<p>Hi</p>\"}");
		Files.writeString(data.resolve("SALES.XLS.json"), "{\"columnsMap\": {\"A\": {\"code\": \"A\"}}, \"rows\": [{\"cells\": {\"A\": {\"codice\": \"1\"}}}]}");
		Files.writeString(data.resolve("FILE.GET.json"), "{\"data\": \"/docs/a.pdf\"}");
		Files.writeString(data.resolve("NEXT.GET.json"), "{\"children\": [{\"userObject\": {\"exec\": \"F(HTM;DOC;GET)\"}}]}");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("data.folder");
	}

	@Test
	void startPrintsWhereEachFunGoesAndLeavesNoSessionBound() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try (WeldContainer container = new StartMain(new String[] { "F(HTM;DOC;GET)", "F(XYZ;DOC;GET)", "F(EXC;SALES;XLS)",
				"F(IMD;FILE;GET)", "F(IFL;NEXT;GET)" }).go()) {
			Map<String, Object> storage = new HashMap<>();
			BoundSessionContext session = container.select(BoundSessionContext.class).get();
			// In Weld, associate succeeds only when no storage is already associated with this
			// thread, so true shows that StartMain left none bound; dissociating again leaves the
			// thread as it was.
			assertTrue(session.associate(storage));
			session.dissociate(storage);
		} finally {
			System.setOut(out);
			// The real output stream and the static PARAMETERS are restored even when starting
			// fails, so later tests neither print into this buffer nor see these arguments.
			StartMain.PARAMETERS = null;
		}
		// Blank lines and lines starting with a space or a brace are dropped, so printed JSON and
		// indented detail do not count, and the indexes below refer only to the remaining lines.
		List<String> lines = Arrays.stream(printed.toString().split("\n")).filter(l -> !l.isEmpty() && " {}".indexOf(l.charAt(0)) < 0)
				.collect(Collectors.toList());
		assertTrue(lines.get(1).startsWith("Placed in the page: HTM"), lines.get(1));
		assertTrue(printed.toString().contains("<p>Hi</p>"));
		assertEquals("Nothing placed for F(XYZ;DOC;GET)", lines.get(3));
		assertTrue(lines.get(5).startsWith("Offered for download: ") && lines.get(5).endsWith(".xlsx"), lines.get(5));
		assertEquals("Offered for download: /docs/a.pdf", lines.get(7));
		assertEquals("FUNs to launch: [F(HTM;DOC;GET)]", lines.get(10));
	}
}
