/*
 * Takes a formula script over the _Src and _Dest records and turns it into its alias form. It then
 * turns the alias back into a script, checks that the result is valid BOS formula text, and runs
 * it through FormulaEngine. The transformer must have both entities registered before it can
 * validate or transform. The run checks both branches of the script's null test.
 */
package com.dornemex.eas.tm.im.common.formula.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.metadata.bo.BusinessObjectInfo;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.service.formula.engine.FormulaEngine;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleSegmentInfo;
import com.dornemex.eas.tm.im.common.formula.util.EntityFormulaTransformer;
import com.dornemex.eas.tm.im.common.formula.util.EntityFormulaVerifier;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * A basedata-sync formula from source to destination entity: shown with aliases, turned back into
 * its script, checked, and run over a source and a destination record.
 */
class EntityFormulaTest
{
    @Test
    void formulaRoundTripsThroughAliasesAndRuns() throws Exception
    {
        // Source and destination use the same entity type, so _Src and _Dest see the same set of
        // properties.
        EntityObjectInfo entity = EntityObjectInfo.forValueClass(BDSyncRuleSegmentInfo.class);
        // Null source name gives "-"; otherwise the source name, a slash and the destination name
        // are joined.
        String script = "if (_Src.srcPropertyName == null) { return \"-\"; } else { return _Src.srcPropertyName + \"/\" + _Dest.destPropertyName; }";
        EntityFormula formula = new EntityFormula(entity, entity, script);

        String alias = formula.getFormualAlias();
        // The alias must not show the raw variable prefix.
        assertFalse(alias.contains("_Src"), alias);
        assertTrue(alias.contains("\u5982\u679c"), alias); // "if" shown as its formula word

        EntityFormulaTransformer transformer = new EntityFormulaTransformer(formula.getEntityVarInfo());
        // Validating and transforming the alias needs both entities registered here.
        transformer.addBOSObjects(new BusinessObjectInfo[] { formula.getSrcEntity(), formula.getDestEntity() });
        assertTrue(transformer.validate(alias).isSuccess());
        String back = transformer.transforme(alias);
        // scriptIsFormula compares the original script with the alias; the turned-back text is the
        // failure message.
        assertTrue(transformer.scriptIsFormula(script, alias), back);
        assertTrue(new EntityFormulaVerifier().isCompatibleWithBOSFormula(back));

        BDSyncRuleSegmentInfo src = new BDSyncRuleSegmentInfo();
        src.setSrcPropertyName("name");
        BDSyncRuleSegmentInfo dest = new BDSyncRuleSegmentInfo();
        dest.setDestPropertyName("number");
        // The map keys must match the script's prefixes _Src and _Dest.
        Map vars = new HashMap();
        vars.put("_Src", src);
        vars.put("_Dest", dest);
        // Trace: "name" + "/" + "number" gives "name/number".
        assertEquals("name/number", FormulaEngine.runFormula(back, vars, null));
        src.setSrcPropertyName(null);
        // A null source name takes the first branch, so the result is "-".
        assertEquals("-", FormulaEngine.runFormula(back, vars, null));
    }
}
