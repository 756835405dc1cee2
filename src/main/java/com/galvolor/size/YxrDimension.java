/*
 * Mutable pair of public int width and height; toString prints the runtime class name.
 */
package com.galvolor.size;

public class YxrDimension {

	public int width;

	public int height;

	public YxrDimension(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public String toString() {
		return getClass().getName() + "[width=" + width + ",height=" + height + "]";
	}
}
