/*
 * Describes a button list component: it keeps its buttons in a list and reads its layout and style
 * options from inherited setup attributes, resolving them again on each call. Boolean options
 * compare the resolved value with Yes case-insensitively. Some options default to true when their
 * attribute is absent or empty: vertical layout, show text and show icon. getFillWidth and
 * getColumns combine orientation, the fill flag and the button count. getKupBtnClasses and
 * getKupButtonClasses map setup style classes to kup class names.
 */
package it.zenviro.comp.button;

import com.telbetix.webui.css.processors.FontColor;

import it.zenviro.comp.ComponentType;
import it.zenviro.comp.TelbetixTreeNodeDataComponent;
import it.zenviro.setup.SetupFieldType;
import it.zenviro.setup.SetupKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Contains metadata information about a ButtonList.
 */
public class ButtonList extends TelbetixTreeNodeDataComponent {

  private static final long serialVersionUID = 1L;

  /**
   * Returned by getIconType and compared case-insensitively in isImageIcon; ICO is the fallback
   * for an absent or unrecognised icon type.
   */
  private static final String ICO = "Ico";
  private static final String IMG = "Img";

  /**
   * Starts as an empty list, so addButton works without setButtons; setButtons replaces the list
   * outright, and later addButton calls append to the list that was passed in.
   */
  private List<Button> buttons = new LinkedList<Button>();

  /**
   * Accepted content alignments for getContentAlign, all in lower case because the setup value is
   * lowercased before the lookup.
   */
  String[] alignments = {
      "center",
      "left",
      "right",
      "around",
      "between",
      "evenly"
  };

  public ButtonList() {
    super();
  }

  public ButtonList(String id) {
    super(id);
  }

  public void addButton(Button button) {
    getButtons().add(button);
  }

  public List<Button> getButtons() {
    return buttons;
  }

  public boolean getHasColumns() {
    return existsAndNotEmptyAttr(SetupFieldType.BTN_COLUMNS);
  }

  public int getColumns() {
    if (existsAndNotEmptyAttr(SetupFieldType.BTN_COLUMNS)) {
      // Integer.parseInt throws NumberFormatException if the setup value is not a whole number; an
      // absent or empty attribute yields 0, which ButtonListUtils treats as no explicit column
      // count.
      return Integer.parseInt(getResolvedAttrValue(SetupFieldType.BTN_COLUMNS));
    }

    return 0;
  }

  @Override
  public ComponentType getComponentType() {
    return ComponentType.BTN;
  }

  /**
   * @param buttons the buttons to set
   */
  public void setButtons(List<Button> buttons) {
    this.buttons = buttons;
  }

  public int getFillWidth() {
    int ris = 0;
    boolean vertical = isVertical();
    if (!vertical && isFill() && buttons.size() > 0) {
      // Integer division splits 100 percent evenly: 3 buttons give 33 and 7 give 14, while
      // vertical lists, lists without fill and empty lists get 0.
      ris = Math.round(100 / buttons.size());
    }
    return ris;
  }

  public boolean isFlat() {
    return "Yes".equalsIgnoreCase(getAttrValue(SetupFieldType.BTN_FLAT));
  }

  public boolean isShowText() {
    return !existsAndNotEmptyAttr(SetupFieldType.BTN_SHOWTEXT) || getResolvedAttrValue(SetupFieldType.BTN_SHOWTEXT).equalsIgnoreCase("yes");
  }

  public boolean isFill() {
    return existsAndNotEmptyAttr(SetupFieldType.BTN_FILLSPACE) && getResolvedAttrValue(SetupFieldType.BTN_FILLSPACE).equalsIgnoreCase("yes");
  }

  public boolean isImageIcon() {
    return IMG.equalsIgnoreCase(getIconType());
  }

  /**
   *  If setup has Horiz then depends, else is always vertical
   */
  public boolean isVertical() {
    // Because && binds tighter than ||, this is true when BTN_HORIZ is absent or empty, or is set
    // to anything but yes; only Horiz=yes gives a horizontal list.
    return (!existsAndNotEmptyAttr(SetupFieldType.BTN_HORIZ))
        || (existsAndNotEmptyAttr(SetupFieldType.BTN_HORIZ)) && !getResolvedAttrValue(SetupFieldType.BTN_HORIZ).equalsIgnoreCase("yes");
  }

  public boolean isRight() {
    return existsAndNotEmptyAttr(SetupFieldType.BTN_ALIGN) && getResolvedAttrValue(SetupFieldType.BTN_ALIGN).equalsIgnoreCase("right");
  }

