/*
 * Declares an ImageDecoder type with no members of its own.
 */
package com.lorradex.image;

import com.lorradex.api.ImageDecoder;

@com.lorradex.meta.KeepMetadata(value = {0, 1, 135, 39})
public class NoOp implements ImageDecoder {
}
