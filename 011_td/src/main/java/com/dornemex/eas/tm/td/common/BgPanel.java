/*
 * Paints a background image and draws a message over it, wrapped into lines no wider than maxWidth
 * pixels. The constructor stores the image and text and, for non-empty text, calls initLines.
 * initLines splits the message at newlines into paragraphs, wraps each one by measured character
 * width, and enlarges the preferred height when more than normalLine + 1 lines result.
 * paintComponent then draws the image and each stored line, starting at (x, y) and stepping down
 * by lineHeight. isInWord, getPreWordBreak, isPunctuation and isCJKCharacter decide where an
 * overflowing line may be cut, so that Latin words stay whole while CJK text may break between
 * characters.
 */
package com.dornemex.eas.tm.td.common;

import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.eas.common.client.LocaleUtil;
import com.dornemex.eas.common.client.SysContext;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

class BgPanel extends KDPanel {

	protected Image bgImg;

	protected String msg;

	/**
	 * Wrapped lines. initLines fills it with Strings and initStringArray with StringBuffers;
	 * paintComponent calls toString on each, so both kinds draw. It stays null when the message is
	 * null or empty.
	 */
	protected Vector lines;

	/**
	 * Vertical distance in pixels between the baselines of consecutive lines.
	 */
	protected static final int lineHeight = 15;

	/**
	 * Left edge of every text line, so text starts to the right of the image's left part.
	 */
	protected static final int x = 150;

	/**
	 * Baseline of the first line; line i is drawn at y + i * lineHeight.
	 */
	protected static final int y = 28;

	// 计算maxWidth
	protected static final int maxWidth = 255;

	/**
	 * Up to normalLine + 1 lines fit the default height, and the resize logic only acts beyond
	 * that.
	 */
	protected static final int normalLine = 8;

	/**
	 * The paragraph loops stop starting new paragraphs once this many lines exist, but a paragraph
	 * already begun is wrapped to its end.
	 */
	protected static final int maxLine = 26;

	protected static final int imageWidth = 429;

	protected static final int imageHeight = 138;// 外层高度165

	protected static final Color extMsgBgColor = new Color(242, 242, 242);

	public BgPanel(Image bgImg, String msg) {
		this.bgImg = bgImg;
		this.msg = msg;
		setBackground(extMsgBgColor);
		// The default height leaves 27 pixels below the image; initLines replaces it when the text
		// runs long.
		setPreferredSize(new Dimension(imageWidth, imageHeight + 27));
		// With no text, lines stays null and only the image is painted.
		if (msg != null && !msg.equals("")) {
			initLines();
		}
	}

