/*
 * Interface with no methods, so implementing it adds no members.
 */
package com.talnero.widget.dialog.base;

public interface DialogActionListener {
}
