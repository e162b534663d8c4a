package it.zenviro.comp.iml;

import it.zenviro.transformer.smeupobj.TelbetixClass;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.table.Row;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.io.Serializable;

public class Image implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Fixed at construction; every other field is filled in afterwards through its setter.
     */
    private final TelbetixTreeNode node;

    private TelbetixObject telbetixObject;
    private String desc;
    private String exec;
    private String tipo;
    private String parametro;
    private String codice;
    private String testo;

    private Row row;

    public Image(TelbetixTreeNode node) {
        this.node = node;
    }

    public String getCodice() {
        return codice;
    }

    public String getDesc() {
        return desc;
    }

    public String getExec() {
        return exec;
    }

    public String getI() {
        // Returns an empty string, not null, when no object is attached.
        if (telbetixObject != null) {
            return telbetixObject.getI();
        }
        return "";
    }

    public String getName() {
        String id;
        if (telbetixObject != null && telbetixObject.getI() != null) {
            id = telbetixObject.getI();
        } else {
            // String.format writes null parts as the text "null", so with no fields set the name
            // is "null;null;null". Tipo "A", parametro "B" and codice "C" give "A;B;C".
            id = String.format("%s;%s;%s", tipo, parametro, codice);
        }
        return id;
    }

    public String getParametro() {
        return parametro;
    }

    public Row getRow() {
        return row;
    }

    public TelbetixClass getTelbetixClass() {
        return telbetixObject.getTelbetixClass();
    }

    public TelbetixObject getTelbetixObject() {
        return telbetixObject;
    }

    public String getTesto() {
        return testo;
    }

    public String getTipo() {
        return tipo;
    }

    public boolean hasTPK() {
        // All three must be non-null and at least one must be non-empty: ("", "", "X") gives true,
        // ("", "", "") gives false and (null, "", "X") gives false.
        return tipo != null && parametro != null && codice != null && !(tipo.isEmpty() && parametro.isEmpty() && codice.isEmpty());
    }

    public void setCodice(final String codice) {
        this.codice = codice;
    }

    public void setDesc(final String desc) {
        this.desc = desc;
    }

    public void setExec(final String exec) {
        this.exec = exec;
    }

    public void setParametro(final String parametro) {
        this.parametro = parametro;
    }

    public void setRow(Row row) {
        this.row = row;
    }

    public void setTelbetixObject(final TelbetixObject telbetixObject) {
        this.telbetixObject = telbetixObject;
    }

    public void setTesto(final String testo) {
        this.testo = testo;
    }

    public void setTipo(final String tipo) {
        this.tipo = tipo;
    }

    public TelbetixTreeNode getNode() {
        return node;
    }

    public boolean isNoSelect() {
        // Compares the object's leaf value with "NoSelect", ignoring case; gives false when no
        // object is attached.
        return getTelbetixObject() != null && "NoSelect".equalsIgnoreCase(getTelbetixObject().getLeaf());
    }
}
