/*
 * Serializable record of one picture: its path, name, time, pixel size and a selection flag.
 */
package com.mivotec.left.zapp.selectimage.bean;

import java.io.Serializable;

public class Image implements Serializable {
	public String path;//图片地址
	public String name;  //图片名字
	public long time; //图片被添加到collection的时间
	public int width;
	public int height;
	//记录图像选择状态
	public boolean isSelect;
	/**
	 * Width comes before height in the arguments, and a new image always starts unselected.
	 */
	public Image(String path, String name, long time, int width, int hight)
	{
		this.path = path;
		this.name = name;
		this.time = time;
		this.height = hight;
		this.width = width;
		this.isSelect = false;
	}
	/**
	 * Only the paths decide equality, compared ignoring case.
	 */
	@Override
	public boolean equals(Object o) {
		try {
			Image other = (Image) o;
			return this.path.equalsIgnoreCase(other.path);
		}catch (ClassCastException e)
		{
			e.printStackTrace();
		}
		return super.equals(o);
	}

}
