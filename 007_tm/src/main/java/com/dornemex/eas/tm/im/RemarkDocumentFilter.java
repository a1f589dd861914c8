/*
 * Keeps the first lockLength characters of a Swing text component fixed and keeps the text within
 * maxLength as IMUtils.getStringlength measures it. insertString and remove are both turned into
 * replace, so one check covers every kind of edit.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.eas.tm.im.util.IMUtils;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Filter of the remark field of an invoice: the first lockLength characters (the red-invoice note)
 * cannot be changed, and the text may not pass maxLength as the tax system counts it.
 */
public class RemarkDocumentFilter extends DocumentFilter {

	private final int lockLength;
	private final int maxLength;

	public RemarkDocumentFilter(int lockLength, int maxLength) {
		this.lockLength = lockLength;
		this.maxLength = maxLength;
	}

	public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException {
		replace(fb, offset, 0, text, attr);
	}

	public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
		replace(fb, offset, length, "", null);
	}

	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
		// An edit that starts before lockLength is dropped whole. With lockLength 5, typing at
		// offset 3 does nothing, while typing at offset 5 goes through.
		if (offset < lockLength) {
			return;
		}
		String old = fb.getDocument().getText(0, fb.getDocument().getLength());
		String next = old.substring(0, offset) + (text == null ? "" : text) + old.substring(offset + length);
		// The text the edit would produce is measured before the edit is applied. A maxLength of
		// zero or less turns the limit off, and a result that is too long is ignored rather than
		// cut.
		if (maxLength > 0 && IMUtils.getStringlength(next) > maxLength) {
			return;
		}
		super.replace(fb, offset, length, text, attrs);
	}
}
