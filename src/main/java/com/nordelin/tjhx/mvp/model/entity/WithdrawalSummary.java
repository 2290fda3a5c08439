package com.nordelin.tjhx.mvp.model.entity;

public class WithdrawalSummary {
}
