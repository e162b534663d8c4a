/*
 * Enumerates the component kinds. Each kind pairs the class that a FUN of its name loads with the
 * name F(...) uses and whether the kind is visual. Three constructors chain to the three-argument
 * one, which defaults the FUN name to the constant's own name and visual to true.
 * fromFunComponentName maps a FUN's component name back to its kind.
 */
package it.zenviro.comp;

import it.zenviro.comp.button.ButtonList;
import it.zenviro.comp.cal.Calendar;
import it.zenviro.comp.dash.Dash;
import it.zenviro.comp.emu.Emu;
import it.zenviro.comp.exc.EXC;
import it.zenviro.comp.fbk.FBK;
import it.zenviro.comp.graph.Graph;
import it.zenviro.comp.horizontaltree.HorizontalTree;
import it.zenviro.comp.htm.Htm;
import it.zenviro.comp.ifl.IFL;
import it.zenviro.comp.imd.IMD;
import it.zenviro.comp.img.Image;
import it.zenviro.comp.iml.ImageList;
import it.zenviro.comp.inputpanel.InputPanel;
import it.zenviro.comp.json.JSON;
import it.zenviro.comp.knob.Knob;
import it.zenviro.comp.label.Label;
import it.zenviro.comp.matrix.Matrix;
import it.zenviro.comp.organigram.Organigram;
import it.zenviro.comp.scheda.Scheda;
import it.zenviro.comp.spl.SpotLight;
import it.zenviro.comp.timeline.Timeline;
import it.zenviro.comp.tree.Tree;
import it.zenviro.comp.treemap.TreeMap;

import java.util.Arrays;
import java.util.Optional;

/**
 * The component types, each with the name that F(...) gives it and the class of the component
 * that a FUN of that name loads. A Dyn and a page have none: they hold the components of other
 * FUNs.
 */
public enum ComponentType {
	/**
	 * BOX, DYN, PDF, TED and WUP have no class, and EXC, FBK and IFL are non-visual. MAT is found
	 * through "EXB", not through its own name.
	 */
	BOX(null), BTN(ButtonList.class), CAL(Calendar.class), CHA(Graph.class), DSH(Dash.class), DYN(null),
	EMU(Emu.class), EXC(EXC.class, false), EXD(Scheda.class), FBK(FBK.class, false), FLD(InputPanel.class),
	HTM(Htm.class), HTR(HorizontalTree.class), IFL(IFL.class, false), IMD(IMD.class), IMG(Image.class),
	IML(ImageList.class), JSN(JSON.class), KNB(Knob.class), LAB(Label.class), MAT(Matrix.class, "EXB"),
	OGN(Organigram.class), PDF(null), SPL(SpotLight.class), TED(null), TML(Timeline.class), TRE(Tree.class),
	TRM(TreeMap.class), WUP(null);

	private final Class<? extends TelbetixUIComponent> componentClass;
	private final String funComponentName;
	private final boolean visual;

	private ComponentType(Class<? extends TelbetixUIComponent> componentClass) {
		this(componentClass, null, true);
	}

	private ComponentType(Class<? extends TelbetixUIComponent> componentClass, boolean visual) {
		this(componentClass, null, visual);
	}

	private ComponentType(Class<? extends TelbetixUIComponent> componentClass, String funComponentName) {
		this(componentClass, funComponentName, true);
	}

	private ComponentType(Class<? extends TelbetixUIComponent> componentClass, String funComponentName, boolean visual) {
		this.componentClass = componentClass;
		// Falling back to name() lets "TRE" find TRE, while an explicit name such as "EXB"
		// replaces the constant's name in lookups.
		this.funComponentName = funComponentName == null ? name() : funComponentName;
		this.visual = visual;
	}

	public Class<? extends TelbetixUIComponent> getComponentClass() {
		return componentClass;
	}

	public boolean isVisual() {
		return visual;
	}

	/**
	 * A case-insensitive scan in declaration order. An unknown name gives an empty Optional, and
	 * so does null, since equalsIgnoreCase(null) is false.
	 */
	public static Optional<ComponentType> fromFunComponentName(String programma) {
		return Arrays.stream(values()).filter(t -> t.funComponentName.equalsIgnoreCase(programma)).findFirst();
	}
}
