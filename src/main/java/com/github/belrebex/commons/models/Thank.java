/*
 * One name, shown as its own row under the thanks header of CommonSettings.
 */
package com.github.belrebex.commons.models;

public class Thank {

	public final String name;

	public Thank(String name) {
		this.name = name;
	}
}