	/**
	 * Alternative wrapper that picks its indentation by locale language. English text is pre-split
	 * every 40 characters by handleEnglishTxt and each resulting piece is kept whole as a line;
	 * other languages are wrapped character by character at maxWidth. Its resize heights leave out
	 * the y and 27-pixel offsets that initLines adds.
	 */
	protected void initStringArray() {
		FontMetrics fontMetrics = getFontMetrics(getFont());
		String paragraphString = null;
		boolean isChinese = false;
		boolean isEnglish = false;
		String language = null;
		try {
			// Falls back to the JVM default locale if the system context cannot supply one.
			language = LocaleUtil.getOriginalLocale(SysContext.getSysContext().getLocale()).getLanguage();
		} catch (Throwable t) {
			language = Locale.getDefault().getLanguage();
		}

		if (language != null && language.equalsIgnoreCase("zh")) {
			isChinese = true;
		}
		if (language != null && language.equalsIgnoreCase("en")) {
			msg = handleEnglishTxt(msg);
			isEnglish = true;
		}

		StringTokenizer st = new StringTokenizer(msg, "\n");
		lines = new Vector(maxLine);

		StringBuffer lineString = null;
		// process each paragraph in the message
		while (st.hasMoreTokens() && lines.size() < maxLine) { // 循环生成段落
			paragraphString = st.nextToken().trim();
		
			System.out.println(paragraphString);
			if (isChinese) {
				paragraphString = "　　" + paragraphString;
			} else {
				paragraphString = "  " + paragraphString;
			}
			lineString = new StringBuffer();
			int lineLength = 0;

			if (isEnglish) {
				lineString = lineString.append(paragraphString);
			} else {
				for (int i = 0; i < paragraphString.length() && lines.size() < maxLine; i++) { // 循环生成行

					char word = paragraphString.charAt(i);

					lineLength += fontMetrics.charWidth(word);
					if (lineLength < maxWidth) {
						lineString.append(word);
					} else {
						lineString.append(word);
						lines.add(lineString);
						lineString = new StringBuffer();
						lineLength = 0;
					}
				}
			}
			lines.add(lineString);
		}
		// 处理最后一行跳转
		String lastLineStr = lines.get(lines.size() - 1).toString();
		if (lastLineStr.trim().length() == 1 && ("!,.?！，。？").indexOf(lastLineStr.trim()) != -1) {
			lines.remove(lines.size() - 1);
			TaxAdvMsgBox.logger.info("new line just one char, remove it . this char is:" + lastLineStr.trim());
		}
		// 超过9行则改变BgPanel的大小
		if (lines.size() > (normalLine + 1) && lines.size() < (maxLine + 1)) {
			int actHeight = lines.size() * lineHeight;
			setPreferredSize(new Dimension(imageWidth, actHeight));
		} else if (lines.size() > maxLine) {
			setPreferredSize(new Dimension(imageWidth, (maxLine * 15)));
		}

	}

	/**
	 * Wraps msg into lines. Each trimmed paragraph accumulates characters and their font widths;
	 * once the width exceeds maxWidth, the overflowing text is either cut back to the previous
	 * word break or just its last character moves to the next line.
	 */
	protected void initLines() {
		FontMetrics fontMetrics = getFontMetrics(getFont());
		String paragraphString = null;
		StringTokenizer st = new StringTokenizer(msg, "\n");
		lines = new Vector(maxLine);
		while (st.hasMoreTokens() && lines.size() < maxLine) {
			//段落
			paragraphString = st.nextToken().trim();
			System.out.println(paragraphString);
			StringBuilder lineSb = new StringBuilder();
			int lineWidth = 0;
			boolean firstLineInParagraph = true;
			for (int i = 0; i < paragraphString.length(); i++) {
				//行循环
				char c = paragraphString.charAt(i);
				
				// Widths come from the panel's current font, so the wrap depends on the font set
				// at construction time.
				lineWidth += fontMetrics.charWidth(c);
				lineSb.append(c);
				if (lineWidth > maxWidth) {//超长
					//取首个断点符
					String line = lineSb.toString();
					
					// Example: "hello wor" overflows at 'r', which sits inside a word;
					// getPreWordBreak stops at index 6, the space before 'w', so "hello " is added
					// and "wor" carries over.
					if (isInWord(line.toString(), line.length() - 1)) {
						int breakIndex = getPreWordBreak(line, line.length() - 1);
					
						String lineToAdd = line.substring(0, breakIndex);
						lines.add(lineToAdd);
						
						lineSb = new StringBuilder(line.substring(breakIndex));
					}else{
						lines.add(lineSb.substring(0, lineSb.length() -1));
						lineSb = new StringBuilder(lineSb.substring(lineSb.length() -1));
						
					}
					// The width is recounted from the carried-over characters so that the next
					// overflow check includes them.
					lineWidth = 0;
					for(int j = 0; j < lineSb.length(); j++){
						lineWidth += fontMetrics.charWidth(lineSb.charAt(j));
					}
				}
				// Drops one leading space from a carried-over line, while a double space is kept.
				// Only the paragraph's first character skips this check.
				if (!firstLineInParagraph && lineSb.length() >= 2 && lineSb.charAt(0) == ' ' && lineSb.charAt(1) != ' '){
					lineSb = new StringBuilder(lineSb.substring(1));
					lineWidth -= fontMetrics.charWidth(' ');
				}
				firstLineInParagraph = false;
			}
			//补足最后一行 或新段落首行
			if (lineSb.length() > 0) {
				lines.add(lineSb.toString());
			}
		}
		// Reads the last line, so at least one line must exist here. A final line holding only one
		// punctuation mark is discarded.
		String lastLineStr = lines.get(lines.size() - 1).toString();
		if (lastLineStr.trim().length() == 1 && ("!,.?！，。？").indexOf(lastLineStr.trim()) != -1) {
			lines.remove(lines.size() - 1);
			TaxAdvMsgBox.logger.info("new line just one char, remove it . this char is:" + lastLineStr.trim());
		}
		// 超过9行则改变BgPanel的大小
		if (lines.size() > (normalLine + 1) && lines.size() < (maxLine + 1)) {
			// Example: 12 lines give 12 * 15 + 28 + 27 = 235 pixels, enough to reach the last
			// baseline at 193 plus the bottom margin.
			int actHeight = lines.size() * lineHeight + y + 27;
			setPreferredSize(new Dimension(imageWidth, actHeight));
		} else if (lines.size() > maxLine) {
			// The height is capped at 26 lines: 26 * 15 + 28 + 27 = 445 pixels.
			setPreferredSize(new Dimension(imageWidth, (maxLine * 15) + y + 27));
		}
	}

