/*
 * Holds one image folder: its name, path, cover image and list of images. Two folders count as
 * equal when their paths match, ignoring case.
 */
package com.mivotec.left.zapp.selectimage.bean;

import java.util.ArrayList;
import java.util.List;

public class Folder {
	public String  name;
	public String path;
	public Image cover;
	public List<Image> images = new ArrayList<>();
	@Override
	public boolean equals(Object o) {
		try {
			Folder other = (Folder) o;
			return this.path.equalsIgnoreCase(other.path);
		}catch (ClassCastException e)
		{
			e.printStackTrace();
		}
		return super.equals(o);
	}
}
