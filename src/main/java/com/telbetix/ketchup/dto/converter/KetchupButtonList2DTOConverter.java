/*
 * Turns a button list component into a client DTO that holds a style config and a tree of button
 * nodes. convert runs config before buttons, because config appends "-telbetix-cell-G-" classes to
 * the buttons, and getData later reads those classes as each node's styling. buttons builds one
 * tree node per button and recurses into each button's children. When the list is collapsed, the
 * whole tree hangs under one extra root node. Icons, text and tooltips come from the list's
 * show-text, hint and show-icon flags together with its icon type.
 */
package com.telbetix.ketchup.dto.converter;

import com.telbetix.ketchup.dto.comp.button.KetchupButtonListConfigDTO;
import com.telbetix.ketchup.dto.comp.button.KetchupButtonListDTO;
import com.telbetix.ketchup.dto.comp.mat.KetchupOptions;
import com.telbetix.ketchup.dto.comp.tre.KetchupTreeNodeDTO;
import com.telbetix.ketchup.dto.table.KetchupObjectDTO;
import com.telbetix.ketchup.style.KupCustomStyleHandler;
import com.telbetix.ketchup.utils.KetchupIconUtils;
import com.telbetix.util.img.ImageUtil;
import com.telbetix.webui.css.TelbeTixStyleToCSS;

