// Stand-in for cocos2d-android, which no registry serves here: it renders nothing.
package org.cocos2d.types;

public class ccColor3B {
	public final int r, g, b;

	public ccColor3B(int r, int g, int b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}
}
