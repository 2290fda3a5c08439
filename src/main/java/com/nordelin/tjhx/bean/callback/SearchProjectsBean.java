package com.nordelin.tjhx.bean.callback;

/**
 * A page of works.
 */
public class SearchProjectsBean extends Pagelist<ProjectShowBean> {
}
