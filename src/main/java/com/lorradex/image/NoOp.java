package com.lorradex.image;

import com.lorradex.api.ImageDecoder;

@com.lorradex.annotation.KeepMetadata(value = {0, 1, 135, 39})
public class NoOp implements ImageDecoder {
}
