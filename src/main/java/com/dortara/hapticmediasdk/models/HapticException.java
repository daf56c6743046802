/*
 * Checked exception that carries only a message string to its caller.
 */
package com.dortara.hapticmediasdk.models;

public class HapticException extends Exception
{

	public HapticException(String message) {
		super(message);
	}

}
