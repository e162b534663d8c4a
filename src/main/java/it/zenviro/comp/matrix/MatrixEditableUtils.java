package it.zenviro.comp.matrix;

public class MatrixEditableUtils {

	/**
	 * Editable when the setup asks for it, there is data to edit and the table is not transposed.
	 */
	public static boolean resolveMatrixEditability(Matrix matrix) {
		return matrix.isEditableData() && matrix.getData() != null && !Boolean.TRUE.equals(matrix.getTranspose());
	}
}
