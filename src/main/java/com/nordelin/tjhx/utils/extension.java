/*
 * Declares an empty public class with no fields or methods.
 */
package com.nordelin.tjhx.utils;

public class extension {
}
