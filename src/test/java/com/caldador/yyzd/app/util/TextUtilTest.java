/*
 * Pins two input rules in TextUtil: passwords of 6 to 20 characters with both letters and digits,
 * and codes of exactly six digits. Null is expected to return false, not throw.
 */
package com.caldador.yyzd.app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TextUtilTest {

	@Test
	public void passwordNeedsLettersAndDigitsSixToTwenty() {
		assertTrue(TextUtil.isCheckPwd("abc123"));
		// This case is exactly 20 characters, the upper bound. The case at 163 adds one character
		// and fails.
		assertTrue(TextUtil.isCheckPwd("A1b2C3d4E5f6G7h8I9j0"));
		assertFalse(TextUtil.isCheckPwd("123456"));
		assertFalse(TextUtil.isCheckPwd("abcdef"));
		assertFalse(TextUtil.isCheckPwd("ab12"));
		assertFalse(TextUtil.isCheckPwd("A1b2C3d4E5f6G7h8I9j0k"));
		// This fails even though it has letters, digits and a valid length of 7, because of the
		// space.
		assertFalse(TextUtil.isCheckPwd("abc 123"));
		assertFalse(TextUtil.isCheckPwd(null));
	}

	@Test
	public void codeIsSixDigits() {
		// A leading zero passes, so the code is checked as text, not as a number.
		assertTrue(TextUtil.isCheckACode("012345"));
		assertFalse(TextUtil.isCheckACode("12345"));
		assertFalse(TextUtil.isCheckACode("1234567"));
		assertFalse(TextUtil.isCheckACode("12a456"));
		assertFalse(TextUtil.isCheckACode(null));
	}
}
