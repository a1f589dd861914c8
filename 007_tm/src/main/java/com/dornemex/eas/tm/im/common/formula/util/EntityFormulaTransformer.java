/*
 * Converts formula text through a chain of token transformers. transformeToken lexes the input and
 * runs it through the keyword, if/then and BOS object stages in turn. reverseTransform goes the
 * other way through only the BOS object and keyword stages, with no if/then stage, and calls
 * fixSpace before and after each stage. validate parses the forward result with KScriptParser.
 * scriptIsFormula compares a raw script with a transformed formula token by token.
 */
package com.dornemex.eas.tm.im.common.formula.util;

import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.kscript.parser.KScriptParser;
import com.dornemex.bos.kscript.parser.Lexer;
import com.dornemex.bos.kscript.parser.Token;
import com.dornemex.bos.kscript.parser.TokenList;
import com.dornemex.bos.metadata.bo.BusinessObjectInfo;
import com.dornemex.bos.service.formula.builder.FormulaUtils;
import com.dornemex.bos.service.formula.engine.BOSObjectTransformer;
import com.dornemex.bos.service.formula.engine.IfThenTransformer;
import com.dornemex.bos.service.formula.engine.KeyWordTransformer;
import com.dornemex.bos.service.formula.engine.ValidateResult;

import java.util.Locale;
import java.util.Vector;

public class EntityFormulaTransformer {
    EntityKeyWordTransformer keyWordTransformer = new EntityKeyWordTransformer();

    IfThenTransformer ifThenTransformer = new IfThenTransformer();

    BOSObjectTransformer bosObjectTransformer;

    public EntityFormulaTransformer(Vector varList) {
        // The variable list goes straight to the BOS object transformer, and addBOSObjects later
        // adds business objects to that same transformer.
        bosObjectTransformer = new BOSObjectTransformer(varList, null);
    }

    public void setLocale(String locale) {
        setLocale(new Locale(locale));
    }

    public void setLocale(java.util.Locale locale) {
        // KeyWordTransformer.setLocale is a static call, so the locale applies beyond this
        // instance.
        KeyWordTransformer.setLocale(locale);
    }

    /**
     * Passes a null variable list to the BOS object transformer.
     */
    public EntityFormulaTransformer() {
        this(null);
    }

    public void addBOSObjects(BusinessObjectInfo[] bosobjs) {
        bosObjectTransformer.addBOSObjects(bosobjs);
    }

    public void addBOSObjects(Vector bosobjs) {
        bosObjectTransformer.addBOSObjects(bosobjs);
    }

    /**
     * The stages run in a fixed order, and each one receives the previous stage's output.
     */
    public TokenList transformeToken(String formulaString) throws ParserException {
        Lexer lexer = new Lexer(formulaString);
        TokenList _tokenList = new TokenList(lexer);
        _tokenList = keyWordTransformer.transform(_tokenList);
        _tokenList = ifThenTransformer.transform(_tokenList);
        _tokenList = bosObjectTransformer.transform(_tokenList);
        return _tokenList;
    }

    /**
     * Spacing is corrected between stages so that the final printTokenList output keeps tokens
     * separated.
     */
    public String reverseTransform(String script) throws ParserException{
        Lexer lexer = new Lexer(script);
        TokenList _tokenList = new TokenList(lexer);
        fixSpace(_tokenList);
        _tokenList = bosObjectTransformer.reverseTransform(_tokenList);
        fixSpace(_tokenList);
        _tokenList = keyWordTransformer.reverseTransform(_tokenList);
        fixSpace(_tokenList);
        return FormulaUtils.printTokenList(_tokenList);
    }


    /**
     * 给类型为 4 的 token 及其后一个 token 补上空格，保证 printTokenList 输出正确
     * @param tokenList
     * @return
     * @throws ParserException 
     */
    public TokenList fixSpace(TokenList tokenList) throws ParserException {
        // Tokens are changed in place and the same list is returned. The walk starts at index 0
        // and stops when lookup returns null or a type 12 token is reached. A space is added only
        // where the space is empty, so existing spacing is kept. Example: a type 4 token and its
        // next token, both with "" spacing, each get " ".
        int index = 0;
        Token k;
        Token next;
        while ((k = tokenList.lookup(index)) != null) {
            if (k.type == 12) {
                break;
            }
            if (k.type == 4) {
                next = tokenList.lookup(index + 1);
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
      return FormulaUtils.printTokenList(transformeToken(formulaString));
    }

    /**
     * On success the newly created ValidateResult is returned untouched. A ParserException from
     * either the transform or the parse sets success to false and records the message. Other
     * exceptions are not caught.
     */
    public ValidateResult validate(String formulaString) {
        ValidateResult re = new ValidateResult();
        try {
            String script = transforme(formulaString);
            KScriptParser parser = new KScriptParser(script);
            parser.parse();
            return re;
        } catch (ParserException e) {
            re.success = false;
            re.errorMsg = e.getMessage();
            return re;
        }
    }

    /**
     * The script is lexed as is, while the formula goes through the full forward chain. The two
     * token lists are then compared without any fixSpace call.
     */
    public boolean scriptIsFormula(String script, String formulaString) throws ParserException {
        Lexer lexer = new Lexer(script);
        TokenList _scriptTokenList = new TokenList(lexer);
        TokenList _scriptTokenList1 = transformeToken(formulaString);
        return FormulaUtils.tokenListEquals(_scriptTokenList,  _scriptTokenList1);
    }
}