	/*
	 * 此方法仅用于英文版本的消息换行显示。其他所有版本都不使用该方法。
	 */
	protected String handleEnglishTxt(String str) {
		// Runs handleEnglishStr on each trimmed paragraph and rejoins the results with newlines.
		// StringTokenizer skips empty tokens, so blank paragraphs disappear.
		String msg = "";
		String paragraphString = "";
		StringTokenizer st = new StringTokenizer(str, "\n");
		while (st.hasMoreTokens()) {
			paragraphString = handleEnglishStr(st.nextToken().trim());
			if (msg.length() > 0) {
				msg += "\n" + paragraphString;
			} else {
				msg = paragraphString;
			}
		}
		return msg;
	}

	/*
	 * 此方法仅用于英文版本的消息换行显示。其他所有版本都不使用该方法。
	 */
	protected String handleEnglishStr(String str) {
		// 40个字符+"\n"
		int charNumPerLine = 40;
		// Collects cut positions: each 40-character window from start is cut at its last space, or
		// at its full length if it has no space. The next window starts just after the cut.
		StringBuffer ret = new StringBuffer();
		int len = str.length();
		int start = 0;
		int end = 0;
		ArrayList indexArr = new ArrayList();
		while (true) {
			end = start + charNumPerLine;
			// 最后还剩下不足charNumPerLine
			if (end > (len - 1)) {
				break;
			}
			String line = str.substring(start, end);
			int index = line.lastIndexOf(" ");
			if (index == -1) {
				index = charNumPerLine;
			}
			indexArr.add(new Integer(index + start));
			start += (index + 1);
		}

		// Emits the text between consecutive cuts, each followed by a newline, then the tail after
		// the last cut. Example: with cuts at 35 and 60 in a 90-character string, the pieces are
		// [0,35), [35,60) and [60,90), and the later pieces start with their space.
		int s = 0;
		int e = 0;
		int size = indexArr.size();
		for (int i = 0; i < size; i++) {
			s = 0;
			if (i > 0) {
				s = ((Integer) indexArr.get(i - 1)).intValue();
			}
			e = ((Integer) indexArr.get(i)).intValue();
			String temp = str.substring(s, e);
			ret.append(temp + "\n");
		}
		ret.append(str.substring(e));
		return ret.toString();
	}

