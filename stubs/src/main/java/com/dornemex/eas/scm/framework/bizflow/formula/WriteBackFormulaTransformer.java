// Stand-in for the platform's com.dornemex.eas.scm.framework.bizflow.formula.WriteBackFormulaTransformer.
package com.dornemex.eas.scm.framework.bizflow.formula;

import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.kscript.parser.Lexer;
import com.dornemex.bos.kscript.parser.TokenList;
import com.dornemex.bos.service.formula.builder.FormulaUtils;
import com.dornemex.bos.service.formula.engine.BOSObjectTransformer;
import com.dornemex.bos.service.formula.engine.IfThenTransformer;

/**
 * Turns a write-back formula written with aliases (entity variables, their properties,
 * keywords) into its script: keyword, if-then and business-object steps in turn. The keyword
 * words come from the bundle FormulaTokenMapping of this package (keyword = its words).
 */
public class WriteBackFormulaTransformer
{
    private final IfThenTransformer ifThen = new IfThenTransformer();
    private final BOSObjectTransformer bosObjects;

    public WriteBackFormulaTransformer(java.util.Vector varList) { bosObjects = new BOSObjectTransformer(varList, null); }
    public void addBOSObjects(com.dornemex.bos.metadata.bo.BusinessObjectInfo[] objs) { bosObjects.addBOSObjects(objs); }
    public void addBOSObjects(java.util.Vector objs) { bosObjects.addBOSObjects(objs); }

    public String transforme(String formula) throws ParserException
    {
        TokenList tokens = new TokenList(new Lexer(formula));
        keyWords(tokens, true);
        tokens = ifThen.transform(tokens);
        tokens = bosObjects.transform(tokens);
        return FormulaUtils.printTokenList(tokens);
    }

    private static void keyWords(TokenList tokens, boolean toScript) throws ParserException
    {
        java.util.Map<String, String> words = new java.util.HashMap<String, String>();
        try {
            java.util.ResourceBundle b = java.util.ResourceBundle.getBundle("com.dornemex.eas.scm.framework.bizflow.formula.FormulaTokenMapping", java.util.Locale.getDefault());
            for (String k : b.keySet()) for (String w : b.getString(k).trim().split("\\s+")) if (toScript) words.put(w, k); else if (!words.containsKey(k)) words.put(k, w);
        } catch (java.util.MissingResourceException e) {
            return;
        }
        for (int i = 0; ; i++) {
            com.dornemex.bos.kscript.parser.Token t = tokens.lookup(i);
            if (t == null || t.type == com.dornemex.bos.kscript.parser.Token.EOF) return;
            if (toScript ? t.type == com.dornemex.bos.kscript.parser.Token.IDENTIFIER : t.type == com.dornemex.bos.kscript.parser.Token.KEYWORD) {
                String w = words.get(toScript ? t.value : t.value.toLowerCase());
                if (w != null) {
                    t.value = w;
                    t.type = toScript ? com.dornemex.bos.kscript.parser.Token.KEYWORD : com.dornemex.bos.kscript.parser.Token.IDENTIFIER;
                    if (t.space.length() == 0 && i > 0) t.space = " ";
                }
            }
        }
    }

    public String reverseTransform(String script) throws ParserException
    {
        TokenList tokens = new TokenList(new Lexer(script));
        tokens = bosObjects.reverseTransform(tokens);
        keyWords(tokens, false);
        return FormulaUtils.printTokenList(tokens);
    }
}
