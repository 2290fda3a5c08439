/*
 * Empty class with no fields or methods, so only its type carries meaning.
 */
package com.nordelin.tjhx.event;

public class ProjectRefreshEvent {
}
