/*
 * Builds a tooltip whose body is a read-only HTML text area that can end with a clickable link,
 * sized from the wrapped text. The constructor appends the link title to the message so its width
 * counts, then wraps the result into lines of at most 145 pixels. It caps the visible rows at
 * eight and passes the joined text, minus the title, to TMToolTipAreaCtrl.setText, which adds the
 * link back. initLines also stores an estimated width in the lineWidth field, and a single-line
 * tip uses that width. paintComponent fills the preferred area with cyan, and paintChildren only
 * asks the text area to repaint.
 */
package com.dornemex.eas.tm.common.help.tipHelp.client;

import com.dornemex.eas.tm.common.utils.TMCommonUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JToolTip;
import javax.swing.ScrollPaneConstants;

/**
 * 带滚动文本区域和链接的提示框
 */
public class TMToolTip extends JToolTip {
	
	/**
	 * This is the scroll pane that holds the HTML editor; it is created in the constructor and is
	 * not reassigned.
	 */
	private TMToolTipAreaCtrl scrollPane;
	
	private String toolTipTxt;
	
	private String url;
	
	//最大行数
	private int rowCount=8;
	//最大列长度
	private int lineWidth=190;
	/**
	 * The part of the url before its first semicolon, or empty when there is no link;
	 * getFormatString strips it off again.
	 */
	private String urlTitle="";
	
	/**
	* @param toolTipTxt 提示信息
	* @param url 链接，格式为“标题;地址”
	*/ 
	public TMToolTip(String toolTipTxt,String url) {
		
		Vector lines;
		
		if (!TMCommonUtil.isEmpty(url)) {
			// Only the title is measured here, so the link's label takes up width in the wrapped
			// lines.
			String[] urls = url.split(";");
			urlTitle = urls[0];
			
			lines = initLines(toolTipTxt+" "+urlTitle, 145);
		}else{
			lines = initLines(toolTipTxt, 145);
		}
		
		// Three lines give 3 rows and a height of 3*17+6 = 57, while twelve lines give 8 rows and
		// a height of 142.
		rowCount=lines.size()<8?lines.size():8;
		// A single line keeps the width estimated by initLines, and two or more lines use a fixed
		// 190 pixels.
		lineWidth=lines.size()==1?lineWidth:190;
		
		scrollPane = new TMToolTipAreaCtrl();
		scrollPane.setEditable(false);
		scrollPane.setLocation(0, 0);
		// The 17-pixels-per-row plus 6 formula also appears in getPreferredSize, so the two must
		// change together.
		scrollPane.setSize(lineWidth, rowCount*17+6);
		scrollPane.setSelectionStart(0);
		scrollPane.setSelectionEnd(0);
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		// With eight or more lines the vertical bar keeps the as-needed policy set by the default
		// style.
		if (rowCount<8) {
			scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		}
	    
		// The lines are joined with no separator, so the breaks worked out in initLines decide
		// only the row count and width, not where the editor breaks the text.
		scrollPane.setText(getFormatString(lines), url);
		
		add(scrollPane,BorderLayout.CENTER);
	}
	
	 /**
	  * For example, lines "abc " and "def Help" with the title "Help" join to "abc def Help" and
	  * come back as "abc def". Text that was split at newlines is joined back without them.
	  */
	 private String getFormatString(Vector lines) {
			StringBuffer str = new StringBuffer();
			if (lines!=null) {
				for (int i=0;i<lines.size();i++) {
					str.append(lines.elementAt(i).toString());
					
				}
				
			}
			// 去掉为计算行数而追加的链接标题
			String joined = str.toString();
			if (urlTitle.length() > 0 && joined.endsWith(urlTitle)) {
				joined = joined.substring(0, joined.length()-urlTitle.length());
				return joined.endsWith(" ") ? joined.substring(0, joined.length()-1) : joined;
			}else{
				return joined;
			}
			
		}
	 
