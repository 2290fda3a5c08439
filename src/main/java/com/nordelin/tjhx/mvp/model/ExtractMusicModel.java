/*
 * Model class with no members, so it makes no requests.
 */
package com.nordelin.tjhx.mvp.model;

public class ExtractMusicModel {

}
