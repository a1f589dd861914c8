// Stand-in for the platform's com.dornemex.eas.csinterface.webservice.app.util.EipWebServiceTaskUtil.
package com.dornemex.eas.csinterface.webservice.app.util;

/** Sends tasks to the enterprise integration platform (EIP). Its stand-in serves the interface EAS_RequestBillRelation here. */
public class EipWebServiceTaskUtil
{
    /**
     * Sends the ids to the EIP interface named in the configuration JSON ("interfaceId"). EAS_RequestBillRelation makes an
     * AP other bill (a row of T_AP_OtherBill: the bill's invoice code and number, company, supplier and amount with tax)
     * of each bill, records the relation from the bill to it, and answers in the context: successFailCount (made,
     * failed), RequestBillRelationDetailMsg (a line per bill) and, when a bill failed, RequestBillRelationMsg.
     * Any other interface fails.
     */
    public static void httpSendService(com.dornemex.bos.Context ctx, String configJson, java.util.List<String> ids, boolean sync)
            throws com.dornemex.bos.BOSException
    {
        if (!"EAS_RequestBillRelation".equals(new org.json.JSONObject(configJson).optString("interfaceId")))
            throw new com.dornemex.bos.BOSException("The integration platform (EIP) has no such interface: " + configJson);
        int made = 0;
        StringBuilder detail = new StringBuilder();
        for (String id : ids) {
            com.dornemex.bos.dao.IObjectValue bill;
            try {
                bill = com.dornemex.eas.base.botp.BotpHelper.getObjectById(ctx, id);
            } catch (com.dornemex.bos.BOSException | com.dornemex.eas.base.botp.BOTPException e) {
                bill = null;
            }
            if (bill == null) {
                detail.append(id).append(": the bill is not found\n");
                continue;
            }
            com.dornemex.eas.fi.ap.OtherBillInfo ap = new com.dornemex.eas.fi.ap.OtherBillInfo();
            String apId = com.dornemex.bos.util.BOSUuid.create(ap.getBOSType().toString()).toString();
            String company = idOf(bill.get("company"));
            String number;
            try {
                number = com.dornemex.eas.base.codingrule.CodingRuleManagerFactory.getLocalInstance(ctx).getNumber(ap, company);
            } catch (com.dornemex.eas.common.EASBizException e) {
                throw new com.dornemex.bos.BOSException(e.getMessage(), e);
            }
            try (java.sql.Connection c = com.dornemex.launcher.ServerBoot.getConnection(); java.sql.PreparedStatement ps = c.prepareStatement(
                    "insert into T_AP_OtherBill (FID, FNumber, FInvoiceCode, FInvoiceNumber, FCompanyID, FAsstActID, FAmount) values (?, ?, ?, ?, ?, ?, ?)")) {
                ps.setString(1, apId);
                ps.setString(2, number);
                ps.setObject(3, bill.get("invoiceCode"));
                ps.setObject(4, bill.get("invoiceNumber"));
                ps.setString(5, company);
                ps.setString(6, idOf(bill.get("currAcctSupplier")));
                ps.setObject(7, bill.get("amountTax"));
                ps.executeUpdate();
            } catch (java.sql.SQLException e) {
                throw new com.dornemex.bos.BOSException(e);
            }
            com.dornemex.bos.metadata.bot.BOTRelationInfo relation = new com.dornemex.bos.metadata.bot.BOTRelationInfo();
            relation.setSrcEntityID(bill.getBOSType().toString());
            relation.setSrcObjectID(id);
            relation.setDestEntityID(ap.getBOSType().toString());
            relation.setDestObjectID(apId);
            com.dornemex.bos.metadata.bot.BOTRelationFactory.getLocalInstance(ctx).addnew(relation);
            made++;
            detail.append(bill.get("invoiceCode")).append(' ').append(bill.get("invoiceNumber")).append(": AP other bill ").append(number).append('\n');
        }
        ctx.put("successFailCount", new java.util.ArrayList<Integer>(java.util.Arrays.asList(made, ids.size() - made)));
        ctx.put("RequestBillRelationDetailMsg", detail.toString());
        if (made < ids.size())
            ctx.put("RequestBillRelationMsg", (ids.size() - made) + " of " + ids.size() + " bills were not generated");
    }

    private static String idOf(Object ref)
    {
        Object id = ref instanceof com.dornemex.bos.dao.IObjectValue ? ((com.dornemex.bos.dao.IObjectValue) ref).get("id") : null;
        return id == null ? null : id.toString();
    }
}
