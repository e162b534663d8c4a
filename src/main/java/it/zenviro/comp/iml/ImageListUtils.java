/*
 * Static helpers that build an Image list item from a tree node and parse a semicolon-separated
 * column specification into integers.
 */
package it.zenviro.comp.iml;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.util.ArrayList;

public class ImageListUtils {

    public static Image buildImage(ImageList iml, TelbetixTreeNode node) {
        Image image = new Image(node);
        // The object must be set before the attributes are copied, because setImageAttributes
        // reads it back from the image.
        image.setTelbetixObject(node.getUserObject());
        setImageAttributes(iml, image, node);
        return image;
    }

    private static void setImageAttributes(BasicTelbetixUIComponent iml, Image image, TelbetixTreeNode node) {
        // Each field goes through the component's evaluateExpression before it is stored, and desc
        // and testo both come from the object's testo. Without an object, only the row is copied.
        if (image.getTelbetixObject() != null) {
            image.setTipo(iml.evaluateExpression(image.getTelbetixObject().getTipo()));
            image.setParametro(iml.evaluateExpression(image.getTelbetixObject().getParametro()));
            image.setDesc(iml.evaluateExpression(image.getTelbetixObject().getTesto()));
            image.setCodice(iml.evaluateExpression(image.getTelbetixObject().getCodice()));
            image.setExec(iml.evaluateExpression(image.getTelbetixObject().getExec()));
            image.setTesto(iml.evaluateExpression(image.getTelbetixObject().getTesto()));
        }
        image.setRow(node.getRow());
    }

    public static ArrayList<Integer> getColumnsAsIntegerList(String columnInput) {
        ArrayList<Integer> columnsList = new ArrayList<Integer>();
        String[] colsValues = columnInput.split(";");
        if (colsValues.length > 0) {
            for (int i = 0; i < colsValues.length; i++) {
                try {
                    Integer column = Integer.valueOf(colsValues[i]);
                    columnsList.add(column);

                } catch (NumberFormatException nfe) {
                    // Any non-numeric entry discards the whole result: "2;3;5" gives [2, 3, 5],
                    // while "2;x" and "" both give an empty list.
                    return new ArrayList<Integer>();
                }
            }

        }
        return columnsList;
    }
}
