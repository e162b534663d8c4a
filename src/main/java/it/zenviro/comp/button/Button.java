package it.zenviro.comp.button;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Button implements Serializable {

  private static final long serialVersionUID = 1L;
  private TelbetixObject telbetixObject;
  private String desc;
  private String exec;
  private String tipo;
  private String parametro;
  private String codice;
  private String styleClasses;
  private String icon;
  private String grp;
  private String id;
  private String title;
  private boolean renderLink;
  private List<Button> children;

  /**
   * @return the codice
   */
  public String getCodice() {
    return codice;
  }

  /**
   * @return the desc
   */
  public String getDesc() {
    return desc;
  }

  /**
   * @return the exec
   */
  public String getExec() {
    return exec;
  }

  /**
   * @return the icon
   */
  public String getIcon() {
    return icon;
  }

  /**
   * @return the telbetixObject's I value, or "tipo;parametro;codice" when it is missing
   */
  public String getName() {
    String id = null;
    if (telbetixObject != null && telbetixObject.getI() != null) {
      id = telbetixObject.getI();
    } else {
      id = String.format("%s;%s;%s", tipo, parametro, codice);
    }
    return id;
  }

  /**
   * Returns the id field set through setKey. It is independent of getName, whose local variable is
   * also called id.
   */
  public final String getKey() {
    return id;
  }

  /**
   * @return the parametro
   */
  public String getParametro() {
    return parametro;
  }

  /**
   * @return the telbetixObject
   */
  public TelbetixObject getTelbetixObject() {
    return telbetixObject;
  }

  /**
   * @return the styleClasses
   */
  public String getStyleClasses() {
    return styleClasses;
  }

  /**
   * @return the tipo
   */
  public String getTipo() {
    return tipo;
  }

  public boolean hasIcon() {
    return ((hasTPK()) || (telbetixObject != null && telbetixObject.getI() != null && !telbetixObject.getI().trim().isEmpty()));
  }

  public boolean hasTPK() {
    // All three must be non-null, but one non-empty value is enough. Example: "", "", "X1" passes,
    // while null, "", "X1" fails.
    return tipo != null && parametro != null && codice != null
        && (!tipo.isEmpty() || !parametro.isEmpty() || !codice.isEmpty());
  }

  /**
   * @param codice the codice to set
   */
  public void setCodice(String codice) {
    this.codice = codice;
  }

  /**
   * @param desc the desc to set
   */
  public void setDesc(String desc) {
    this.desc = desc;
  }

  /**
   * @param exec the exec to set
   */
  public void setExec(String exec) {
    this.exec = exec;
  }

  /**
   * @return the grp
   */
  public String getGrp() {
    return grp;
  }

  /**
   * @param grp the grp to set
   */
  public void setGrp(String grp) {
    this.grp = grp;
  }

  /**
   * @param icon the icon to set
   */
  public void setIcon(String icon) {
    this.icon = icon;
  }

  /**
   * @param id the key to set
   */
  public final void setKey(String id) {
    this.id = id;
  }

  /**
   * @param parametro the parametro to set
   */
  public void setParametro(String parametro) {
    this.parametro = parametro;
  }

  /**
   * @param telbetixObject the telbetixObject to set
   */
  public void setTelbetixObject(TelbetixObject telbetixObject) {
    this.telbetixObject = telbetixObject;
  }

  /**
   * @param styleClasses the styleClasses to set
   */
  public void setStyleClasses(String styleClasses) {
    this.styleClasses = styleClasses;
  }

  /**
   * @param tipo the tipo to set
   */
  public void setTipo(String tipo) {
    this.tipo = tipo;
  }

  public List<Button> getChildren() {
    // Created on first access so callers can add children directly. After setChildren(null), the
    // next call starts a fresh empty list.
    if (children == null) {
      children = new ArrayList<Button>();
    }
    return children;
  }

  public void setChildren(List<Button> children) {
    this.children = children;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public boolean isRenderLink() {
    return renderLink;
  }

  public void setRenderLink(boolean renderLink) {
    this.renderLink = renderLink;
  }

}
