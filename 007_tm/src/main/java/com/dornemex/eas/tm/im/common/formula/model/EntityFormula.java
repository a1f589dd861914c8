/*
 * Holds a source entity, a destination entity and a value expression, and converts them to and
 * from a three-line text form. The string constructor reads lines marked Formula_Src:,
 * Formula_Dest: and Formula_Expr: and loads the named entities through the metadata loader, while
 * getFormulaStr writes the same format back. getFormualExprByAlias and getFormualAlias translate
 * between the alias form and the script expression. Both register the two entities with a
 * transformer under the variables _Src and _Dest, which getEntityVarInfo builds. Both conversions
 * dereference srcEntity and destEntity, so both must be set before either is called.
 */
package com.dornemex.eas.tm.im.common.formula.model;

import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.bo.BusinessObjectInfo;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.service.formula.builder.TableVarInfo;
import com.dornemex.eas.scm.framework.bizflow.formula.WriteBackFormulaTransformer;
import com.dornemex.eas.scm.util.filehandle.ResourceUtil;
import com.dornemex.eas.scm.util.string.StringUtil;
import com.dornemex.eas.tm.im.common.formula.constant.FormulaConstant;
import com.dornemex.eas.tm.im.common.formula.util.EntityFormulaTransformer;
import com.dornemex.eas.util.client.EASResource;

import java.io.LineNumberReader;
import java.io.StringReader;
import java.util.Vector;

public class EntityFormula {

    /**
     * Parses at once, so a malformed entity name fails here through the metadata loader rather
     * than later.
     */
    public EntityFormula(String formualStr) throws Exception {
        this.formulaStr = formualStr;
        parse();
    }

    public EntityFormula(EntityObjectInfo srcEntity, EntityObjectInfo destEntity) {
        this(srcEntity, destEntity, null);
    }

    public EntityFormula(EntityObjectInfo srcEntity, EntityObjectInfo destEntity, String valueExpression) {
        this.srcEntity = srcEntity;
        this.destEntity = destEntity;
        // If one instance is passed for both source and destination, the destination is cloned, so
        // the two fields do not start out sharing one object.
        if (srcEntity != null && srcEntity == destEntity) {
            this.destEntity = (EntityObjectInfo) destEntity
                    .trueClone();
        }
        this.valueExpression = valueExpression;
    }

    public static final String FORMULA_SRC = "Formula_Src:";

    public static final String FORMULA_DEST = "Formula_Dest:";

    public static final String FORMULA_EXPR = "Formula_Expr:";

    private EntityObjectInfo srcEntity;

    private EntityObjectInfo destEntity;

    private String valueExpression;

    private String formulaStr;

    /**
     * Every line is scanned, and a later line with the same marker overwrites an earlier one. The
     * value is everything after the first colon in the line, so "Formula_Expr:a:b" yields "a:b".
     * Entity names are trimmed but the expression is kept as written. A missing or empty name
     * leaves that entity unchanged, which is null for this constructor.
     */
    private void parse() throws Exception {
        LineNumberReader lnr = new LineNumberReader(new StringReader(formulaStr));
        String srcEntityName = null;
        String destEntityName = null;
        String line = lnr.readLine();
        int pos;
        while (line != null) {
            pos = line.indexOf(FORMULA_SRC);
            if (pos >= 0) {
                pos = line.indexOf(":");
                srcEntityName = line.substring(pos + 1);
            }
            pos = line.indexOf(FORMULA_DEST);
            if (pos >= 0) {
                pos = line.indexOf(":");
                destEntityName = line.substring(pos + 1);
            }
            pos = line.indexOf(FORMULA_EXPR);
            if (pos >= 0) {
                pos = line.indexOf(":");
                valueExpression = line.substring(pos + 1);
            }
            line = lnr.readLine();
        }

        IMetaDataLoader loader = MetaDataLoaderFactory.getMetaDataLoader(null);
        // Only non-empty names are looked up; otherwise the field keeps its current value.
        if (!StringUtil.isEmpty(srcEntityName)) {
            srcEntity = loader
                    .getEntity(MetaDataPK.create(srcEntityName
                            .trim()));
        }
        if (!StringUtil.isEmpty(destEntityName)) {
            destEntity = loader
                    .getEntity(MetaDataPK.create(destEntityName
                            .trim()));
        }
    }