import it.zenviro.comp.button.Button;
import it.zenviro.comp.button.ButtonList;
import it.zenviro.comp.button.ButtonListUtils;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class KetchupButtonList2DTOConverter{

	@Inject
	private KupCustomStyleHandler kupCustomStyleHandler;

	public KetchupButtonListDTO convert(ButtonList btnList, KetchupOptions options, TelbeTixStyleToCSS telbeTixStyleToCSS) {

		// The DTO is keyed by the list's own key. Its config object is filled in place by config()
		// below.
		KetchupButtonListDTO dto = new KetchupButtonListDTO(btnList.getKey());

		// proprietà generali del componente.
		
		config(btnList, dto.getConfig(), telbeTixStyleToCSS);
		
		// bottoni
		if (btnList.getButtons() != null)
			dto.setData(buttons(btnList, btnList.getButtons(), btnList.getIconType(), options.getContextRoot(), btnList.isCollapsed(), options));

		return dto;
	}

	/**
	 * Builds the nodes for one level and recurses into child buttons. Only the top call can get
	 * collapsed=true, since every recursive call passes false. So only the first level is ever
	 * wrapped under a collapsed node.
	 */
	private List<KetchupTreeNodeDTO> buttons(ButtonList btnList, List<Button> buttons, String iconType, String contextRoot,
			boolean collapsed, KetchupOptions options) {
		
		List<KetchupTreeNodeDTO> bs = new ArrayList<>();
		// toReturn keeps the outer list, because bs may be redirected into the collapsed node's
		// children below.
		List<KetchupTreeNodeDTO> toReturn = bs;

		// il bottone collassato va gestito qua, altrimenti viene perso :(
		if (collapsed) {
			// The label falls back to the "WEB.X000" translation when no collapsed text is set. It
			// may still be null if that key has no translation.
			String label = btnList.getButtonCollapsedText();
			if (label == null) {
				label = options.getTranslations().get("WEB.X000");
			}
			KetchupTreeNodeDTO treeNode = new KetchupTreeNodeDTO();
			treeNode.setValue(label);
			
			bs.add(treeNode);
			// From here on, bs is the collapsed node's child list, so every button lands under it.
			// The method still returns the one-element outer list.
			bs = new ArrayList<KetchupTreeNodeDTO>();
			treeNode.setChildren(bs);
		}
		
		for (Button b : buttons) {

			KetchupTreeNodeDTO treeNode = new KetchupTreeNodeDTO();
			
			// In hint mode the description is not shown as text. getData puts it in the "title"
			// tooltip instead.
			if (btnList.isShowText() && !btnList.isHint())
				treeNode.setValue(getButtonDesc(b, options));
			
			KetchupObjectDTO obj = new KetchupObjectDTO(b.getTelbetixObject());
			treeNode.setObj(obj);
			
			if(b.hasIcon() && btnList.isShowIcon()) {

				// Chooses the object that the icon is resolved from. A non-blank explicit icon
				// string wins, then the button's own object, and last an object built from the
				// button name.
				TelbetixObject so = null;
				
				if (null != b.getIcon() && !b.getIcon().trim().isEmpty())
					so = new TelbetixObject(b.getIcon());
				else {
					if (null != b.getTelbetixObject())
						so = b.getTelbetixObject();
					else
						so = new TelbetixObject(b.getName());
				}
				
				// Only "img" and "ico" produce an icon, compared without regard to case. Any other
				// icon type leaves the node without one.
				if(iconType.equalsIgnoreCase("img")) {
					String icon = ImageUtil.calculateImageUrlResource(contextRoot, so.getTipo(), so.getParametro(), so.getCodice());
					treeNode.setIcon(icon);
				}else if(iconType.equalsIgnoreCase("ico")) {
					Map<String, String> iconSettings = KetchupIconUtils.getIconSettings(so, contextRoot, false, true);
					if(iconSettings.containsKey("icon")) {
						String icon = iconSettings.get("icon");
						// A blank icon or the literal "blank", trimmed and in any case, is treated
						// as no icon. The color is still applied if present.
						if(StringUtils.isNotBlank(icon) && !icon.trim().equalsIgnoreCase("blank")) {
							treeNode.setIcon(iconSettings.get("icon"));
						}
					}
					if(iconSettings.containsKey("color")) {
						treeNode.setIconColor(iconSettings.get("color"));
					}
				}
			}

			if (b.getExec() != null)
				treeNode.setExec(b.getExec());
			
			treeNode.setData(getData(btnList, b, options));

			bs.add(treeNode);

			// children
			List<KetchupTreeNodeDTO> children = buttons(btnList, b.getChildren(), iconType, contextRoot, false, options);
			treeNode.getChildren().addAll(children);
		}
		return toReturn;
	}

	/**
	 * The tooltip title prefers the button's non-blank title. It falls back to the translated
	 * description only in hint mode. The styling is "flat" for link-rendered buttons; otherwise it
	 * is the button's style classes, which may already include the "-telbetix-cell-G-" suffix
	 * added by config.
	 */
	private Map<String, Object> getData(ButtonList btnList, Button b, KetchupOptions options) {
		Map<String, Object> data = new HashMap<>();
		String title = b.getTitle();
		if (title != null && !title.trim().equals("")) {
			data.put("title", title);
		} else if (btnList.isHint()) {
			data.put("title", getButtonDesc(b, options));
		}
		if(b.isRenderLink()) {
			data.put("styling", "flat");
		}else if(b.getStyleClasses()!=null) {
			data.put("styling", b.getStyleClasses() );
		}
		data.put("wrapperClass", btnList.getKupButtonClasses(b));

		return data;
	}


	/**
	 * This runs before buttons() in convert, so the "-telbetix-cell-G-" classes it appends to each
	 * button are already there when getData reads them. firstButtonCssClass is read before that
	 * append, so it does not include them.
	 */
	private void config(ButtonList btnList, KetchupButtonListConfigDTO config, TelbeTixStyleToCSS telbeTixStyleToCSS) {
		
		config.setColumns(ButtonListUtils.getColumns(btnList, false));
		config.setContentAlign(btnList.getContentAlign());
		
		String cssClassName = btnList.getKupBtnClasses();
		String firstButtonCssClass = "";
		if (btnList.getButtons()!=null && !btnList.getButtons().isEmpty()) {
			firstButtonCssClass = btnList.getButtons().get(0).getStyleClasses();
		}
		
		// Each flag appends a space-padded class. With both fill and round buttons set, "
		// kup-full-width  kup-shaped " is added after the base classes.
		if (btnList.isFill()) {
			// occupa tutto lo spazio disponibile
			cssClassName = cssClassName  +  " kup-full-width "; 
		}
		if (btnList.isRoundButtons()) {
			cssClassName = cssClassName  + " kup-shaped "; 
		}

		// style
		String cStyle = "";
		// Ancestor classes produce the base custom CSS. The button-style and border-color rules
		// are then appended, each starting with a space, even when the base CSS is empty.
		String lstr = btnList.getAncestorsStyleClasses();
		if (!StringUtils.isEmpty(lstr)) {
			cStyle = kupCustomStyleHandler.getCustomStyleByClassesAndComponent(lstr, "kup-button-list");
		}
		lstr = telbeTixStyleToCSS.toCSSString(btnList.getButtonStyle());
		if (!StringUtils.isEmpty(lstr)) cStyle +=  " #kup-component .f-button button {"+ lstr +"}";
		lstr = btnList.getButtonBorderColorStyle();
		if (!StringUtils.isEmpty(lstr)) cStyle += " #kup-component .f-button { " + lstr + "}";
		
		// The index starts at 1 because CSS nth-child is 1-based. The third button's rule targets
		// ".f-button:nth-child(3) button".
		int index=1;
		if (btnList.getButtons() != null) {
			for( Button b : btnList.getButtons()) {
				/*
				 * stile inline per ogni bottone, selezionato tramite nth-child
				 */
				String strForButton = "";
				String styleClass = b.getStyleClasses();
				if (styleClass != null && !styleClass.trim().equals(""))
					strForButton += " " + telbeTixStyleToCSS.fromClassToCSSFromStylesContainer(styleClass, btnList.getStylesContainer());
				
				// The object's style both adds CSS here and is recorded on the button as a
				// "-telbetix-cell-G-" class. getData then sends that class as the node's styling.
				TelbetixObject cmd = b.getTelbetixObject();
				styleClass = cmd != null ? cmd.getStyle() : null;
				if (styleClass != null && !styleClass.trim().equals("")) {
					strForButton += " " + telbeTixStyleToCSS.fromClassToCSSFromStylesContainer(styleClass, btnList.getStylesContainer());
					lstr = b.getStyleClasses();
					if (lstr == null) lstr = "";
					b.setStyleClasses(lstr + " -telbetix-cell-G-" + styleClass);
				}
				// A rule is emitted only when the button has some CSS, but the index still
				// advances. Positions therefore stay aligned with the buttons.
				if (!strForButton.trim().equals("")) {
					cStyle += " #kup-component .f-button:nth-child("+ index +") button { " + strForButton + " }";
					
				}
				index++;
			}
		}
		config.setCustomStyle(cStyle);
		
		config.setClassName(cssClassName);
		// Flat takes precedence over transparent ("outlined"). When neither is set, the first
		// button's original style classes become the list styling, if there are any.
		if(btnList.isFlat()) {
			config.setStyling("flat");
		}else if(btnList.isTransparent()) {
			config.setStyling("outlined");
		}
		if(StringUtils.isBlank(config.getStyling())) {
			config.setStyling(firstButtonCssClass);
		}
	}
	
	private String getButtonDesc(Button b, KetchupOptions options) {

		// An empty translation map means the raw description is used. Otherwise the description is
		// used as the translation key, and kept when it has no translation.
		if (options.getTranslations().isEmpty())
			return b.getDesc();
		else
			return options.getTranslations().getOrDefault(b.getDesc(), b.getDesc());
	}

}