	  /**
	   * 根据提示信息设置 每行显示
	   */
	protected  Vector initLines(String str, int maxWidth) {
		// Text that contains a newline is only split at each "\n", with no width check or
		// trimming. Otherwise the tokenizer sees a single paragraph, which is trimmed and wrapped
		// by pixel width. An empty string gives no lines at all.
		Vector lines = new Vector(32);
		
		// 处理 存在换行 "\n"
		if(str.contains("\n")){
			String[] lineSbs = str.split("\n");
			for (int i = 0; i < lineSbs.length; i++) {
				lines.add(lineSbs[i]);
			}
			return lines;
		}
		
		//字体
		Font font = new Font("宋体", Font.PLAIN, 10);
		
		// Character widths come from a 10-point plain font measured by this component's font
		// metrics.
		FontMetrics fontMetrics = getFontMetrics(font);
		String paragraphString = null;
		StringTokenizer st = new StringTokenizer(str, "\n");
		while (st.hasMoreTokens() && lines.size() < 32) {
			// 将提示信息  封装  String
			paragraphString = st.nextToken().trim();
			// The local lineWidth shadows the field; after the paragraph, the field is set to 1.39
			// times the width of the last line, so 50 pixels left over gives 69.
			StringBuilder lineSb = new StringBuilder();
			// 每段重新计数，防止lineWidth重复累加
			int lineWidth = 0;
			boolean firstLineInParagraph = true;

			// For example, with "the help" the running width overflows at 'p'; the backward scan
			// stops at 'h', so "the " is emitted and "help" is carried to the next line.
			for (int i = 0; i < paragraphString.length(); i++) {
				char c = paragraphString.charAt(i);
				// 获取字符的长度；
				lineWidth += fontMetrics.charWidth(c);
				// 将字符存入lineSb中
				lineSb.append(c);
				// 判断长度，超过预定长度 实现换行
				if (lineWidth > maxWidth) {
					String line = lineSb.toString();
					// 需要换行或断词
					if (isInWord(line.toString(), line.length() - 1)) {
						// 断词：回溯到前一个可断开的位置
						int breakIndex = getPreWordBreak(line, line.length() - 1);
						String lineToAdd = line.substring(0, breakIndex);

						lines.add(lineToAdd);
						lineSb = new StringBuilder(line.substring(breakIndex));
						
					} else {
						// 断格式

						// 返回当前行字符
						lines.add(lineSb.substring(0, lineSb.length() - 1));
						// lineSb 保留最后一字符
						lineSb = new StringBuilder(lineSb.substring(lineSb.length() - 1));
					}

					// 重新计算剩余内容的宽度
					lineWidth = 0;
					for (int j = 0; j < lineSb.length(); j++) {
						lineWidth += fontMetrics.charWidth(lineSb.charAt(j));
					}

				}

				// The paragraph is trimmed, so a leading space here can only come from a
				// carried-over remainder; a single space before a non-space is removed.
				if (!firstLineInParagraph
						// lineBuffer 还剩余2以上字符
						&& lineSb.length() >= 2
						// 前一字符为空格
						&& lineSb.charAt(0) == ' '
						// 后一字符不为空格
						&& lineSb.charAt(1) != ' ') {
					// 去掉行首空格
					lineSb = new StringBuilder(lineSb.substring(1));
					// 长度即减少一格
					lineWidth -= fontMetrics.charWidth(' ');
				}
				firstLineInParagraph = false;
			}

			// 最后剩余内容 不足一行
			if (lineSb.length() > 0) {
				lines.add(lineSb.toString());
			}
			
			/**
			 * 使字符串显示更加美观
			 * 目前经验值
			 */
			this.lineWidth=(int)(lineWidth*1.39);
		}
		
		// 判断最后一行：如果是标点符号，则删除
		if (!lines.isEmpty()) {
			// A last line that is one punctuation mark after trimming, such as "。", is dropped.
			String lastLineStr = lines.get(lines.size()-1).toString();
			if(lastLineStr.trim().length() == 1 && "!,.?！，。？".indexOf(lastLineStr.trim()) != -1){
				// 删除
				lines.remove(lines.size()-1);
			}
		}


		return lines;
	}

	
	
	/**
	 * 判断index处是否处于单词内部（不可在此断开）
	 * @param source 字符串
	 * @param index 索引
	 * @return 处于单词内部返回true
	 */
	private static boolean isInWord(String source, int index) {
		//字节流的索引，通过前后的结合得出；
		if (index > 0 && index < source.length()) {
			// Here pc is the previous character. After a CJK character, only punctuation counts as
			// inside a word, so CJK text can break between characters but not before a mark like
			// "，". A CJK character after any other character may always start a new line. In all
			// other cases a position is inside a word when neither side is whitespace.
			char c = source.charAt(index);

			char pc = source.charAt(index - 1);
			
			// 上一字符为中文
			if(isCJKCharacter(pc)){
				if(isPunctuation(c)){//isPunctuation 判断是否为标点符号
					return true;
				} else {
					return false;
				}
			} else {
				// 本字符为中文
				if(isCJKCharacter(c)){
					return false;
				}
			}
			
			// 前后均不为空白，视为同一单词内
			return !Character.isWhitespace(c) && !Character.isWhitespace(pc);
		} else {
			// Index 0 and out-of-range indexes count as breakable, which ends the backward scan in
			// getPreWordBreak.
			return false;
		}
	}
	
