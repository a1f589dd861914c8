/*
 * Maps words from a locale-specific resource bundle onto KScript tokens and back, so formulas can
 * be written with those words. The map and keyword array are static and shared by all instances,
 * and setUpKeyWords rebuilds both on every call from getKeyWords, transform and reverseTransform.
 * transform rewrites matching tokens in place into the mapped token, and reverseTransform turns
 * tokens back into a bundle word. Both return the same TokenList they were given.
 */
package com.dornemex.eas.tm.im.common.formula.util;

import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.kscript.parser.Token;
import com.dornemex.bos.kscript.parser.TokenList;
import com.dornemex.bos.service.formula.engine.IKScriptTransformer;
import com.dornemex.bos.service.formula.engine.KeyWordTransformer;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.log4j.Logger;

public class EntityKeyWordTransformer implements IKScriptTransformer {
	
	private static final Logger logger = Logger.getLogger(KeyWordTransformer.class);

	/** 缓存KScript的关键字和外部字符串的映射关系 */
	private static Map keywordMappingCache = null;
	private static Token[] keywords = null;

	/**
	 * Each bundle key is compared case-insensitively with every predefined token value, and each
	 * whitespace-separated word of a matching key's value maps to that token. Keys matching no
	 * token map their words to a new type 3 token carrying the key. A word listed more than once
	 * keeps whichever mapping is stored last.
	 */
	private static void setUpKeyWords(){
		keywordMappingCache = new HashMap();
		keywords = getAllPreDefinedTokens();
		ResourceBundle keywordBundle = ResourceBundle.getBundle("com.dornemex.eas.scm.framework.bizflow.formula.FormulaTokenMapping", getLocale());
		Enumeration names = keywordBundle.getKeys();
		while (names.hasMoreElements()) {
			String name = (String) names.nextElement();
			boolean match = false;
			for (int i = 0; i < keywords.length; i++) {
				Token keyword = keywords[i];
				if (name.equalsIgnoreCase(keyword.value)) {
					match = true;
					//remove white space.
					String wordList = keywordBundle.getString(name);
					String[] words = wordList.split("\\s+");
					for (int j = 0; j < words.length; j++) {
						keywordMappingCache.put(words[j], keyword);
					}

				}
			}
			//not find in pre-defined keywords
			if (!match){
				//remove white space.
				String wordList = keywordBundle.getString(name);
				String[] words = wordList.split("\\s+");
				for (int j = 0; j < words.length; j++) {
					keywordMappingCache.put(words[j], new Token(3, name));
				}
			}
		}
	}
	
	/**
	 * Returns the predefined token values followed by the bundle words, so its length is the token
	 * count plus the map size; a string can appear in both parts.
	 */
	public static String[] getKeyWords(){
		setUpKeyWords();
		String[] keyNames = new String[keywordMappingCache.size()];
		keyNames = (String[]) keywordMappingCache.keySet().toArray(keyNames);
		String[] result = new String[keywords.length + keyNames.length];
		for(int i =0 ;i< keywords.length;i++){
			result[i] = keywords[i].value;
		}
		System.arraycopy(keyNames, 0, result, keywords.length, keyNames.length);
		return result;
	}
	
	public TokenList transform(TokenList tokenList) throws ParserException {
		setUpKeyWords();
		int index = 0;

		// Walks tokens by index until lookup yields null or a type 12 token; a lookup failure
		// shows a warning and calls SysUtil.abort.
		while (true) {
			Token k = null;
			try {
				k = tokenList.lookup(index);
			} catch (Exception e) {
				MsgBox.showWarning(e.getMessage());
				SysUtil.abort();
			}
			if (k == null
					|| k.type == 12)
				break;

			// Matching is by exact, case-sensitive token text; a hit overwrites both the type and
			// the value of the token.
			if (keywordMappingCache.get(k.value) != null) {
				Token mapped = (Token) keywordMappingCache.get(k.value);
				k.type = mapped.type;
				k.value = mapped.value;
			}

			index++;
		}
		return tokenList;
	}

    static Token[] getAllPreDefinedTokens(){
        // getFields also returns inherited public fields, so the check keeps only static fields
        // declared by Token itself; a field that cannot be read is logged and left out.
        Field[] fields = Token.class.getFields();
        List keywords = new ArrayList(fields.length);
        for(int i = 0;i<fields.length;i++){
            Field field = fields[i];
            if(Modifier.isStatic(field.getModifiers()) && field.getDeclaringClass().equals(Token.class)){
                try {
                    Token keyword = (Token)field.get(null);
                    keywords.add(keyword);
                } catch (IllegalArgumentException e) {
                    logger.error(e.getMessage(), e);
                } catch (IllegalAccessException e) {
                    logger.error(e.getMessage(), e);
                }
            }   
        }
        return (Token[])keywords.toArray(new Token[keywords.size()]);
    }

    public TokenList reverseTransform(TokenList tokenList)
			throws ParserException {
		setUpKeyWords();
		int index = 0;
		while (true) {
			Token k = tokenList.lookup(index);
			if (k == null
					|| k.type == 12)
				break;
			Set entrySet = keywordMappingCache.entrySet();
			Iterator iter = entrySet.iterator();
			// Scans the map in HashMap iteration order and stops at the first word whose token
			// equals this one, so when several words share a token, that order picks the word.
			while (iter.hasNext()) {
				Map.Entry element = (Map.Entry)iter.next();
				if (element.getValue() instanceof Token
						&& k.equals((Token) element.getValue())) {
					k.type = 1;
					k.value = (String) element.getKey();
					break;
				}

			}
			index++;
		}
		return tokenList;
	}
	
	TokenList fixSpace(TokenList tokenList) throws ParserException{
		int index = 0;
		while (true) {
			Token k = tokenList.lookup(index);
			if (k == null
					|| k.type == 12)
				break;
			// For a type 4 token, a single blank is set before it and before the token after it
			// wherever their space text is empty.
			if(k.type==4){
				Token next = tokenList.lookup(index+1);
				if(k.space.length()==0)
					k.space = " ";
				if(next!=null && next.space.length()==0)
					next.space = " ";
			}
			index++;
			
		}
		return tokenList;
	}

	/**
	 * 取当前系统上下文的语言环境
	 */
	public static Locale getLocale() {
		return SysContext.getSysContext().getLocale();
	}
}