    /**
     * return formula string
     * @return
     */
    public String getFormulaStr() {
        // Every section and its CRLF is written even when the value is null or empty, so the
        // output keeps the three-line layout that parse reads. Example: a null destination gives
        // "Formula_Dest:\r\n".
        StringBuffer buffer = new StringBuffer();
        // src
        buffer.append(FORMULA_SRC);
        if (srcEntity != null) {
            buffer.append(srcEntity.getFullName());
        }
        buffer.append("\r\n");

        // dest
        buffer.append(FORMULA_DEST);
        if (destEntity != null) {
            buffer.append(destEntity.getFullName());
        }
        buffer.append("\r\n");

        // expr
        buffer.append(FORMULA_EXPR);
        if (!StringUtil.isEmpty(valueExpression)) {
            buffer.append(valueExpression);
        }
        buffer.append("\r\n");

        // The cached formulaStr is refreshed each time the string is built.
        formulaStr = buffer.toString();
        return formulaStr;
    }

    /**
     * convert formula alias to real formula expression
     * @param formulaAlias
     * @return
     * @throws ParserException
     */
    public String getFormualExprByAlias(String formulaAlias)
            throws ParserException {
        // The alias text is converted into a script expression and stored in valueExpression, so a
        // later getFormualAlias call reverses this result.
        WriteBackFormulaTransformer transfrmer = new WriteBackFormulaTransformer(
                getEntityVarInfo());
        // Source comes first and destination second, matching the order of the variables from
        // getEntityVarInfo.
        BusinessObjectInfo[] bizObjArray = new BusinessObjectInfo[2];
        bizObjArray[0] = srcEntity;
        bizObjArray[1] = destEntity;
        transfrmer.addBOSObjects(bizObjArray);
        valueExpression = transfrmer.transforme(formulaAlias);
        return valueExpression;
    }

    public String getFormualAlias() throws ParserException {
        // A null or empty expression returns null before any transformer is built, so the entities
        // are not needed in that case.
        if (StringUtil.isEmpty(valueExpression)) {
            return null;
        }
        EntityFormulaTransformer transfrmer = new EntityFormulaTransformer(getEntityVarInfo());
        BusinessObjectInfo[] bizObjArray = new BusinessObjectInfo[2];
        bizObjArray[0] = srcEntity;
        bizObjArray[1] = destEntity;
        transfrmer.addBOSObjects(bizObjArray);
        return transfrmer.reverseTransform(valueExpression);
    }

    /**
     * Returns two TableVarInfo entries, the source under _Src and then the destination under
     * _Dest, each labelled with its entity alias. An alias that does not already contain the text
     * of the 126_WriteBackFormula (or 127) resource is replaced by the 92 (or 93)
     * WriteBackFormulaUI message formatted with that alias. An alias that already contains the
     * text is used unchanged. A null entity or a null alias throws here.
     */
    protected Vector getEntityVarInfo() {
        Vector result = new Vector(2);
        String alias = srcEntity.getAlias();
        if (alias.indexOf(EASResource
                .getString("com.dornemex.eas.scm.framework.bizflow.BIZFLOWAutoGenerateResource",
                        "126_WriteBackFormula")) < 0) {
            alias = ResourceUtil
                    .getMessage(
                            "com.dornemex.eas.scm.framework.bizflow.BIZFLOWAutoGenerateResource",
                            "92_WriteBackFormulaUI", new String[] { alias });
        }
        TableVarInfo srcEntityVar = new TableVarInfo(FormulaConstant.SRC_ENTITY, alias,
                srcEntity.getObjectValueClass(), null, null, null, -1);
        alias = destEntity.getAlias();
        if (alias.indexOf(EASResource
                .getString("com.dornemex.eas.scm.framework.bizflow.BIZFLOWAutoGenerateResource",
                        "127_WriteBackFormula")) < 0) {
            alias = ResourceUtil
                    .getMessage(
                            "com.dornemex.eas.scm.framework.bizflow.BIZFLOWAutoGenerateResource",
                            "93_WriteBackFormulaUI", new String[] { alias });
        }
        TableVarInfo destEntityVar = new TableVarInfo(FormulaConstant.DEST_ENTITY, alias,
                destEntity.getObjectValueClass(), null, null, null, -1);

        result.add(srcEntityVar);
        result.add(destEntityVar);
        return result;
    }

    public EntityObjectInfo getSrcEntity() {
        return srcEntity;
    }

    public void setSrcEntity(EntityObjectInfo srcEntity) {
        this.srcEntity = srcEntity;
    }

    public EntityObjectInfo getDestEntity() {
        return destEntity;
    }

    public void setDestEntity(EntityObjectInfo destEntity) {
        this.destEntity = destEntity;
    }

    public String getValueExpression() {
        return valueExpression;
    }

    public void setValueExpression(String valueExpression) {
        this.valueExpression = valueExpression;
    }
}
