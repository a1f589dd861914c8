package com.dornemex.eas.tools.datatask.export;

import java.util.ArrayList;
import java.util.List;

/**
 * "&" is replaced first so later entities are not escaped again, e.g. "<" becomes "&lt;", not
 * "&amp;lt;". None of these characters is special to replaceAll.
 */
public class XmlUtil {
	private static List<SpecialChar> specialList = new ArrayList<SpecialChar>();
	static {
		specialList.add(new SpecialChar("&", "&amp;"));
		specialList.add(new SpecialChar(">", "&gt;"));
		specialList.add(new SpecialChar("<", "&lt;"));
		specialList.add(new SpecialChar("'", "&apos;"));
		specialList.add(new SpecialChar("\"", "&quot;"));
	}
	

	/**
	 * 将特殊符号转换成xml之后的文本
	 * 
	 * @param s
	 * @return
	 */
	public static String convert(String s) {
		if (s == null || "".equals(s)) {
			return "";
		}
		SpecialChar specialChar = null;
		for (int i = 0; i < specialList.size(); i++) {
			specialChar = specialList.get(i);
			if (s.indexOf(specialChar.regex) > -1) {
				s = s.replaceAll(specialChar.regex, specialChar.replacement);
			}
		}
		return s;
	}

	private static class SpecialChar {
		private String regex;
		private String replacement;

		public SpecialChar(String regex, String replacement) {
			this.regex = regex;
			this.replacement = replacement;
		}

	}
}
