// Stand-in for the platform's com.dornemex.eas.base.botp.client.BOTMappingSelectUI.
package com.dornemex.eas.base.botp.client;

public class BOTMappingSelectUI extends com.dornemex.eas.framework.client.CoreUI
{
/** Picks conversion rules out of the context's "BOTMappings" (several when "isMultiDAPTrans"). */
    private final javax.swing.JList<Object> list = new javax.swing.JList<Object>();
    private boolean canceled = true;
    private com.dornemex.bos.metadata.bot.BOTMappingCollection selected;
    public BOTMappingSelectUI() throws Exception
    {
        super();
        setLayout(new java.awt.BorderLayout());
        add(new javax.swing.JScrollPane(list), java.awt.BorderLayout.CENTER);
        javax.swing.JPanel buttons = new javax.swing.JPanel();
        javax.swing.JButton ok = new javax.swing.JButton("OK"), no = new javax.swing.JButton("Cancel");
        ok.addActionListener(e -> { confirm(); destroyWindow(); });
        no.addActionListener(e -> { canceled = true; destroyWindow(); });
        buttons.add(ok); buttons.add(no);
        add(buttons, java.awt.BorderLayout.SOUTH);
    }
    public void onLoad() throws Exception
    {
        super.onLoad();
        Object m = getUIContext().get("BOTMappings");
        javax.swing.DefaultListModel<Object> model = new javax.swing.DefaultListModel<Object>();
        if (m instanceof com.dornemex.bos.metadata.bot.BOTMappingCollection)
            for (int i = 0; i < ((com.dornemex.bos.metadata.bot.BOTMappingCollection) m).size(); i++) model.addElement(((com.dornemex.bos.metadata.bot.BOTMappingCollection) m).get(i));
        list.setModel(model);
        list.setSelectionMode(Boolean.TRUE.equals(getUIContext().get("isMultiDAPTrans")) ? javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : javax.swing.ListSelectionModel.SINGLE_SELECTION);
        if (!model.isEmpty()) list.setSelectedIndex(0);
    }
    private void confirm()
    {
        selected = new com.dornemex.bos.metadata.bot.BOTMappingCollection();
        for (Object o : list.getSelectedValuesList()) selected.add((com.dornemex.bos.metadata.bot.BOTMappingInfo) o);
        canceled = selected.size() == 0;
    }
    public boolean isCanceled() { return canceled; }
    public com.dornemex.bos.metadata.bot.BOTMappingCollection getSelectBotMappingInfos() { return canceled ? null : selected; }
}
