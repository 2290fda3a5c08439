/*
 * Declares a model class that has no fields or methods.
 */
package com.nordelin.tjhx.mvp.model;

public class MyAgreementsModel {
}
