/*
 * Mutable public int x/y pair; toString prints the runtime class name.
 */
package com.galvolor.size;

public class YxrPoint {

	public int x;

	public int y;

	public YxrPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public String toString() {
		return getClass().getName() + "[x=" + x + ",y=" + y + "]";
	}
}
