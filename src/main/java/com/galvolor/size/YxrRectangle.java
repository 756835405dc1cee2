/*
 * Holds an integer rectangle given by its top-left corner and its size, and tests whether a point
 * lies inside it.
 */
package com.galvolor.size;

public class YxrRectangle {

	public int x;

	public int y;

	public int width;

	public int height;

	public YxrRectangle() {
	}

	public YxrRectangle(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public boolean contains(int px, int py) {
		// Right and bottom edges are outside: with x=0 and width=10, px=9 is inside but px=10 is
		// not; a zero or negative size contains no point.
		return width > 0 && height > 0 && px >= x && py >= y && px < x + width && py < y + height;
	}

	public String toString() {
		return getClass().getName() + "[x=" + x + ",y=" + y + ",width=" + width + ",height=" + height + "]";
	}
}
