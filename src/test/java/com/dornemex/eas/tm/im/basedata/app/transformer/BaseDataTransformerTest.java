/*
 * Creates materials and runs IProductCode.syncProductCode over their ids, then reads the product
 * code made for each material. The first sync has no enabled rule and uses the default mapping.
 * The second runs while a sync rule from the same source BOS type is stored and enabled, and the
 * rule is deleted afterwards in a finally block.
 */
package com.dornemex.eas.tm.im.basedata.app.transformer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.material.MaterialFactory;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.basedata.BDSyncMappingInfo;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleFactory;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleInfo;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleSegmentInfo;
import com.dornemex.eas.tm.im.basedata.BaseDataStatusEnum;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Materials become product codes through IProductCode.syncProductCode and BaseDataTransformer: without a rule by the
 * default mapping (over-long fields cut), with an enabled sync rule by its segment expressions; a synced material is not synced twice.
 */
class BaseDataTransformerTest
{
    @Test
    void materialsBecomeProductCodesByDefaultAndByRule() throws Exception
    {
        // The model is 48 characters long. The default mapping keeps 40 of them.
        String plain = material("IM30-MAT-1", "Steel pipe", "DN50-0123456789-0123456789-0123456789-0123456789");
        sync(plain);
        ProductCodeInfo code = productOf(plain);
        assertEquals("Steel pipe", code.getName());
        assertEquals(40, code.getModel().length());

        // The source BOS type matches the one passed to syncProductCode, so the rule applies to
        // this sync.
        BDSyncMappingInfo mapping = new BDSyncMappingInfo();
        mapping.setSrcBosType("4409E7F0");
        mapping.setDestBosType("268661B5");
        BDSyncRuleInfo rule = new BDSyncRuleInfo();
        rule.setNumber("IM30-RULE-1");
        rule.setMapping(mapping);
        rule.setState(BaseDataStatusEnum.USING);
        rule.setCU(ContextUtil.getCurrentCtrlUnit(ServerBoot.getClientContext()));
        BDSyncRuleSegmentInfo segment = new BDSyncRuleSegmentInfo();
        segment.setSeq(1);
        segment.setDestPropertyName("name");
        // The segment sets the product name from the material number, a space and the name, giving
        // "IM30-MAT-2 Valve".
        segment.setExpression("_Src.number + \" \" + _Src.name");
        rule.getRuleSegments().add(segment);
        IObjectPK rulePk = BDSyncRuleFactory.getRemoteInstance().addnew(rule);
        // The rule is deleted in finally so later syncs fall back to the default mapping.
        try {
            String ruled = material("IM30-MAT-2", "Valve", "V1");
            // The already synced material is passed again. It must still have only one product
            // code.
            sync(plain, ruled);
            assertEquals("IM30-MAT-2 Valve", productOf(ruled).getName());
            assertEquals(1, ProductCodeFactory.getRemoteInstance().getProductCodeCollection("where material.id = '" + plain + "'").size());
        } finally {
            BDSyncRuleFactory.getRemoteInstance().delete(rulePk);
        }
    }

    private static String material(String number, String name, String model) throws Exception
    {
        MaterialInfo material = new MaterialInfo();
        material.setId(BOSUuid.create(material.getBOSType()));
        material.setNumber(number);
        material.setName(name);
        material.setModel(model);
        material.setCU(ContextUtil.getCurrentCtrlUnit(ServerBoot.getClientContext()));
        MaterialFactory.getRemoteInstance().addnew(material);
        return material.getId().toString();
    }

    private static void sync(String... materialIds) throws Exception
    {
        Map param = new HashMap();
        param.put("idList", Arrays.asList(materialIds));
        ProductCodeFactory.getRemoteInstance().syncProductCode("4409E7F0", param);
    }

    private static ProductCodeInfo productOf(String materialId) throws Exception
    {
        // Takes the first product code of the material. If the sync made none, the read fails
        // here.
        return ProductCodeFactory.getRemoteInstance().getProductCodeCollection("where material.id = '" + materialId + "'").get(0);
    }
}
