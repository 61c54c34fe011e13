/*
 * Declares an empty generic listener interface typed by the clicked item.
 */
package com.telvolor.dailynews.util

public interface OnItemClickListener<T>
