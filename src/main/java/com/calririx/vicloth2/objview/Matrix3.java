package com.calririx.vicloth2.objview;

/**
 * Stores a 3x3 Matrix that may be used for transforming data, such as
 * vectors, arrays, and other matrices.
 */
public class Matrix3 {
    private float[] data;

    /**
     * Initialize a 3x3 matrix
     */
    public Matrix3(){
        data = new float[9];
    }

    public Matrix3(float[] mat)
    {
        this();
        setMatrix3(mat);
    }

    /**
     * Resets this matrix3 with the given array.
     */
    public void setMatrix3(float[] mat){
        int size = mat.length;
        //If size of matrix is wrong, is not square root order
        //throws Exception

        try {
            if (size < 9)
                throw new Exception("Invalid Matrix size");

            double temp = Math.sqrt(size);
            if (temp % 1 != 0)
                throw new Exception("Invalid Matrix size");

            //order returns the number of rows/columns
            //of the matrix
            int order = (int) temp;

            for (int i = 0; i < 3; i++)
                for (int j = 0; j < 3; j++)
                {
                    //check if index out of bounds;
                    //break if so
                    if (size < 9)
                        break;

                    //Fill the data array with the matrix data
                    data[i * 3 + j] = mat[order * i + j];
                }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns the element at the specified index. It is recommended that
     * the matrix data be set up with a column-major order.
     * @param num
     * @return a float containing the value of the element
     *
     * @throws IndexOutOfBoundsException if the given index is out of bounds
     */
    public float get(int num){
        if(num < 0 || num >= data.length){
            throw new IndexOutOfBoundsException("Index out of bounds for Matrix3");
        }
        return data[num];
    }
}
