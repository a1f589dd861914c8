/*
 * Converts between formula text and script text in both directions. Forward, the text is lexed,
 * keywords are replaced by keyWordTransformer, then entity references by entityTransformer.
 * Reverse runs the two steps in the opposite order, re-spacing the token list before the first
 * step and after each one, then prints it. validate and scriptIsFormula both build on the forward
 * path.
 */
package com.dornemex.eas.tm.td.basedata.client.formula;

import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.kscript.parser.KScriptParser;
import com.dornemex.bos.kscript.parser.Lexer;
import com.dornemex.bos.kscript.parser.Token;
import com.dornemex.bos.kscript.parser.TokenList;
import com.dornemex.bos.metadata.entity.EntityObjectCollection;
import com.dornemex.bos.service.formula.builder.FormulaUtils;
import com.dornemex.bos.service.formula.engine.KeyWordTransformer;
import com.dornemex.bos.service.formula.engine.ValidateResult;

import java.util.Locale;
import java.util.Vector;

/**
 * 公式与script之间的转换。
 * 转换成script时，先替换keyword，再识别entity。
 * 
 * @see KeyWordTransformer
 *
 */
public class EntityFormulaTransfer {
	
	private KeyWordTransformer keyWordTransformer = new KeyWordTransformer();
	private EntityTransformer entityTransformer;
	
	public EntityFormulaTransfer(){
		this(null);
	}
	
	public EntityFormulaTransfer(Vector varList){	
		// The no-argument constructor passes a null variable list through here.
		this.entityTransformer=new EntityTransformer(varList,null);
	}	

	/**
	 * 设置本地语言
	 * @param locale 本地语言，如zh 、ja、en
	 */
	public void setLocale(String locale) {
		setLocale(new Locale(locale));
	}
	/**
	 * 设置本地语言
	 * @param locale 包括语言和国家的locale
	 */
	public void setLocale(Locale locale) {
		// The call is made on the class, so the locale is not tied to this instance's
		// keyWordTransformer.
		KeyWordTransformer.setLocale(locale);
	}

	public void addBOSObjects(EntityObjectCollection coll)
	{
		entityTransformer.addTableObjects(coll);	
	}

	/**
	* 解析表达式，并生成一个<code>TokenList</code>
	* @param formulaString 公式
	* @return 转换后的TokenList
	 * @throws ParserException 
	*/
	public TokenList transformeToken(String formulaString) throws ParserException {
		Lexer lexer = new Lexer(formulaString);
		TokenList _tokenList = new TokenList(lexer);
		// Keywords are replaced before entities are recognised, so the entity step sees
		// keyword-transformed tokens.
		_tokenList = keyWordTransformer.transform(_tokenList);
		_tokenList = entityTransformer.transform(_tokenList);
		return _tokenList;
	}	
	
	public String reverseTransform(String script) throws ParserException {
		Lexer lexer = new Lexer(script);
		TokenList _tokenList = new TokenList(lexer);
		// Spacing is fixed again on each list a transform step returns, since each step replaces
		// _tokenList.
		fixSpace(_tokenList);
		_tokenList = entityTransformer.reverseTransform(_tokenList);
		fixSpace(_tokenList);
		_tokenList = keyWordTransformer.reverseTransform(_tokenList);
		fixSpace(_tokenList);
		return FormulaUtils.printTokenList(_tokenList);
	}
	/**
	 * 类型为4的token及其后一个token，若前面没有空格则补上一个空格
	 * @param tokenList
	 * @return 处理后的tokenList
	 * @throws ParserException
	 */
	public TokenList fixSpace(TokenList tokenList) throws ParserException{
		// Mutates tokens in place and returns the same list. A type-4 token and the token after it
		// each get a single leading space when theirs is empty. E.g. tokens a, X (type 4), b with
		// no spacing become a, " X", " b". Tokens that already have spacing are left alone, and
		// scanning stops at a type-12 token.
		int index = 0;
		for(Token k = null; (k = tokenList.lookup(index)) != null; index ++){
			if(k.type == 12)
				break;
			if(k.type == 4){
				Token next = tokenList.lookup(index+1);
				if(k.space.length() == 0){
					k.space = " ";
				}
				if(next != null && next.space.length() == 0){
					next.space = " ";
				}
			}
		}
		return tokenList;
	}
	
	public String transforme(String formulaString) throws ParserException{
		return FormulaUtils.printTokenList(transformeToken(formulaString));
	}
	
	/**
	 * 校验公式转换后的script能否被解析
	 * @param formulaString
	 * @return 校验结果
	 */
	public ValidateResult validate(String formulaString){
		// Only a ParserException from transforming or parsing marks failure and records its
		// message; otherwise the result is returned as constructed.
		ValidateResult re=new ValidateResult();
		try {
			String script = transforme(formulaString);
			KScriptParser parser = new KScriptParser(script);
			parser.parse();
		} catch (ParserException e) {
			re.success=false;
			re.errorMsg=e.getMessage();
		}
		
		return re;
	}

	/**
	 * 判断<code>script</code>是否是<code>formulaString</code>转换后的脚本
	 * 
	 * @param script
	 *            脚本字符串
	 * @param formulaString
	 *            公式字符串
	 * @return 如果脚本是指定公式转换来的，返回true，否则返回false。
	 * @throws ParserException
	 */
	public boolean scriptIsFormula(String script, String formulaString)
			throws ParserException {
		// The script is only lexed, not transformed, before it is compared with the forward
		// transform of the formula.
		Lexer lexer = new Lexer(script);
		TokenList _scriptTokenList = new TokenList(lexer);
		TokenList _scriptTokenList1 = transformeToken(formulaString);
		return FormulaUtils.tokenListEquals(_scriptTokenList,_scriptTokenList1);
	}

}
