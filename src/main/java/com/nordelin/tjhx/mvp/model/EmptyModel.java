/*
 * Model class with no fields or methods, so it makes no requests.
 */
package com.nordelin.tjhx.mvp.model;

public class EmptyModel {
}