	/**
	 * The image is stretched to the panel's width but kept at imageHeight; lines are drawn in list
	 * order.
	 */
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(bgImg, 0, 0, getSize().width, imageHeight, this);
		if (lines != null) {
			for (int i = 0; i < lines.size(); i++) {
				g.drawString(lines.elementAt(i).toString(), x, y + i * lineHeight);
			}
		}
	}

	/**
	 * Returns true when cutting before index would split a unit: either punctuation that follows a
	 * CJK character, or two adjacent characters that are neither CJK nor whitespace. An index of 0
	 * or one out of range returns false.
	 */
	private static boolean isInWord(String source, int index) {
		if (index <= 0 || index >= source.length()) {
			return false;
		}
		char c = source.charAt(index);
		char pc = source.charAt(index - 1);

		// 判断两个相邻的字符是不是一行，这里是行内非间隙
		// 如果pc中日韩
		if (isCJKCharacter(pc)) {
			if (isPunctuation(c)) {
				return true;
			}
			return false;
		}
		// 如果c中日韩
		if (isCJKCharacter(c)) {
			return false;
		}
		// 如果都不是，考虑空格
		if (Character.isWhitespace(c) || Character.isWhitespace(pc)) {
			return false;
		}
		return true;
	}

	/**
	 * 从fromIndex向前查找第一个不处于行内非间隙的位置作为拆分位置，找不到时返回fromIndex。
	 */
	private int getPreWordBreak(String line, int fromIndex) {
		// If the scan reaches index 0, the whole line is one unbroken word; fromIndex is then
		// returned, so only the last character moves on.
		int i = 0;
		for (i = fromIndex; i > 0; i--) {
			if (!isInWord(line, i)) {
				break;
			}
		}
		if (i > 0) {
			return i;
		}
		return fromIndex;
	}

	private static boolean isPunctuation(char c) {
		// Builds a set of the seven Character.getType punctuation categories on every call.
		int type = Character.getType(c);
		// 23 CONNECTOR_PUNCTUATION, 20 DASH_PUNCTUATION, 22 END_PUNCTUATION, 30 FINAL_QUOTE_PUNCTUATION,
		// 29 INITIAL_QUOTE_PUNCTUATION, 24 OTHER_PUNCTUATION, 21 START_PUNCTUATION
		Set<Integer> punctuationTypes = new HashSet<Integer>();
		punctuationTypes.add(23);
		punctuationTypes.add(20);
		punctuationTypes.add(22);
		punctuationTypes.add(30);
		punctuationTypes.add(29);
		punctuationTypes.add(24);

		punctuationTypes.add(21);

		boolean isPunctuation = punctuationTypes.contains(type);
		return isPunctuation;
	}

	private static boolean isCJKCharacter(char c) {
		// Checks the fixed code-point ranges first, then falls back to Unicode block membership;
		// matching either one counts as CJK.
		int[][] cjkUnicodeRanges = { { 0x3000, 0x9fff }, { 0x2e80, 0x2eff }, { 0x2f00, 0x2fd5 }, { 0x2e80, 0x2EF3 }, // 中文字符段
				{ 0xF900, 0xFAD9 }, { 0xE815, 0xE86F }, { 0xE400, 0xE5E8 }, { 0xE600, 0xE6CF },
				{ 0x2ff0, 0x2fff },
				{ 0xfe10, 0xfe1f },
				{ 0xac00, 0xd7af },
				{ 0x1100, 0x11FF } };

		for (int[] range : cjkUnicodeRanges) {
			if ((range[0] <= c) && (c <= range[1])) {
				return true;
			}
		}

		// 启用标准的中日韩CJK数据判断
		Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);
		Character.UnicodeBlock[] cjkBlocks = { Character.UnicodeBlock.CJK_COMPATIBILITY, Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS,
				Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS, Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT,
				Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT, Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION,
				Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
				Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B };

		for (Character.UnicodeBlock cjkBlock : cjkBlocks) {
			if (cjkBlock.equals(unicodeBlock)) {
				return true;
			}
		}
		return false;
	}
}
