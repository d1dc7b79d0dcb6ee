/*
 * Holds the resource ids of one instruction: title and message strings and a left icon, which
 * CommonSettings joins into one two-line row.
 */
package com.github.belrebex.commons.models;

public class Instruction {

	public final int title;
	public final int message;
	public final int drawable;

	public Instruction(int title, int message, int drawable) {
		this.title = title;
		this.message = message;
		this.drawable = drawable;
	}
}
