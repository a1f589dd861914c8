// Stand-in for the platform's com.dornemex.bos.metadata.bot.BOTMappingFactory.
package com.dornemex.bos.metadata.bot;

public class BOTMappingFactory
{
    /** The conversion rules: the voucher generation (DAP) has one rule from any bill type to the voucher (2652E01E), a
     *  voucher of each bill (eas.base.dap.DAPTransformerFactory); no other rule is defined. */
    public static IBOTMapping getRemoteInstance() throws com.dornemex.bos.BOSException
    {
        return (srcType, destType, sys, ctx, ids, entryNames, entriesKey, selectors) -> {
            BOTMappingCollection rules = new BOTMappingCollection();
            if (sys == DefineSysEnum.DAP && "2652E01E".equals(destType)) {
                BOTMappingInfo rule = new BOTMappingInfo();
                rule.setName("Bill to voucher");
                rule.setSrcEntityName(srcType);
                rule.setDestEntityName(destType);
                rules.add(rule);
            }
            return rules;
        };
    }
}