	/**
	 * Returns the first position, scanning backwards from index, that is not inside a word; the
	 * line is cut just before that character.
	 */
	private int getPreWordBreak(String s, int index) {
		// 向前查找可断开的位置
		for (int i = index; i >= 0; i--) {
			if (!isInWord(s, i)) {
				return i;
			}
		}
		return index;
	}
	
	/**
	 * 
	   * <p>Description:判断是否为标点符号</p>
	   * @param c
	   * @return
	 */
	private static boolean isPunctuation(char c) {
		// The set of seven Unicode punctuation categories is rebuilt on every call, and symbols
		// such as '+' or '$' do not count.
		int type = Character.getType(c);
		Set<Integer> punctuationTypes = new HashSet<Integer>();  
	    punctuationTypes.add((int) Character.CONNECTOR_PUNCTUATION);  
	    punctuationTypes.add((int) Character.DASH_PUNCTUATION);  
	    punctuationTypes.add((int) Character.END_PUNCTUATION);  
	    punctuationTypes.add((int) Character.FINAL_QUOTE_PUNCTUATION);  
	    punctuationTypes.add((int) Character.INITIAL_QUOTE_PUNCTUATION);  
	    punctuationTypes.add((int) Character.OTHER_PUNCTUATION);  
	    punctuationTypes.add((int) Character.START_PUNCTUATION);  
	  
	    return punctuationTypes.contains(type);
	}
	
	
	 /**
	   * <p>Description:判断是否为中文汉字</p>
	   * @param c char 字符
	   * @return Boolean
	*/
	private static boolean isCJKCharacter(char c) {
		// 中日韩
		int[][] cjkUnicodeRanges = new int[][] { { 0x3000, 0x9FFF },
				{ 0x2E80, 0x2EFF }, { 0x2F00, 0x2FD5 }, { 0x2E80, 0x2EF3 },
				{ 0xF900, 0xFAD9 }, { 0xE815, 0xE86F }, { 0xE400, 0xE5E8 },
				{ 0xE600, 0xE6CF }, { 0x2FF0, 0x2FFF }, { 0xFE10, 0xFE1F },
				{ 0xAC00, 0xD7AF }, { 0x1100, 0x11FF } };
		// A character inside any listed range, bounds included, counts at once; otherwise its
		// Unicode block decides.
		for (int[] range : cjkUnicodeRanges) {
			if (range[0] <= c && c <= range[1]) {
				return true;
			}
		}

		Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
		Character.UnicodeBlock[] cjkUnicodeBlocs = new Character.UnicodeBlock[] {
				Character.UnicodeBlock.CJK_COMPATIBILITY,
				Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS,
				Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,
				Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT,
				Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT,
				Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION,
				Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
				Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
				Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B };
		for (Character.UnicodeBlock cjkUb : cjkUnicodeBlocs) {
			if (cjkUb.equals(ub)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The width is the one chosen in the constructor, and the height uses the same row formula as
	 * the area.
	 */
	public Dimension getPreferredSize() {
		
		return new Dimension(lineWidth,rowCount*17+6);
		
	}

	/**
	 * The cyan fill covers the preferred size, not the actual bounds, and any tip text is drawn at
	 * (10, 20).
	 */
	protected void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		int width = (int) getPreferredSize().getWidth();
		int height = (int) getPreferredSize().getHeight();

		Paint oldPaint = g2d.getPaint();
		g2d.setPaint(Color.CYAN);
		g2d.fillRect(0, 0, width , height );

		g2d.setPaint(oldPaint);
		if (getTipText() != null) {
			g2d.drawString(getTipText(), 10, 20);
		}

		
	}

	/**
	 * The children are not painted with this Graphics; the text area is only asked to repaint
	 * itself.
	 */
	protected void paintChildren(Graphics g) {

		
		scrollPane.repaint();
		
	}

	/**
	 * Gets the scrollPane
	 *
	 * @return Returns a TMToolTipAreaCtrl
	 */
	public TMToolTipAreaCtrl getScrollPane() {
		return scrollPane;
	}

	
}
