/*
 * Only same-package code can reach its package-private bookId, as no accessors exist.
 */
package com.telvolor.dailynews.business.model;

public class Book {
    String bookId;
}
