/*
 * Draws a message box body: a background image, the message text wrapped into short lines at its
 * right, and a bottom row of help links. The constructor wraps the message through
 * initStringArray, which picks a wrapping method by UI language and resizes the panel to the line
 * count. It then adds an HTML pane whose links open in the system browser only when they start
 * with REQUESTHEAD. paintComponent draws the shared lines vector and draws no text while it is
 * null. initLines, with isInWord, getPreWordBreak, isPunctuation and isCJKCharacter, is a second,
 * word-aware pixel wrapper.
 */
package com.dornemex.eas.tm.common.help.msgHelp.client;

import com.dornemex.bos.ctrl.swing.KDEditorPane;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.eas.common.client.LocaleUtil;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.FrameWorkUtils;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class BgPanel extends KDPanel {
    //搜索地址，产品线id固定为8
    public static final String SEARCHURLHEAD = "https://help.vendor.example/search?productLineId=8&searchText=";

    /**
     * URL prefix that openByDefaultBrowser requires; SEARCHURLHEAD starts with it, so the search
     * link always qualifies.
     */
    public static final String REQUESTHEAD = "https://help.vendor.example";

    /**
     * Keys are text fragments looked for in msg, plus an optional "function" entry and composite
     * keys of the form fragment;;function that take priority.
     */
    protected Map<String, String> msgURL;

    protected Image bgImg;

    protected String msg;

    /**
     * Wrapped text rows: StringBuffers when filled by initStringArray, Strings when filled by
     * initLines; paintComponent only calls toString, so either works.
     */
    protected Vector lines;

    /**
     * Vertical pitch between drawn baselines, also used to turn a line count into panel height.
     */
    protected static final int lineHeight = 15;

    /**
     * Left edge of the text, leaving the first 150 px for the image.
     */
    protected static final int x = 150;

    /**
     * Baseline of the first line; later lines sit lineHeight lower.
     */
    protected static final int y = 28;

    // 最大像素宽度
    protected static final int maxWidth = 255;

    /**
     * Up to normalLine + 1 = 9 lines fit in the default height; only longer text grows the panel.
     */
    protected static final int normalLine = 8;

    /**
     * Upper bound on wrapped lines and on the height grown for them.
     */
    protected static final int maxLine = 26;

    protected static final int imageWidth = 429;

    protected static final int imageHeight = 138;

    protected static final Color extMsgBgColor = new Color(242, 242, 242);

    /**
     * A null or empty msg skips wrapping, leaving lines null, so no text is drawn and no link row
     * is added.
     */
    public BgPanel(Image bgImg, String msg, Map<String, String> msgURL, int options) {
        this.msgURL = msgURL;
        this.bgImg = bgImg;
        this.msg = msg;
        this.setBackground(extMsgBgColor);
        // 138 + 27 = 165 px before any resizing by the wrapper.
        this.setPreferredSize(new Dimension(imageWidth, imageHeight+27)); //设置更高，用于添加【提示详解】【获取更多知识】
        // Null layout means msgPane is placed only by the setBounds call below.
        setLayout(null);
        if(msg !=null && !msg.equals("")) {
            initStringArray();
        }
        //初始化【获取更多知识】
        int helpLinkWidth = 85, helpLinkHeight = 20;
        KDEditorPane msgPane = new KDEditorPane();
        // The link row is built only when options is not 8188 and wrapping produced lines.
        if(8188 != options && lines != null) {
            // 初始化【提示详解】
            String tsxj = null;
            String key = null;
            // Takes the first key, in keySet order, that occurs in msg; a fragment;;function entry
            // wins over the plain key when the "function" value is non-empty.
            if(msgURL != null && !msgURL.isEmpty()) {
                String function = msgURL.get("function");
                for(Iterator<String> it = msgURL.keySet().iterator(); it.hasNext();) {
                    key = it.next();
                    if(this.msg.indexOf(key) > -1) {
                        if(!StringUtils.isEmpty(function) && msgURL.containsKey(key + ";;" + function)) {
                            tsxj = "<a style = \"text-decoration:none;font-family:宋体;font-size:10px;color:#1E73EB\";href=\"" + msgURL.get(key + ";;" + function) + "\">提示详解&nbsp;&nbsp</a>";
                        } else {
                            tsxj = "<a style = \"text-decoration:none;font-family:宋体;font-size:10px;color:#1E73EB\";href=\"" + msgURL.get(key) + "\">提示详解&nbsp;&nbsp</a>";
                        }
                        break;
                    }
                }
            }

            // Adds 30 px below the height set by the wrapper for the link row; e.g. the default
            // 165 becomes 195.
            setPreferredSize(new Dimension((int)this.getPreferredSize().getWidth(), (int)this.getPreferredSize().getHeight() + helpLinkHeight + 10));
            // Right-aligns the pane 5 px above the bottom: 85 px wide for the search link alone,
            // 170 px with the detail link. With height 195 and no detail link it sits at x 344, y
            // 170.
            msgPane.setBounds((int)this.getPreferredSize().getWidth() - (tsxj == null ? helpLinkWidth : helpLinkWidth * 2), (int)this.getPreferredSize().getHeight() - helpLinkHeight - 5, tsxj == null ? helpLinkWidth : helpLinkWidth * 2, helpLinkHeight);

            msgPane.setContentType("text/html");
            msgPane.setText("<html><body>" + (tsxj == null ? "" : tsxj) + "<a style = \"text-decoration:none;font-family:宋体;font-size:10px;color:#1E73EB\";href=\""
                    + BgPanel.SEARCHURLHEAD + msg + "\">获取更多知识</a></body></html>");
            msgPane.setEditable(false);
            msgPane.setOpaque(false);
            // Reacts only to clicks (ACTIVATED) carrying a non-empty URL; hover events are
            // ignored.
            msgPane.addHyperlinkListener(new HyperlinkListener() {
                public void hyperlinkUpdate(javax.swing.event.HyperlinkEvent hyperlinkEvent) {
                    if(HyperlinkEvent.EventType.ACTIVATED.equals(hyperlinkEvent.getEventType()) && hyperlinkEvent.getURL() != null && !StringUtils.isEmpty(hyperlinkEvent.getURL().toString())) {
                        openByDefaultBrowser(hyperlinkEvent.getURL().toString());
                    }
                }
            });
            add(msgPane);
        }
    }

    /**
     * Wraps msg into lines, then sets the panel height from the line count.
     */
    protected void initStringArray() {
        FontMetrics fontMetrics = getFontMetrics(getFont());

        String paragraphString = null;

        boolean isChinese = false;
        boolean isEnglish = false;
        String language = null;
        // Any failure reading the session locale falls back to the JVM default locale.
        try {
            language = LocaleUtil.getOriginalLocale(SysContext.getSysContext().getLocale()).getLanguage();
        } catch (Throwable t) {
            language = Locale.getDefault().getLanguage();
        }
        if(language != null && language.equalsIgnoreCase("zh")) {
            isChinese = true;
        }
        // English text is pre-wrapped by character count; every resulting line becomes its own
        // token below and is not measured in pixels.
        if(language != null && language.equalsIgnoreCase("en")) {
            msg = handleEnglishTxt(msg);
            isEnglish = true;
        }

        StringTokenizer st = new StringTokenizer(msg, "\n");
        lines = new Vector(maxLine);
        StringBuffer lineString = null;
        while(st.hasMoreTokens() && lines.size() < maxLine) {
            paragraphString = st.nextToken().trim();
            System.out.println(paragraphString);
            if(isChinese) {
                // Chinese paragraphs get two full-width spaces of indent, all others two ASCII
                // spaces.
                paragraphString = "　　" + paragraphString;
            } else {
                paragraphString = "  " + paragraphString;
            }
            // 初始化一行
            lineString = new StringBuffer();
            int lineLength = 0;
            if(isEnglish) {
                lineString = lineString.append(paragraphString);
            } else {
                // Adds character widths; the character that brings the total to 255 or more still
                // goes on the current line, which is then closed and a fresh one begun.
                for(int i = 0; i < paragraphString.length() && lines.size() < maxLine; i++) {
                    char word = paragraphString.charAt(i);
                    lineLength += fontMetrics.charWidth(word);
                    if(lineLength < maxWidth) {
                        lineString.append(word);
                    } else {
                        lineString.append(word);
                        lines.add(lineString);
                        //一个新行
                        lineString = new StringBuffer();
                        lineLength = 0;
                    }
                }
            }
            // Adds the paragraph's remainder, even when empty; if the inner loop stopped at 26
            // lines this makes 27, which the height cap below covers.
            lines.add(lineString);
        }

        String lastLineStr = lines.get(lines.size() - 1).toString();
        // A last line made of a single stop or comma, ASCII or full-width, is dropped instead of
        // being shown alone.
        if(lastLineStr.trim().length() == 1 && "!,.?！，。？".indexOf(lastLineStr.trim()) != -1) {
            lines.remove(lines.size() - 1);
            TMAdvMsgBox.logger.info("new line just one char, remove it . this char is:" + lastLineStr.trim());
        }
        // Panels of 9 lines or fewer keep the constructor height. From 10 to 26 lines the height
        // is lines * 15 plus the 28 px top offset and the 27 px link row, e.g. 12 lines gives
        // 235 px. Beyond that it is capped at 26 * 15 + 28 + 27 = 445 px.
        if(lines.size() > normalLine + 1 && lines.size() < maxLine + 1) {
            int actHeight = lines.size() * lineHeight + y + 27;
            setPreferredSize(new Dimension(imageWidth, actHeight));
        } else if(lines.size() > maxLine) {
            setPreferredSize(new Dimension(imageWidth, lineHeight * maxLine + y + 27));
        }
    }

    /**
     * Word-aware variant of initStringArray: no indent, lines are Strings, and the height set
     * below counts only lines * 15 without the top offset or link row.
     */
    protected void initLines() {
        FontMetrics fontMetrics = getFontMetrics(getFont());
        String paragraphString = null;
        StringTokenizer st = new StringTokenizer(msg, "\n");
        lines = new Vector(maxLine);

        while(st.hasMoreTokens() && lines.size() < maxLine) {
            paragraphString = st.nextToken().trim();
            System.out.println(paragraphString);

            // 初始化一行
            StringBuilder lineSb = new StringBuilder();
            int lineWidth = 0;
            boolean firstLineInParagraph = true;
            for(int i = 0; i < paragraphString.length(); i++) {
                char c = paragraphString.charAt(i);
                lineWidth += fontMetrics.charWidth(c);
                lineSb.append(c);
                // Overflow is detected after appending, so the last appended character is the one
                // that broke the width.
                if(lineWidth > maxWidth) {
                    String line = lineSb.toString();
                    // 判断行尾的字符和是否处于一个单词内，如果不是则添加后新建一个行
                    if(isInWord(line.toString(), line.length() - 1)) {
                        // 处于一个单词内部，将行内前面的部分加上，然后用后面的部分建立新行
                        int breakIndex = getPreWordBreak(line, line.length() - 1);

                        String lineToAdd = line.substring(0, breakIndex);
                        lines.add(lineToAdd);

                        lineSb = new StringBuilder(line.substring(breakIndex));
                    } else {
                        //不在单词内部，添加后，用最后一个字符新建一行
                        lines.add(lineSb.substring(0, lineSb.length() - 1));
                        lineSb = new StringBuilder(lineSb.substring(lineSb.length() - 1));
                    }
                    // 重新计算行宽
                    lineWidth = 0;
                    // Width of the carried text is recomputed so the next overflow test stays
                    // accurate.
                    for(int j = 0; j < lineSb.length(); j++) {
                        lineWidth += fontMetrics.charWidth(lineSb.charAt(j));
                    }
                }

                if(!firstLineInParagraph) {
                    // A single leading space left by a break is removed along with its width; two
                    // or more spaces are kept.
                    if(lineSb.length() >= 2 && lineSb.charAt(0) == ' ' && lineSb.charAt(1) != ' ') {
                        //行首只有一个空格时将其去除，并且扣除其宽度
                        lineSb = new StringBuilder(lineSb.substring(1));
                        lineWidth -= fontMetrics.charWidth(' ');
                    }
                }
                firstLineInParagraph = false;
            }
            // Empty trailing text is not added here, unlike initStringArray.
            if(lineSb.length() > 0) {
                lines.add(lineSb.toString());
            }
        }

        String lastLineStr = lines.get(lines.size() - 1).toString();
        if(lastLineStr.trim().length() == 1 && "!,.?！，。？".indexOf(lastLineStr.trim()) != -1) {
            lines.remove(lines.size() - 1);
            TMAdvMsgBox.logger.info("new line just one char, remove it . this char is:" + lastLineStr.trim());
        }
        if(lines.size() > normalLine + 1 && lines.size() < maxLine + 1) {
            int actHeight = lines.size() * lineHeight;
            setPreferredSize(new Dimension(imageWidth, actHeight));
        } else if(lines.size() > maxLine) {
            setPreferredSize(new Dimension(imageWidth, lineHeight * maxLine));
        }
    }

    /**
     * StringTokenizer skips empty tokens, so blank lines between paragraphs are dropped when the
     * wrapped paragraphs are rejoined with single newlines.
     */
    protected String handleEnglishTxt(String str) {
        String msg = "";
        String paragraphString = "";
        StringTokenizer st = new StringTokenizer(str, "\n");
        while(st.hasMoreTokens()) {
            paragraphString = handleEnglishStr(st.nextToken().trim());
            if(msg.length() > 0) {
                msg = msg + "\n" + paragraphString;
            } else {
                msg = paragraphString;
            }
        }
        return msg;
    }

    /**
     * Breaks str at the last space inside each 40-character window, or at the window end when it
     * holds no space. Text of 40 characters or fewer comes back unchanged.
     */
    protected String handleEnglishStr(String str) {
        int charNumPerLine = 40;
        StringBuffer ret = new StringBuffer();
        int len = str.length();
        int start = 0;
        int end = 0;
        ArrayList indexArr = new ArrayList();
        while(true) {
            end = start + charNumPerLine;
            // Stops once the next window would reach the final character, so the tail is left for
            // the append after the loop.
            if(end > len - 1) {
                break;
            }
            String line = str.substring(start, end);
            int index = line.lastIndexOf(" ");
            if(index == -1) {
                index = charNumPerLine;
            }
            indexArr.add(new Integer(index + start));
            // The next window starts just past the break; when there was no space this skips one
            // character in the scan only, since output is cut at the recorded indexes.
            start = start + index + 1;
        }

        int s = 0, e = 0;
        int size = indexArr.size();
        for(int i = 0; i < size; i++) {
            s = 0;
            if(i > 0) {
                s = ((Integer)indexArr.get(i - 1)).intValue();
            }
            e = ((Integer)indexArr.get(i)).intValue();
            // Each piece runs from the previous break to this one, so the space at a break begins
            // the next piece. Example: 50 characters with one space at 35 give str[0,35), a
            // newline, then the 15 characters from the space on; initStringArray later trims that
            // space.
            String temp = str.substring(s, e);
            ret.append(temp + "\n");
        }
        ret.append(str.substring(e));
        return ret.toString();
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // The image is stretched to the current width but kept at 138 px tall; the extra height
        // below is background colour.
        g.drawImage(bgImg, 0, 0, getSize().width, imageHeight, this);
        if(lines != null) {
            for(int i = 0; i < lines.size(); i++) {
                // Line i has its baseline at 28 + 15i, e.g. the third line at 58.
                g.drawString(lines.elementAt(i).toString(), x, y + i * lineHeight);
            }
        }
    }

    /**
     * Tells whether a break just before index would split a unit. After a CJK character only
     * punctuation counts as joined; otherwise two adjacent non-whitespace, non-CJK characters
     * count as one word. Index 0 and out-of-range indexes give false.
     */
    private static boolean isInWord(String source, int index) {
        if(index > 0 && index < source.length()) {
            char c = source.charAt(index);
            char pc = source.charAt(index - 1);
            if(isCJKCharacter(pc)) {
                //前一个是一个合格的CJK字符
                if(isPunctuation(c)) {
                    //前一个是CJK，但是当前这个是标点符号，进行排版的时候，标点符号并为处于新的单词，所以允许在前一个字符之后换行
                    return true;
                }
                return false;
            } else {
                if(isCJKCharacter(c)) {
                    return false;
                } else {
                    if(!Character.isWhitespace(c) && !Character.isWhitespace(pc)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Scans back for the first index not inside a word; index 0 always qualifies, so the result is
     * at worst 0 and the whole line carries over.
     */
    private int getPreWordBreak(String line, int fromIndex) {
        for(int i = fromIndex; i >= 0; i--) {
            if(!isInWord(line, i)) {
                return i;
            }
        }
        return fromIndex;
    }

    /**
     * Counts a character as punctuation when its Unicode general category is any of the seven
     * punctuation categories.
     */
    private static boolean isPunctuation(char c) {
        int type = Character.getType(c);
        Set<Integer> punctuationTypes = new HashSet<Integer>();
        punctuationTypes.add((int) Character.START_PUNCTUATION);
        punctuationTypes.add((int) Character.END_PUNCTUATION);
        punctuationTypes.add((int) Character.OTHER_PUNCTUATION);
        punctuationTypes.add((int) Character.DASH_PUNCTUATION);
        punctuationTypes.add((int) Character.CONNECTOR_PUNCTUATION);
        punctuationTypes.add((int) Character.INITIAL_QUOTE_PUNCTUATION);
        punctuationTypes.add((int) Character.FINAL_QUOTE_PUNCTUATION);
        return punctuationTypes.contains(type);
    }

    /**
     * Matches a fixed list of inclusive code-point ranges first, then the listed CJK Unicode
     * blocks.
     */
    private static boolean isCJKCharacter(char c) {
        int[][] cjkUnicodeRanges = { {0x3000, 0x9FFF}, {0x2E80, 0x2EFF}, {0x2F00, 0x2FD5}, {0x2E80, 0x2EF3}, {0xF900, 0xFAD9}, {0xE815, 0xE86F}, {0xE400, 0xE5E8}, {0xE600, 0xE6CF}, {0x2FF0, 0x2FFF}, {0xFE10,
                0xFE1F}, {0xAC00, 0xD7AF}, {0x1100, 0x11FF} };

        for(int[] range : cjkUnicodeRanges) {
            if(range[0] <= c && c <= range[1]) {
                return true;
            }
        }

        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);
        Character.UnicodeBlock[] cjkBlocks = { Character.UnicodeBlock.CJK_COMPATIBILITY, Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS,
                Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS, Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT,
                Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT, Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION,
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B };

        for(Character.UnicodeBlock cjkBlock : cjkBlocks) {
            if(cjkBlock.equals(unicodeBlock)) {
                return true;
            }
        }

        return false;

    }

    protected void openByDefaultBrowser(String url) {
        // Only URLs under REQUESTHEAD are opened; any other link is ignored without notice.
        if(!StringUtils.isEmpty(url) && url.startsWith(REQUESTHEAD)) {
            FrameWorkUtils.openByDefaultBrowser(url);
        }
    }
}
