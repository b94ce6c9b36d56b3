/*
 * Serializable record of an image to upload or show: local path, name, time, pixel size, a request
 * url and whether the picture comes from the network.
 */
package com.mivotec.left.zapp.selectimage.bean;

import java.io.Serializable;

public class UpdateImageBean implements Serializable {
	public String path;//图片地址
	public String name;  //图片名字
	public String url;  //网络请求地址
	public long time; //图片被添加到collection的时间
	public int width;
	public int height;
	public boolean isNetImage;//是否是网络请求的图片

	/**
	 * Full constructor. Width comes before height in the arguments, and the caller sets
	 * isNetImage.
	 */
	public UpdateImageBean(String path, String name, long time, int width, int hight, String url, boolean isNetImage)
	{
		this.path = path;
		this.name = name;
		this.time = time;
		this.height = hight;
		this.width = width;
		this.url = url;
		this.isNetImage = isNetImage;
	}

	/**
	 * Same as the full constructor, except that it always marks the image as local by setting
	 * isNetImage to false.
	 */
	public UpdateImageBean(String path, String name, long time, int width, int hight, String url)
	{
		this.path = path;
		this.name = name;
		this.time = time;
		this.height = hight;
		this.width = width;
		this.url = url;
		this.isNetImage = false;
	}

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