  public boolean isShowIcon() {
    return !existsAndNotEmptyAttr(SetupFieldType.BTN_SHOWICON) || getResolvedAttrValue(SetupFieldType.BTN_SHOWICON).equalsIgnoreCase("yes");
  }

  /**
   * @return the hint
   */
  public boolean isHint() {
    // Comparing from the literal side makes a null resolved value give false instead of throwing.
    return "Hint".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.BTN_TEXTMODE));
  }

  /**
   * @return the icon type
   */
  public String getIconType() {

    if (!existsAndNotEmptyAttr(SetupFieldType.BTN_ICONTYPE)) {
      return ICO;
    }

    if (IMG.equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.BTN_ICONTYPE))) {
      return IMG;
    } else {
      return ICO;
    }
  }

  /**
   * @return the roundButtons
   */
  public boolean isRoundButtons() {
    return "Yes".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.BTN_ROUND_BTNS));
  }

  /**
   * @return the collapsed
   */
  public boolean isCollapsed() {
    return "Yes".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.BTN_COLLAPSED));
  }

  /**
   * @return the isTransparent
   */
  public boolean isTransparent() {
    return "Yes".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.BTN_TRANSPARENT));
  }

  /**
   * @return the CSS properties for Button
   */
  public Map<String, String> getButtonStyle() {
    return getResolvedAttributes(SetupKey.BTN);
  }

  /**
   * @return the showSelection
   */
  public boolean isShowSelection() {
    return "Yes".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.BTN_SHOW_SELECTION));
  }

  @Override
  public List<ComponentType> getViewAs() {
    return VIEWAS_TREE;
  }

  @Override
  public Boolean forceKetchup() {
    // Returns null rather than false when the attribute is absent or empty, keeping an unset
    // option distinct from an explicit No.
    if (existsAndNotEmptyAttr(SetupFieldType.BTN_KETCHUP)) {
      return "Yes".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.BTN_KETCHUP));
    } else {
      return null;
    }
  }

  public String getButtonCollapsedText() {
    if (existsAndNotEmptyAttr(SetupFieldType.BTN_COLLAPSED_TEXT)) {
      return getResolvedAttrValue(SetupFieldType.BTN_COLLAPSED_TEXT);
    } else {
      return null;
    }
  }

  public String getButtonBorderColorStyle() {
    if (existsAndNotEmptyAttr(SetupFieldType.BTN_BORDERCOLOR)) {
      // The setup value goes through FontColor.getColorFromValue and is wrapped as one CSS
      // declaration, such as border-color: <color>;.
      String borderColor = FontColor.getColorFromValue(getResolvedAttrValue(SetupFieldType.BTN_BORDERCOLOR));
      return "border-color: " + borderColor + ";";
    } else {
      return null;
    }

  }

  public String getContentAlign() {
    if (existsAndNotEmptyAttr(SetupFieldType.BTN_CONTENTALIGN)) {
      String alignValue = getResolvedAttrValue(SetupFieldType.BTN_CONTENTALIGN).toLowerCase();

      // Example: Right becomes right and is kept, while top falls through to center, as does an
      // absent attribute.
      if (Arrays.asList(alignments).contains(alignValue)) {
        return alignValue;
      }
    }

    return "center";
  }

  public String getKupBtnClasses() {
    return getClassesTranscoded(getStyleClass());
  }

  public String getKupButtonClasses(Button b) {
    return getClassesTranscoded(b.getStyleClasses());
  }

  /**
   * Maps the -UP-BTN style classes to their kup equivalents; other classes are kept as they are.
   */
  private String getClassesTranscoded(String styleClasses) {
    List<String> kupClasses = new ArrayList<String>();
    if (styleClasses != null && !styleClasses.trim().isEmpty()) {
      // Splitting on runs of whitespace lets several spaces separate classes; each token is
      // matched case-insensitively, so -up-btn-big also maps to kup-large.
      String[] classes = styleClasses.split("\\s+");
      for (String c : classes) {
        if (c.equalsIgnoreCase("-UP-BTN-Danger")) {
          kupClasses.add("kup-danger");
        } else if (c.equalsIgnoreCase("-UP-BTN-Info")) {
          kupClasses.add("kup-info");
        } else if (c.equalsIgnoreCase("-UP-BTN-Warning")) {
          kupClasses.add("kup-warning");
        } else if (c.equalsIgnoreCase("-UP-BTN-big")) {
          kupClasses.add("kup-large");
        } else {
          kupClasses.add(c);
        }
      }
    }
    // Unmatched classes keep their place among the mapped ones: -UP-BTN-Danger wide becomes
    // kup-danger wide, and null or blank input gives an empty string.
    return kupClasses.stream().collect(Collectors.joining(" "));
  }
}
