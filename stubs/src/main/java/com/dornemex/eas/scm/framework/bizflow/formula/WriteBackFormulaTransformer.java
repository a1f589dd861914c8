// Stand-in for the platform's com.dornemex.eas.scm.framework.bizflow.formula.WriteBackFormulaTransformer.
package com.dornemex.eas.scm.framework.bizflow.formula;

import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.kscript.parser.Lexer;
import com.dornemex.bos.kscript.parser.TokenList;
import com.dornemex.bos.service.formula.builder.FormulaUtils;
import com.dornemex.bos.service.formula.engine.BOSObjectTransformer;
import com.dornemex.bos.service.formula.engine.IfThenTransformer;
import com.dornemex.bos.service.formula.engine.KeyWordTransformer;

/**
 * Turns a write-back formula written with aliases (entity variables, their properties,
 * keywords) into its script: keyword, if-then and business-object steps in turn.
 */
public class WriteBackFormulaTransformer
{
    private final KeyWordTransformer keyWords = new KeyWordTransformer();
    private final IfThenTransformer ifThen = new IfThenTransformer();
    private final BOSObjectTransformer bosObjects;

    public WriteBackFormulaTransformer(java.util.Vector varList) { bosObjects = new BOSObjectTransformer(varList, null); }
    public void addBOSObjects(com.dornemex.bos.metadata.bo.BusinessObjectInfo[] objs) { bosObjects.addBOSObjects(objs); }
    public void addBOSObjects(java.util.Vector objs) { bosObjects.addBOSObjects(objs); }

    public String transforme(String formula) throws ParserException
    {
        TokenList tokens = new TokenList(new Lexer(formula));
        tokens = keyWords.transform(tokens);
        tokens = ifThen.transform(tokens);
        tokens = bosObjects.transform(tokens);
        return FormulaUtils.printTokenList(tokens);
    }

    public String reverseTransform(String script) throws ParserException
    {
        TokenList tokens = new TokenList(new Lexer(script));
        tokens = bosObjects.reverseTransform(tokens);
        tokens = keyWords.reverseTransform(tokens);
        return FormulaUtils.printTokenList(tokens);
    }
}
