/*
 * A 3x3 float matrix stored row-major in a nine-element array, with in-place multiplication and an
 * inverse for scale-plus-translate transforms. getValues and copy hand out fresh arrays, so
 * callers cannot change the internal data through them.
 */
package com.obrinex.catface.utils.editor;

public class Matrix3 {

    private float[] data = new float[9];

    public Matrix3() {
    }

    public Matrix3(float[] values) {
        this();
        setValues(values);
    }

    /**
     * Copies values.length entries from the front: fewer than nine leave the rest unchanged, more
     * than nine throw ArrayIndexOutOfBoundsException.
     */
    public void setValues(float[] values) {
        int len = values.length;
        for (int i = 0; i < len; i++) {
            data[i] = values[i];
        }
    }

    public float[] getValues() {
        float[] values = new float[9];
        System.arraycopy(data, 0, values, 0, 9);
        return values;
    }

    public Matrix3 copy() {
        return new Matrix3(this.getValues());
    }

    /**
     * 矩阵乘法这里没有做矩阵维度检查，这里必须传入3*3矩阵
     *
     * @param matrix
     */
    public void multiply(Matrix3 matrix) {
        // Both operands are copied first so results can be written into data while reading, even
        // when matrix is this.
        float[] matrix1 = this.copy().getValues();
        float[] matrix2 = matrix.copy().getValues();

        // Computes this = this × matrix with this on the left: row r of the result is row r of
        // this times each column of matrix.
        data[0] = matrix1[0] * matrix2[0] + matrix1[1] * matrix2[3] + matrix1[2] * matrix2[6];
        data[1] = matrix1[0] * matrix2[1] + matrix1[1] * matrix2[4] + matrix1[2] * matrix2[7];
        data[2] = matrix1[0] * matrix2[2] + matrix1[1] * matrix2[5] + matrix1[2] * matrix2[8];

        data[3] = matrix1[3] * matrix2[0] + matrix1[4] * matrix2[3] + matrix1[5] * matrix2[6];
        data[4] = matrix1[3] * matrix2[1] + matrix1[4] * matrix2[4] + matrix1[5] * matrix2[7];
        data[5] = matrix1[3] * matrix2[2] + matrix1[4] * matrix2[5] + matrix1[5] * matrix2[8];

        data[6] = matrix1[6] * matrix2[0] + matrix1[7] * matrix2[3] + matrix1[8] * matrix2[6];
        data[7] = matrix1[6] * matrix2[1] + matrix1[7] * matrix2[4] + matrix1[8] * matrix2[7];
        data[8] = matrix1[6] * matrix2[2] + matrix1[7] * matrix2[5] + matrix1[8] * matrix2[8];
    }

    /**
     * Treats the matrix as scale on the diagonal plus translation in entries 2 and 5, ignoring the
     * other entries; e.g. scale 2 with translation 10 inverts to scale 0.5 with translation -5. A
     * zero scale gives infinite values.
     */
    public Matrix3 inverseMatrix() {
        float[] matrix = this.copy().getValues();
        float m00 = matrix[0];
        float m11 = matrix[4];
        matrix[0] = 1 / m00;
        matrix[1] = 0;
        matrix[2] = -(data[2] / m00);
        matrix[3] = 0;
        matrix[4] = 1 / m11;
        matrix[5] = -(data[5] / m11);
        matrix[6] = 0;
        matrix[7] = 0;
        matrix[8] = 1;

        return new Matrix3(matrix);
    }

    public void println() {
        System.out.println("data--->" + data[0] + "  " + data[1] + "  " + data[2]);
        System.out.println("              " + data[3] + "  " + data[4] + "  " + data[5]);
        System.out.println("              " + data[6] + "  " + data[7] + "  " + data[8]);
    }
}
