/*
 * Declares an empty class with no fields or methods.
 */
package com.basic.core.base;

public class BaseApplicationProxy {
}
