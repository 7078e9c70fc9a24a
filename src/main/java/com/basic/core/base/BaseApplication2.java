/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.basic.core.base;

public abstract class BaseApplication2{}
