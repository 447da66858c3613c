/*
 * Empty class whose main method does nothing when run.
 */
package com.weldetec.utility;

public class Snippet {

	public static void main(String[] args) {
	}

	}
