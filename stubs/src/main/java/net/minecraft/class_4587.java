// Stand-in for Minecraft's MatrixStack: a stack of 2D translate and scale transforms.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
	private final Deque<double[]> stack = new ArrayDeque<>();
	private double[] top = {0, 0, 1, 1};

	public void method_22903() {
		this.stack.push(this.top.clone());
	}

	public void method_22909() {
		this.top = this.stack.pop();
	}

	/**
	 * The z offset is ignored here, unlike Minecraft's 3D matrix stack.
	 */
	public void translate(double x, double y, double z) {
		this.top[0] += x * this.top[2];
		this.top[1] += y * this.top[3];
	}

	public void method_22905(float x, float y, float z) {
		this.top[2] *= x;
		this.top[3] *= y;
	}

	public int transformX(double x) {
		return (int) Math.round(this.top[0] + x * this.top[2]);
	}

	public int transformY(double y) {
		return (int) Math.round(this.top[1] + y * this.top[3]);
	}
}
