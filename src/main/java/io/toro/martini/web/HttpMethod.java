/*
 * HTTP request methods, used as EnumSet members by path filters and URL aliases.
 */
package io.toro.martini.web;

public enum HttpMethod {
  GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS, TRACE
}
