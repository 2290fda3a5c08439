/*
 * An empty Serializable base type, so that one list can hold any of its three income record
 * subclasses.
 */
package com.nordelin.tjhx.bean.callback;

import java.io.Serializable;

public class IncomeRecBean implements Serializable {
}
