/*
 * Converts formula text between its user-facing form and script form, and checks it.
 * transformeToken lexes the text, has the keyword transformer turn localized keywords into the
 * default ones, then has the BOS object transformer rewrite object, property, method and variable
 * aliases. reverseTransform runs the two steps in the opposite order, padding type 4 tokens with
 * fixSpace before and after each step. The keyword locale is set through a static call on
 * KeyWordTransformer, so every instance shares it, and it must be set before transforming.
 */
package com.dornemex.eas.tm.td.basedata.client.formula;

import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.kscript.parser.KScriptParser;
import com.dornemex.bos.kscript.parser.Lexer;
import com.dornemex.bos.kscript.parser.Token;
import com.dornemex.bos.kscript.parser.TokenList;
import com.dornemex.bos.service.formula.builder.FormulaUtils;
import com.dornemex.bos.service.formula.engine.KeyWordTransformer;
import com.dornemex.bos.service.formula.engine.ValidateResult;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryCollection;

import java.util.Locale;
import java.util.Vector;

/**
 * <p>
 * <i>BOS函数公式转义器</i><br>
 * <code>GetDataFormulaTransfer</code> 提供BOS函数公式与服务器端函数公式的相互转换
 * </p>
 */
public class GetDataFormulaTransfer {

    // 关键字化参数转移义器(将(国际化)本地语言函数及参数转移义成KScript默认英文语言)
    private KeyWordTransformer keyWordTransformer = new KeyWordTransformer();

    // BOS对象转义器(主要转移义BOS对象/属性/方法,变量别名)
    private DQBOSObjectTransformer bosObjectTransformer;

    /**
     * Starts with no variables; the one-argument form passes isMappingField as TRUE.
     */
    public GetDataFormulaTransfer() {
        this(null);
    }

    public GetDataFormulaTransfer(Vector varList) {
        this(varList,Boolean.TRUE);
    }
    
    /**
     * BOS函数转移义器
     *
     * @param varList 变量参数列表
     */
    public GetDataFormulaTransfer(Vector varList,Boolean isMappingField) {
        // No enum list is passed to the BOS object transformer.
        this.bosObjectTransformer = new DQBOSObjectTransformer(varList,null,isMappingField);
    }

    public void setLocale(String locale) {
        setLocale(new Locale(locale));
    }

    /**
     * 不同语种BOS函数保持一直性,在使用前设定,为静态变量
     */
    public void setLocale(Locale locale) {
        KeyWordTransformer.setLocale(locale);
    }

    /**
     * 添加可以表对象
     *
     * @param tableColl 表对象列表
     */
    public void addBOSObjects(DataSourceEntryCollection tableColl) {
        this.bosObjectTransformer.addTableObjects(tableColl);
    }

    public TokenList transformeToken(String formulaString) throws ParserException {
        Lexer lexer = new Lexer(formulaString);
        TokenList tokenList = new TokenList(lexer);

        //首先进行关键字转义
        tokenList = this.keyWordTransformer.transform(tokenList);

        //然后进行BOS转义
        tokenList = this.bosObjectTransformer.transform(tokenList);
        return tokenList;
    }

    public String reverseTransform(String script) throws ParserException {
        Lexer lexer = new Lexer(script);
        TokenList tokenList = new TokenList(lexer);
        
        // Each step can hand back a newly lexed list, so spacing is fixed again after every step,
        // not only once.
        fixSpace(tokenList);

        //首先进行BOS别名转义
        tokenList = this.bosObjectTransformer.reverseTransform(tokenList);

        fixSpace(tokenList);

        //然后进行关键字转义
        tokenList = this.keyWordTransformer.reverseTransform(tokenList);

        fixSpace(tokenList);
        
        return FormulaUtils.printTokenList(tokenList);
    }

    // 在类型为4的记号前后补上空格
    public TokenList fixSpace(TokenList tokenList) throws ParserException {
        int index = 0;
        while (true) {
            Token k = tokenList.lookup(index);
            if (k == null || k.type == 12) {
                break;
            }
            if (k.type == 4) {
                Token next = tokenList.lookup(index + 1);
                // Only an empty space field is set to one blank, so existing whitespace is kept;
                // the list is changed in place and the same list is returned.
                if (k.space.length() == 0) {
                    k.space = " ";
                }
                if (next != null && next.space.length() == 0) {
                    next.space = " ";
                }
            }
            index++;
        }
        return tokenList;
    }

    public String transforme(String formulaString) throws ParserException {
        
        // Prints the fully transformed token list back as text.
        return  FormulaUtils.printTokenList(transformeToken(formulaString));
    }

    public ValidateResult validate(String formulaString) {
        ValidateResult re = new ValidateResult();
        try {
            String script = transforme(formulaString);
            KScriptParser parser = new KScriptParser(script);
            parser.parse();
        } catch (ParserException e) {
            // A ParserException from either transforming or parsing marks the result failed with
            // its message; otherwise the result is returned as ValidateResult built it.
            re.success = false;
            re.errorMsg = e.getMessage();
            return re;
        }
        return re;
    }

    /**
     * 判断脚本是否为公式(formulaString)转义结果
     */
    public boolean scriptIsFormula(String script, String formulaString) throws ParserException {
        // The script is only lexed, not transformed, before FormulaUtils.tokenListEquals compares
        // it with the transformed formula.
        Lexer lexer = new Lexer(script);
        TokenList scriptTokenList = new TokenList(lexer);

        TokenList formulaTokenList = transformeToken(formulaString);

        return FormulaUtils.tokenListEquals(scriptTokenList, formulaTokenList);
    }
}
