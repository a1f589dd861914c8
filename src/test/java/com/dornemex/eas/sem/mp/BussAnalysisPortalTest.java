/*
 * Tests business-analysis topics, configs, viewers and their portlets through local factories on a
 * context from ServerBoot. Each test builds its own records under distinct numbers, then reads
 * them back through the config factory or the analysis facade. The first test runs a full life
 * cycle: create, look up by viewer, then delete the topic. The last two switch a config's
 * isDeployed flag through update and check the state and identity of the portlet it holds.
 */
package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.person.PersonFactory;
import com.dornemex.eas.basedata.person.PersonInfo;
import com.dornemex.eas.portal.PortletFactory;
import com.dornemex.eas.portal.PortletInfo;
import com.dornemex.eas.portal.PortletStateEnum;
import com.dornemex.launcher.ServerBoot;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * A topic's deployed config gets a portlet, its viewers see the config's file under the topic, a topic with
 * viewers is not free to delete, and deleting the topic takes its configs and viewers with it.
 */
class BussAnalysisPortalTest
{
    /**
     * Builds topic, then a deployed config under it, then a person, then a viewer link. It checks
     * what the facade reports, deletes the topic and checks that the config and the viewer's link
     * are gone.
     */
    @Test
    void viewerSeesTheTopicsFileUntilTheTopicGoes() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        IBussAnalysisTopics topics = BussAnalysisTopicsFactory.getLocalInstance(ctx);
        BussAnalysisTopicsInfo topic = new BussAnalysisTopicsInfo();
        topic.setNumber("MP12-T");
        topic.setName("MP12 sales");
        IObjectPK topicPk = topics.addnew(topic);
        BussAnalysisConfigInfo config = new BussAnalysisConfigInfo();
        config.setNumber("MP12-C");
        config.setName("MP12 sales config");
        config.setTopic(topic);
        config.setFileName("sales.bqy");
        config.setFilePath("/bqy/sales.bqy");
        config.setIsDeployed(true);
        IObjectPK configPk = BussAnalysisConfigFactory.getLocalInstance(ctx).addnew(config);
        AdminOrgUnitInfo dept = new AdminOrgUnitInfo();
        // The department only gets a freshly created id and is never added by this test; it serves
        // as the person's primary organisation.
        dept.setId(BOSUuid.create(dept.getBOSType()));
        PersonInfo viewer = new PersonInfo();
        viewer.setNumber("MP12-P");
        viewer.setName("MP12 viewer");
        viewer.setPrimaryAdminOrgUnit(dept);
        PersonFactory.getLocalInstance(ctx).addnew(viewer);
        // addViewerBatch takes the persons as an Object array and the config's key as a string.
        BussAnalysisViewerFactory.getLocalInstance(ctx).addViewerBatch(new Object[] {viewer}, configPk.toString());
        IBussAnalysisFacade facade = BussAnalysisFacadeFactory.getLocalInstance(ctx);

        assertTrue(facade.isTopicExisted("MP12 sales"));
        // The config was saved with isDeployed true, and the stored config holds a portlet whose
        // first parameter is named configID.
        assertEquals("configID", BussAnalysisConfigFactory.getLocalInstance(ctx).getBussAnalysisConfigInfo(configPk).getPortlet().getParams().get(0).getParamName());
        // The result maps "topics" to topic id and name, and "files" to topic id and a list of
        // file maps with a fileName entry; "L2" is passed unchanged.
        Map bqys = facade.getUserBqys(viewer.getId().toString(), "L2");
        assertEquals("MP12 sales", ((Map) bqys.get("topics")).get(topicPk.toString()));
        assertEquals("sales.bqy", ((Map) ((List) ((Map) bqys.get("files")).get(topicPk.toString())).get(0)).get("fileName"));
        // getNames answers a map whose "nameList" holds the viewer names stored for the config.
        assertEquals(List.of("MP12 viewer"), facade.getNames(configPk.toString()).get("nameList"));
        assertFalse(facade.isUndelTopic(topicPk.toString()));

