// Stand-in for the platform's com.dornemex.bos.service.formula.engine.BOSObjectTransformer.
package com.dornemex.bos.service.formula.engine;

import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.kscript.parser.Token;
import com.dornemex.bos.kscript.parser.TokenList;
import com.dornemex.bos.metadata.bo.BusinessObjectInfo;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.service.formula.api.IVarInfo;

/**
 * Translates between the aliases a formula shows and the names its script uses: a variable's
 * alias and its name (the variables are IVarInfo, e.g. TableVarInfo), and after "var." the
 * alias and name of a property of the variable's business object, following link properties
 * (var.link.prop). The i-th variable stands for the i-th business object added (else the one
 * whose value class, interface or full name is the variable's class name). Aliases compare in
 * their identifier form (AliasTransformer.propTransform). Names without a match stay as written.
 */
public class BOSObjectTransformer implements IKScriptTransformer
{
    private final java.util.List vars = new java.util.ArrayList();
    private final java.util.List<BusinessObjectInfo> objects = new java.util.ArrayList<BusinessObjectInfo>();
    private final java.util.List enums = new java.util.ArrayList();

    public BOSObjectTransformer(java.util.Vector varList, java.util.Vector enumList)
    {
        if (varList != null) vars.addAll(varList);
        if (enumList != null) enums.addAll(enumList);
    }

    public void addBOSObjects(BusinessObjectInfo[] bosobjs)
    {
        if (bosobjs != null) for (BusinessObjectInfo b : bosobjs) objects.add(b);
    }
    public void addBOSObjects(java.util.Vector bosobjs)
    {
        if (bosobjs != null) for (Object o : bosobjs) if (o instanceof BusinessObjectInfo) objects.add((BusinessObjectInfo) o);
    }

    public TokenList transform(TokenList tokens) throws ParserException { return translate(tokens, true); }
    public TokenList reverseTransform(TokenList tokens) throws ParserException { return translate(tokens, false); }

    private static String ident(String alias) { return alias == null ? null : AliasTransformer.propTransform(alias); }

    private TokenList translate(TokenList tokens, boolean toScript) throws ParserException
    {
        BusinessObjectInfo owner = null;
        for (int i = 0; ; i++) {
            Token t = tokens.lookup(i);
            if (t == null || t.type == Token.EOF) return tokens;
            if (Token.PeriodToken.equals(t)) continue;
            Token before = tokens.lookup(i - 1);
            boolean member = before != null && Token.PeriodToken.equals(before);
            BusinessObjectInfo nextOwner = null;
            if (t.type == Token.IDENTIFIER && !member) {
                for (int v = 0; v < vars.size(); v++) {
                    IVarInfo var = (IVarInfo) vars.get(v);
                    String alias = var.getVarAlias();
                    boolean isAlias = alias != null && (alias.equals(t.value) || t.value.equals(ident(alias)));
                    if (isAlias || t.value.equals(var.getVarName())) {
                        t.value = toScript ? var.getVarName() : (alias == null ? var.getVarName() : ident(alias));
                        nextOwner = objectOf(v, var);
                        break;
                    }
                }
            } else if (t.type == Token.IDENTIFIER && owner instanceof EntityObjectInfo) {
                PropertyCollection pc = ((EntityObjectInfo) owner).getInheritedNoDuplicatedProperties();
                for (int p = 0; p < pc.size(); p++) {
                    PropertyInfo prop = pc.get(p);
                    if (t.value.equals(prop.getName()) || t.value.equals(prop.getAlias()) || t.value.equals(ident(prop.getAlias()))) {
                        t.value = toScript || prop.getAlias() == null ? prop.getName() : ident(prop.getAlias());
                        if (prop instanceof LinkPropertyInfo && ((LinkPropertyInfo) prop).getRelationship() != null)
                            nextOwner = ((LinkPropertyInfo) prop).getRelationship().getSupplierObject();
                        break;
                    }
                }
            }
            owner = nextOwner;
        }
    }

    private BusinessObjectInfo objectOf(int index, IVarInfo var)
    {
        String cls = var instanceof com.dornemex.bos.service.formula.builder.TableVarInfo ? ((com.dornemex.bos.service.formula.builder.TableVarInfo) var).getClassName() : null;
        if (cls != null) {
            for (BusinessObjectInfo b : objects) {
                if (b instanceof EntityObjectInfo) {
                    EntityObjectInfo e = (EntityObjectInfo) b;
                    if (cls.equals(e.getObjectValueClass()) || cls.equals(e.getBusinessInterface()) || cls.equals(e.getFullName())) {
                        if (index < objects.size() && objects.get(index) instanceof EntityObjectInfo && cls.equals(((EntityObjectInfo) objects.get(index)).getObjectValueClass()))
                            return objects.get(index);
                        return b;
                    }
                }
            }
        }
        return index < objects.size() ? objects.get(index) : null;
    }
}
