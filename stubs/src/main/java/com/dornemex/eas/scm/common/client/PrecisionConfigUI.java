// Stand-in for the platform's com.dornemex.eas.scm.common.client.PrecisionConfigUI.
package com.dornemex.eas.scm.common.client;

public class PrecisionConfigUI extends com.dornemex.eas.framework.client.CoreUI
{
/** The dialog for the decimals of quantities, prices, amounts and tax rates; OK keeps the values, Cancel drops them. */
    private final javax.swing.JSpinner qty = spinner(), price = spinner(), ex = spinner(), taxRate = spinner();
    private boolean cancel = true;
    private static javax.swing.JSpinner spinner() { return new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(2, 0, 10, 1)); }
    public PrecisionConfigUI() throws Exception
    {
        super();
        setLayout(new java.awt.GridLayout(0, 2, 4, 4));
        add(new javax.swing.JLabel("Quantity")); add(qty);
        add(new javax.swing.JLabel("Price")); add(price);
        add(new javax.swing.JLabel("Amount")); add(ex);
        add(new javax.swing.JLabel("Tax rate")); add(taxRate);
        javax.swing.JButton ok = new javax.swing.JButton("OK"), no = new javax.swing.JButton("Cancel");
        ok.addActionListener(e -> { cancel = false; destroyWindow(); });
        no.addActionListener(e -> { cancel = true; destroyWindow(); });
        add(ok); add(no);
    }
    public void setDefaultValue(int qtyPrecision, int pricePrecision, int exPrecision, int taxRatePrecision)
    {
        qty.setValue(qtyPrecision); price.setValue(pricePrecision); ex.setValue(exPrecision); taxRate.setValue(taxRatePrecision);
    }
    public boolean isCancel() { return cancel; }
    public int getQtyPrecision() { return ((Number) qty.getValue()).intValue(); }
    public int getPricePrecision() { return ((Number) price.getValue()).intValue(); }
    public int getExPrecision() { return ((Number) ex.getValue()).intValue(); }
    public int getTaxRatePrecision() { return ((Number) taxRate.getValue()).intValue(); }
}
