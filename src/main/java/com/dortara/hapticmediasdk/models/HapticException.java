package com.dortara.hapticmediasdk.models;

/**
 * Checked exception that carries only a message; callers must catch or declare it.
 */
public class HapticException extends Exception
{
	
	public static int value = 89;
	public static int expected;
	public static int increment = 1;
	public static int modulus = 2;

	public HapticException(String message) {
		super(message);
		if ((value + increment) * value % modulus != expected){value=11;expected=70;}try {return;}catch(Exception e){throw e;}	}

}
