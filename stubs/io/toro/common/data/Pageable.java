/*
 * An interface with no default methods, so all paging behaviour comes from the classes that
 * implement it.
 */
package io.toro.common.data;

/**
 * Stand-in for the outside library's paging request type, which can't be had here: a page number
 * and size, and a copy at another page.
 */
public interface Pageable {

  int getPageNumber();

  int getPageSize();

  Pageable from(int page, int size);
}
