package com.google.ads;

/**
 * One transformation pass from an input block to an output block.
 */
interface Transformer {

  void transform(byte[] input, byte[] output);
}
