/*
 * Declares four package-private constants; the trailing comma is legal Java.
 */
package com.talnero.az.utils;

enum RootType {
    SYSTEM, NAC, ROOT, SECURITY
    ,
}
