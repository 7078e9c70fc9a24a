/*
 * Wraps a byte array in a Serializable object, keeping the array reference exactly as passed in.
 */
package com.welreto.app.ui.camera;

import java.io.Serializable;

public class Image implements Serializable {
    public byte[] data;

    public Image(byte[] data) {
        this.data = data;
    }
}
