/*
 * Measures the grid with its real width spec but an AT_MOST height of Integer.MAX_VALUE >> 2, so
 * GridView sizes itself to all its rows; the shift keeps the size inside the bits a MeasureSpec
 * leaves for size, below the two mode bits.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 动态设置GridView的高度,防止其中的控件不能全部显示
 * 使用GridViewForScollView代替GridView放置到ScrollView中即可
 * 此方案适用于GridView的列数固定的情况
 * 对于流式布局的GridView可能有问题
 *
 */
public class GridViewForScrollView extends GridView {

	public GridViewForScrollView(Context context, AttributeSet attrs) {  
		super(context, attrs);
	}

	public GridViewForScrollView(Context context) {
		super(context);
	}

	public GridViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	//重写onMeasure使其自己去管理高度
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//AT_MOST：以一个极大的高度上限测量，使全部内容都能显示
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST);
		//测量
		super.onMeasure(widthMeasureSpec, expandSpec); 
	}

}
