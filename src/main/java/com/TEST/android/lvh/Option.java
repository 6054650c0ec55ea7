/*
 * Holds the values for one listing row. Ordering compares names without case, so "Beta.txt" sorts
 * before "zeta.txt".
 */
package com.TEST.android.lvh;

/**
 * An entry of Load's listing: the file's name, the label shown under it and its path.
 */
public class Option implements Comparable<Option> {
	private String name;
	private String data;
	private String path;

	public Option(String name, String data, String path) {
		this.name = name;
		this.data = data;
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public String getData() {
		return data;
	}

	// Load sorts folders and files by name.
	public int compareTo(Option o) {
		return name.compareToIgnoreCase(o.getName());
	}
}
