/*
 * Data-binding mapper subclass whose only code is a static block creating an empty SparseIntArray.
 */
package com.teltenex.camera.wifi;

import android.util.SparseIntArray;

import androidx.databinding.d_2;

public class DataBinderMapperImpl extends d_2 {


    static {
        new SparseIntArray(0);
    }

}