        // After the delete, the viewer's config ids come back null and the config key no longer
        // exists.
        topics.delete(topicPk);
        assertNull(facade.getConfigIDsDByPersonID(viewer.getId().toString()));
        assertFalse(BussAnalysisConfigFactory.getLocalInstance(ctx).exists(configPk));
    }

    /** Viewers added as a collection are stored with their file, so the file lists them by name. */
    @Test
    void viewersAddedAsACollectionAreListed() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        BussAnalysisConfigInfo config = new BussAnalysisConfigInfo();
        config.setNumber("MP12-F");
        config.setFileName("margin.bqy");
        IObjectPK configPk = BussAnalysisConfigFactory.getLocalInstance(ctx).addnew(config);
        AdminOrgUnitInfo dept = new AdminOrgUnitInfo();
        dept.setId(BOSUuid.create(dept.getBOSType()));
        PersonInfo person = new PersonInfo();
        person.setNumber("MP12-Q");
        person.setName("MP12 reader");
        person.setPrimaryAdminOrgUnit(dept);
        PersonFactory.getLocalInstance(ctx).addnew(person);
        // Unlike the first test, the viewer record is built here with its file, person and
        // organisation set directly, then saved with addBatch.
        BussAnalysisViewerInfo viewer = new BussAnalysisViewerInfo();
        viewer.setBqyFile(config);
        viewer.setViewer(person);
        viewer.setOfOrganization(dept);
        BussAnalysisViewerCollection viewers = new BussAnalysisViewerCollection();
        viewers.add(viewer);

        BussAnalysisViewerFactory.getLocalInstance(ctx).addBatch(viewers);

        assertEquals(List.of("MP12 reader"), BussAnalysisFacadeFactory.getLocalInstance(ctx).getNames(configPk.toString()).get("nameList"));
    }

    /** Withdrawing a config from the portal marks its portlet deleted; deploying it again sets the same portlet running. */
    @Test
    void portletFollowsTheConfigsDeployment() throws Exception
    {
        // Deploy, undeploy, then redeploy the same config, reading the portlet after each update.
        IBussAnalysisConfig configs = BussAnalysisConfigFactory.getLocalInstance(ServerBoot.getClientContext());
        BussAnalysisConfigInfo config = new BussAnalysisConfigInfo();
        config.setNumber("MP12-D");
        config.setFileName("costs.bqy");
        config.setIsDeployed(true);
        IObjectPK pk = configs.addnew(config);
        // The first portlet's id is kept so the redeploy can be checked against it.
        String first = configs.getBussAnalysisConfigInfo(pk).getPortlet().getId().toString();

        // The config is read back from the store before each change, so each update starts from
        // the saved state.
        config = configs.getBussAnalysisConfigInfo(pk);
        config.setIsDeployed(false);
        configs.update(pk, config);
        // Undeploying leaves the config with a portlet marked PORTLET_DEL.
        assertEquals(PortletStateEnum.PORTLET_DEL, configs.getBussAnalysisConfigInfo(pk).getPortlet().getEnable());

        config = configs.getBussAnalysisConfigInfo(pk);
        config.setIsDeployed(true);
        configs.update(pk, config);
        // Redeploying reuses the portlet with the same id and sets it to PORTLET_RUN.
        assertEquals(first, configs.getBussAnalysisConfigInfo(pk).getPortlet().getId().toString());
        assertEquals(PortletStateEnum.PORTLET_RUN, configs.getBussAnalysisConfigInfo(pk).getPortlet().getEnable());
    }

    /** Deploying a config whose portlet was stopped in the portal saves the config and sets that portlet running. */
    @Test
    void stoppedPortletRunsAgainOnDeploy() throws Exception
    {
        IBussAnalysisConfig configs = BussAnalysisConfigFactory.getLocalInstance(ServerBoot.getClientContext());
        BussAnalysisConfigInfo config = new BussAnalysisConfigInfo();
        config.setNumber("MP12-E");
        config.setFileName("stock.bqy");
        config.setIsDeployed(true);
        IObjectPK pk = configs.addnew(config);
        config = configs.getBussAnalysisConfigInfo(pk);
        config.setIsDeployed(false);
        configs.update(pk, config);
        PortletInfo portlet = configs.getBussAnalysisConfigInfo(pk).getPortlet();
        // The portlet is stopped directly through PortletFactory, not through the config, to reach
        // the PORTLET_STOP state.
        portlet.setEnable(PortletStateEnum.PORTLET_STOP);
        PortletFactory.getLocalInstance(ServerBoot.getClientContext()).update(new ObjectUuidPK(portlet.getId()), portlet);

        config = configs.getBussAnalysisConfigInfo(pk);
        config.setIsDeployed(true);
        // The file name changes in the same update, so the asserts also show that the config's own
        // fields were saved.
        config.setFileName("stock2.bqy");
        configs.update(pk, config);
        config = configs.getBussAnalysisConfigInfo(pk);
        assertTrue(config.isIsDeployed());
        assertEquals("stock2.bqy", config.getFileName());
        assertEquals(portlet.getId(), config.getPortlet().getId());
        assertEquals(PortletStateEnum.PORTLET_RUN, config.getPortlet().getEnable());
    }
}
