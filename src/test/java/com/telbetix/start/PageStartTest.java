package com.telbetix.start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.telbetix.webui.WebupDAO;

import it.zenviro.comp.gui.Webup;
import it.zenviro.comp.htm.Htm;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.enterprise.context.SessionScoped;
import javax.inject.Inject;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.junit5.EnableWeld;
import org.jboss.weld.junit5.WeldInitiator;
import org.jboss.weld.junit5.WeldSetup;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

@EnableWeld
class PageStartTest {

	@TempDir
	static Path data;

	@WeldSetup
	WeldInitiator weld = WeldInitiator.from(new Weld()).activate(SessionScoped.class).inject(this).build();

	@Inject
	WebupDAO webupDAO;

	@BeforeAll
	static void writeData() throws Exception {
		System.setProperty("data.folder", data.toString());
		Files.writeString(data.resolve("DOC.GET.json"), "{\"type\":\"DOCUMENT\",\"data\":\"<p>Hi</p>\"}");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("data.folder");
	}

	@Test
	void pageShowsTheLoadedHtm() {
		Webup page = new Webup();
		page.setFun("F(HTM;DOC;GET)");
		webupDAO.load(page, page);
		assertEquals("<p>Hi</p>", ((Htm) page.getComponent()).getData());

		page.setFun("F(XYZ;DOC;GET)");
		webupDAO.load(page, page);
		assertEquals("F(HTM;DOC;GET)", page.getComponent().getFun());
		assertNull(page.getDialog());
	}
}
