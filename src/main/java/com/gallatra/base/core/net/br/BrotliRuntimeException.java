/*
 * Unchecked exception, visible only inside its package, that carries a message and optionally the
 * cause it wraps.
 */
package com.gallatra.base.core.net.br;

class BrotliRuntimeException extends RuntimeException {
  public BrotliRuntimeException(String message) {
    super(message);
  }

  public BrotliRuntimeException(String message, Throwable cause) {
    super(message, cause);
  }
}
