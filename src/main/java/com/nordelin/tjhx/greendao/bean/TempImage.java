package com.nordelin.tjhx.greendao.bean;

public class TempImage {
}
