-- Schema of the in-process database (H2, Oracle mode), run once at server boot.
-- Business objects' tables are also created and extended by the O/R mapping as objects are stored;
-- the tables below are those the project's own SQL reads before any object is stored.

-- the platform's SQL functions that the project's SQL calls: newbosid('type') and add_days(date, n)
create alias if not exists NEWBOSID for "com.dornemex.eas.util.app.DbUtil.newBosId";
create alias if not exists ADD_DAYS for "com.dornemex.eas.util.app.DbUtil.addDays";

-- tax-management common part (008/009_common): parameter tables, BOTP relations of the invoice pool
create table if not exists T_DT_DTTempParam (FID varchar(44), FKey varchar(255) primary key, FValue varchar(2000), FDescription varchar(2000));
create table if not exists T_IM_IMTempParam (FID varchar(44), FKey varchar(255) primary key, FValue varchar(2000), FDescription varchar(2000));
create table if not exists T_BOT_Relation (FID varchar(44) primary key, FSrcEntityID varchar(44), FSrcObjectID varchar(44), FDestEntityID varchar(44),
  FDestObjectID varchar(44), FOperatorID varchar(44), FisEffected int, FType int, FBOTMappingID varchar(44), FDate timestamp);
create table if not exists T_TM_BizBillType (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FBillBosType varchar(44));
create table if not exists T_TAX_DBLOCK (FMutex varchar(255) primary key, FUSER varchar(80), FUSERALIAS varchar(255), FDATE varchar(30), FTHREADID varchar(255), FSERVER varchar(255));
-- tax classification codes that the invoice pool's Excel imports check by merge code
create table if not exists T_IM_TaxClassificationCode (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FMergeCode varchar(80), FSumItem varchar(10));

-- datatask (012/013): the platform's accounting periods with their period type (the accounting-data export selects them by it; the pool's
-- toll invoice export joins the tax period), and the registry of accounting-data generators with its preset row, the project's
-- common-file XML generator (FTypeName_ + the session's language)
create table if not exists T_BD_Period (FID varchar(44) primary key, FNumber int, FPeriodYear int, FPeriodNumber int, FBeginDate timestamp,
  FEndDate timestamp, FIsAdjustPeriod int, FTypeID varchar(44));
create table if not exists T_BD_AccountDataImp (FID varchar(44) primary key, FImplementClass varchar(255), FTypeName_L1 varchar(255),
  FTypeName_L2 varchar(255), FTypeName_L3 varchar(255));
merge into T_BD_AccountDataImp (FID, FImplementClass, FTypeName_L1, FTypeName_L2, FTypeName_L3) key (FID) values ('dt-accountdata-common',
  'com.dornemex.eas.tools.datatask.task.util.CommonFileXMLGenerator', 'Accounting data common file', 'Accounting data common file', 'Accounting data common file');
-- datatask (012/013): a preset top template folder, as the template screens' trees open the first folder under their root on load
create table if not exists T_DIE_TemplateFolder (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FLongNumber varchar(1000), FLevel int,
  FIsLeaf int, FParentID varchar(44));
merge into T_DIE_TemplateFolder (FID, FNumber, FName_L2, FLongNumber, FLevel, FIsLeaf) key (FID) values ('AAAAAAAAAAAAAAAAAAAAAQRyQPw=', '01', 'Templates', '01', 0, 1);

-- HR upgrade (018/019): employee upgrade results and the pay-data migration mappings that the project's own SQL reads
create table if not exists T_HR_UpGradePerson (FID varchar(44) primary key, FPersonID varchar(44), FReason varchar(1000), FUpGradeState int, FIsInPosition int);
-- the EAS HR system's own tables that the employee upgrade reads and writes in the same database
create table if not exists T_HR_HRInit (FID varchar(44) primary key, FHRORGUNITID varchar(44), FISFINISH int);
create table if not exists T_ORG_Position (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FIndex int, FAdminOrgUnitID varchar(44));
create table if not exists T_ORG_PositionMember (FID varchar(44) primary key, FPersonID varchar(44), FPositionID varchar(44), FBeginDate timestamp, FEndDate timestamp, FIsPrimary int);
create table if not exists T_HR_SHRAdminActivated (FID varchar(44) primary key, FAdminOrgUnitID varchar(44), FEffectDate timestamp);
create table if not exists T_BD_Person (FID varchar(44) primary key, FNumber varchar(80), FIDCardNo varchar(80), FPassportNo varchar(80), FEmployeeTypeID varchar(44), FIndex int, FEffdt timestamp, FLeffdt timestamp);
create table if not exists T_BD_PersonHis (FID varchar(44) primary key, FHistoryRelateID varchar(44), FEffdt timestamp, FLeffdt timestamp);
create table if not exists T_HR_PersonPosition (FID varchar(44) primary key, FPersonID varchar(44), FPersonDep varchar(44), FPrimaryPositionID varchar(44), FEffdt timestamp, FLeffdt timestamp);
create table if not exists T_HR_PersonPositionHis (FID varchar(44) primary key, FPersonID varchar(44), FPersonDep varchar(44), FPrimaryPositionID varchar(44), FEffdt timestamp, FLeffdt timestamp);
create table if not exists T_HR_PersonWorkExpCur (FID varchar(44) primary key, FPersonID varchar(44), FIsPrimary int, FBeginDate timestamp, FEndDate timestamp, FPastDept varchar(255), FPastPositon varchar(255), FDeptID varchar(44), FPositionID varchar(44));
create table if not exists T_HR_EmpOrgRelation (FID varchar(44) primary key, FPersonID varchar(44), FAdminOrgID varchar(44), FPositionID varchar(44), FAssignType int, FEffdt timestamp, FLeffdt timestamp, FIsInner int, FIsIncount int,
  FIsEnrolled int, FPositionStatus int, FActionID varchar(44), FActionTypeID varchar(44), FActionReasonID varchar(44), FlaborRelationID varchar(44), FFlowInAffairID varchar(44), FFlowOutAffairID varchar(44), FRCD varchar(44),
  FRemark varchar(255), FName_l1 varchar(255), FName_l2 varchar(255), FName_l3 varchar(255), FNumber varchar(80), FDescription_l1 varchar(255), FDescription_l2 varchar(255), FDescription_l3 varchar(255), FSimpleName varchar(80),
  FCreatorID varchar(44), FCreateTime timestamp, FLastUpdateUserID varchar(44), FLastUpdateTime timestamp, FControlUnitID varchar(44), FJobSequenceID varchar(44), FJobFamilyID varchar(44), FJobGradeID varchar(44), FJobID varchar(44),
  FJobCategoryID varchar(44), FJobSubCategoryID varchar(44), FAdminOrgTxt varchar(255), FPositionTxt varchar(255));
create table if not exists T_HR_EmpFlowInOut (FID varchar(44) primary key, FPersonID varchar(44), FAdminOrgID varchar(44), FPositionID varchar(44), FParentID varchar(44), FEffdt timestamp, FLeffdt timestamp, FFlowInAffairID varchar(44),
  FFlowOutAffairID varchar(44), FlaborRelationID varchar(44), FActionID varchar(44), FActionReasonID varchar(44), FRelateAdminID varchar(44), FAssignType int, FPositionStatus int, FRCD varchar(44), FBizDate timestamp,
  FEmpPosOrgRelationID varchar(44), FRemark varchar(255), FActionTypeID varchar(44), FName_l1 varchar(255), FName_l2 varchar(255), FName_l3 varchar(255), FNumber varchar(80), FDescription_l1 varchar(255), FDescription_l2 varchar(255),
  FDescription_l3 varchar(255), FSimpleName varchar(80), FCreatorID varchar(44), FCreateTime timestamp, FLastUpdateUserID varchar(44), FLastUpdateTime timestamp, FControlUnitID varchar(44), FJobSequenceID varchar(44),
  FJobFamilyID varchar(44), FJobGradeID varchar(44), FJobID varchar(44), FJobCategoryID varchar(44), FJobSubCategoryID varchar(44));
create table if not exists T_HR_EmpLaborRelation (FID varchar(44) primary key, FPersonID varchar(44), FLaborRelationStateID varchar(44), FEffdt timestamp, FLeffdt timestamp, FLaborRelationType int, FCorporateUnitID varchar(44),
  FFlowInAffairID varchar(44), FCreatorID varchar(44), FCreateTime timestamp, FLastUpdateUserID varchar(44), FLastUpdateTime timestamp, FControlUnitID varchar(44));
create table if not exists T_HR_EmpLaborRelationHis (FID varchar(44) primary key, FHistoryRelateID varchar(44), FPersonID varchar(44), FLaborRelationStateID varchar(44), FEffdt timestamp, FLeffdt timestamp, FLaborRelationType int,
  FCorporateUnitID varchar(44), FFlowInAffairID varchar(44), FCreatorID varchar(44), FCreateTime timestamp, FLastUpdateUserID varchar(44), FLastUpdateTime timestamp, FControlUnitID varchar(44));
create table if not exists T_HR_EmpPostExperienceHis (FID varchar(44) primary key, FPersonID varchar(44), FAdminOrgID varchar(44), FPositionID varchar(44), FAssignType int, FEffdt timestamp, FLeffdt timestamp);
-- the s-HR pay schemes and pay items that the scheme and item mappings match against
create table if not exists t_hr_scalScheme (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FHROrgUnitID varchar(44));
create table if not exists t_hr_scmpItem (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FHROrgUnitID varchar(44), FFieldSn varchar(20), FDataType int);
create table if not exists t_hr_scalschememapping (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FDescription_L2 varchar(255), FOuterOrgID varchar(44), FOuterOrgName varchar(255), FOuterSchemeID varchar(44), FOuterSchemeNum varchar(80), FOuterSchemeName varchar(255), FCalScheme varchar(44), FCalSchemeNumber varchar(80), FCalSchemeName varchar(255), FSchemeOrgID varchar(44), FSchemeOrgName varchar(255));
create table if not exists t_hr_scalschememappinghis (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FDescription_L2 varchar(255), FOuterOrgID varchar(44), FOuterOrgName varchar(255), FOuterSchemeID varchar(44), FOuterSchemeNum varchar(80), FOuterSchemeName varchar(255), FCalScheme varchar(44), FCalSchemeNumber varchar(80), FCalSchemeName varchar(255), FSchemeOrgID varchar(44), FSchemeOrgName varchar(255));
create table if not exists t_hr_scmpitemmapping (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FDescription_L2 varchar(255), FOuterOrgID varchar(44), FOuterOrgName varchar(255), FOuterCmpItemID varchar(44), FOuterCmpItemNumber varchar(80), FOuterCmpItemName varchar(255), FOuterCmpItemType int, FCmpItemID varchar(44), FCmpItemNumber varchar(80), FCmpItemName varchar(255), FFieldSn varchar(80), FCmpItemOrgID varchar(44), FCmpItemOrgName varchar(255), FIsAssigned int, FMatchState int);
create table if not exists t_hr_scmpitemmappinghis (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FDescription_L2 varchar(255), FOuterOrgID varchar(44), FOuterOrgName varchar(255), FOuterCmpItemID varchar(44), FOuterCmpItemNumber varchar(80), FOuterCmpItemName varchar(255), FOuterCmpItemType int, FCmpItemID varchar(44), FCmpItemNumber varchar(80), FCmpItemName varchar(255), FFieldSn varchar(80), FCmpItemOrgID varchar(44), FCmpItemOrgName varchar(255), FIsAssigned int, FMatchState int);
-- Tax declaration (tdmodel): columns the part's own SQL names beside those the O/R mapping adds
create table if not exists T_TD_TDParam (FID varchar(44), FKey varchar(255) primary key, FValue varchar(2000), FDescription varchar(2000));
create table if not exists T_TD_TaxDraftRecord (FID varchar(64) primary key, FNumber varchar(255), FOwnerMenu varchar(255), FDraftStatus int, FRecordType int, FDraftRecordType varchar(64), FCompanyOrgUnitID varchar(64), FRptPeriod varchar(64), FTaxTypeID varchar(64), FBuildingTaxesGroupID varchar(64), FRelateAccountID varchar(64), FAuditorID varchar(64), FAuditedTime timestamp, FYear int, FPeriod int,
  FIsDeclare int generated always as (case when FDraftStatus = 4 then 1 else 0 end), FIsScottare int);
-- the platform's voucher types, one preset (the vouchers of stubs' DAP take it); a draft's voucher write-back stores its name
create table if not exists T_BD_VoucherTypes (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255));
merge into T_BD_VoucherTypes (FID, FNumber, FName_L1, FName_L2, FName_L3) key (FID) values ('AAAAAAAAAAAAAAAAAAAAAAAAAAE=', '01', 'General', 'General', 'General');
-- the platform's vouchers (stubs' DAP makes one per bill, of the bill's amount, when none may yet be stored), as the bill lists and the write-back read them
create table if not exists T_GL_Voucher (FID varchar(44) primary key, FNumber varchar(80), FVoucherTypeID varchar(44), FPeriodID varchar(44), FBookedDate timestamp,
  FAmount decimal(28,10));
create table if not exists T_TD_DetailItemData (FID varchar(64) primary key, FReportID varchar(64), FSheetID varchar(64), FRow int, FCol int, FHeadSize int, FRowCount int);
create table if not exists T_TD_DetailItemDataEntry (FID varchar(64) primary key, FParentID varchar(64), FColumnItemID varchar(64), FRow int, FCol int, FValue decimal(38,10), FTextValue varchar(4000), FValueType varchar(64));
create table if not exists T_TM_TMMsgURL (FID varchar(44) primary key, FNumber varchar(80), FDetailMsg varchar(2000), FURL varchar(1000), FModule varchar(255),
  FAddTime timestamp, FMsgSource varchar(255), FWindow varchar(255), FFunction varchar(255));
create table if not exists T_TM_PlayWithTaxArticle (FID varchar(44) primary key, FArticleID varchar(255), FTitle varchar(1000), FURL varchar(1000), FPane varchar(255),
  FModule varchar(255), FUpdateTime timestamp, FIsNew varchar(10));
create table if not exists T_TM_ArticleReadStatus (FArticleID varchar(255), FUserID varchar(44));
-- contracts and SLA (002-005): workflow references of bills, read before any process has run
create table if not exists T_WFR_ProcInstRef (FID varchar(44) primary key, FProcInstID varchar(44), FRefID varchar(44));
-- contracts (002-005): the log of each bill written back to the contract performance (ReverseLogInfo)
create table if not exists T_BO_ReverseLog (FID varchar(64) primary key, FBillId varchar(64), FBillNumber varchar(255), FBillDate timestamp,
  FBillAmount decimal(38,10), FSrcBillId varchar(64), FCreatorID varchar(64), FCreateTime timestamp, FLastUpdateUserID varchar(64), FLastUpdateTime timestamp, FCUID varchar(64));
-- contracts (002-005): the session's organisation unit (CurOU) serves as the share centre (SettlementBillControllerBean.
-- handleNumberRule, ContractPerformanceFacadeControllerBean._saveSettlement), so it is the share centre a settlement bill
-- picks, delegated (the relation type PermissionOrgUtil checks) to the session company, which it is itself
create table if not exists T_BO_ShareCenterOrgUnit (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255));
create table if not exists T_ORG_UnitRelation (FID varchar(44) primary key, FTypeRelationID varchar(44), FFromUnitID varchar(44), FToUnitID varchar(44));
merge into T_BO_ShareCenterOrgUnit (FID, FNumber, FName_L2) key (FID) values ('AAAAAAAAAAAAAAAAAAAAAMznrtQ=', '01', 'Head Office');
merge into T_ORG_UnitRelation (FID, FTypeRelationID, FFromUnitID, FToUnitID) key (FID)
  values ('AAAAAAAAAAAAAAAAAAAAAfGgwbI=', 'hZewdKNBa73gUzA/qMBwPw/p+LU=', 'AAAAAAAAAAAAAAAAAAAAAMznrtQ=', 'AAAAAAAAAAAAAAAAAAAAAMznrtQ=');
-- the platform's organisation units that the parts' own SQL reads (the O/R mapping adds further columns), with the
-- session's default organisation (eas.client.org.* in SysContext) as a company, with the preset base currency
create table if not exists T_ORG_BaseUnit (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255),
  FLongNumber varchar(1000), FParentID varchar(44), FLevel int, FIsLeaf int, FIsCompanyOrgUnit int, FIsBizUnit int, FIsHROrgUnit int);
create table if not exists T_ORG_Company (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255),
  FLongNumber varchar(1000), FParentID varchar(44), FLevel int, FIsLeaf int, FIsBizUnit int, FTaxNumber varchar(80), FAccountPeriodID varchar(44), FPartFI varchar(44), FCUID varchar(44), FBaseCurrencyID varchar(44));
create table if not exists T_ORG_Admin (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255),
  FLongNumber varchar(1000), FParentID varchar(44), FLevel int, FIsLeaf int, FCompanyID varchar(44), FISSTARTSHR int, FDisplayName_L2 varchar(255), FSortCode varchar(80), FEffdt timestamp);
merge into T_ORG_BaseUnit (FID, FNumber, FName_L2, FLongNumber, FLevel, FIsLeaf, FIsCompanyOrgUnit, FIsBizUnit) key (FID)
  values ('AAAAAAAAAAAAAAAAAAAAAMznrtQ=', '01', 'Head Office', '01', 1, 1, 1, 1);
merge into T_ORG_Company (FID, FNumber, FName_L2, FLongNumber, FLevel, FIsLeaf, FIsBizUnit, FAccountPeriodID, FCUID, FBaseCurrencyID) key (FID)
  values ('AAAAAAAAAAAAAAAAAAAAAMznrtQ=', '01', 'Head Office', '01', 1, 1, 1, 'AAAAAAAAAAAAAAAAAAAAAG6Pr4w=', 'AAAAAAAAAAAAAAAAAAAAAMznrtQ=', 'AAAAAAAAAAAAAAAAAAAAANtKagE=');
-- the monthly periods (T_BD_Period, above) of the session company's period type (eas.client.org.periodType.id) for this year and the next, made at boot
-- from the date; an id holds the year and month, and ends, as every id does, in its object's type code (3C5B8A4E, a period)
merge into T_BD_Period (FID, FNumber, FPeriodYear, FPeriodNumber, FBeginDate, FEndDate, FIsAdjustPeriod, FTypeID) key (FID)
  select 'AAAAAAAAAAAAAAAA' || y || char(65 + m) || 'Dxbik4=', y * 100 + m, y, m, dateadd(month, x, b), dateadd(day, -1, dateadd(month, x + 1, b)), 0,
    'AAAAAAAAAAAAAAAAAAAAAG6Pr4w='
  from (select x, cast(extract(year from current_date) + x / 12 as int) y, cast(mod(x, 12) + 1 as int) m, cast(date_trunc('year', current_date) as timestamp) b
    from system_range(0, 23));
-- KPI (001_mp): references that the part's own SQL names without the ID suffix the O/R mapping gives them (same value)
create table if not exists T_MP_UpdateSchemaCompanyRela (FID varchar(44) primary key, FSchemaID varchar(44), FPartfi varchar(44) generated always as (FPartFIID), FPartFIID varchar(44));
create table if not exists T_MP_KPIWarnParam (FID varchar(44) primary key, FKpiValue varchar(44) generated always as (FKpiValueID), FKpiValueID varchar(44));
create table if not exists T_MP_KPIValueRefStandardValue (FID varchar(44) primary key, FKPIValueID varchar(44), FRefGroupID varchar(44), FRefParam varchar(4000), FRefValue decimal(38,10));
create table if not exists T_MP_RefGroup (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255),
  FPartfi varchar(44) generated always as (FPartFIID), FPartFIID varchar(44));
-- KPI (001_mp): business-analysis topics, configs and viewers, read by BussAnalysisFacadeControllerBean's SQL before any is stored
create table if not exists T_MP_BussAnalysisTopics (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255));
create table if not exists T_MP_BussAnalysisConfig (FID varchar(44) primary key, FTopicID varchar(44), FFileName varchar(255), FFilePath varchar(1000), FPortletID varchar(44));
create table if not exists T_MP_BussAnalysisViewer (FID varchar(44) primary key, FCreatorID varchar(44), FCreateTime timestamp, FLastUpdateUserID varchar(44),
  FLastUpdateTime timestamp, FControlUnitID varchar(44), FBqyFileID varchar(44), FViewerID varchar(44), FOfOrganizationID varchar(44));
-- KPI (001_mp): edge groups and edge parameters, joined by the query EdgeGroupParamQuery (db/bos-queries.properties)
create table if not exists T_MP_EdgeGroup (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255), FFormula varchar(4000));
create table if not exists T_MP_EdgeParam (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255));
-- KPI (001_mp): BSCs, CSFs, warn groups, KPIs and their values, joined by the queries KPINewQuery and KPICalculateResultQuery (db/bos-queries.properties)
create table if not exists T_MP_BSC (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255));
create table if not exists T_MP_CSF (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255), FBSCID varchar(44));
create table if not exists T_MP_WarnGroup (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255));
create table if not exists T_MP_KPI (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255),
  FTimeType varchar(4000), FCsfID varchar(44), FCurrentWarnStatusID varchar(44), FNumberUnit varchar(4000), FIsWarnable int, FFormula varchar(4000),
  FIsModifiable int, FIsAtomFormula int, FIsPercent int, FDisplayPrecision int, FIsUnpassedVoucherIncluded int, FIsDetailItemBalanceInclude int,
  FIsSubItemBalanceInclude int, FDescription_L1 varchar(4000), FDescription_L2 varchar(4000), FDescription_L3 varchar(4000), FPartFIID varchar(44), FCreateTime timestamp);
create table if not exists T_MP_KPIValue (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255),
  FKpiID varchar(44), FKpiValue decimal(38,10), FBizDate timestamp, FCurrentWarnStatusID varchar(44));
-- tax declaration (010/011): taxpayer base info, read by the part's own SQL before any is stored (the O/R mapping adds the other columns)
create table if not exists T_TM_TaxBase (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FCompanyID varchar(44), FState varchar(20),
  FCreditRating varchar(80), FRegistCountry varchar(44), FRegistProvince varchar(44), FRegistCity varchar(44), FRegistRegionID varchar(44));
-- the logged-on user of the in-process client (the platform's administrator; Context's default caller), read by the controllers through IUser
create table if not exists T_PM_USER (FID varchar(64) primary key, FNumber varchar(80), FName_L2 varchar(255));
merge into T_PM_USER (FID, FNumber, FName_L2) key (FID) values ('256c221a-0106-1000-e000-10d7c0a813f413B7DE7F', 'administrator', 'administrator');
-- invoices (006/007): columns the part's own SQL names beside those the O/R mapping adds
alter table T_IM_TaxClassificationCode add column if not exists FSimpleName varchar(255);
-- the invoices a carry-over bill writes its transferred tax back to (TaxTransferControllerBean.writeSrcBill)
create table if not exists T_IM_IncomeInvoice (FID varchar(44) primary key, FTransferTaxAmt decimal(38,10));
-- the columns the income-invoice actions read and write (incomeinvoice/action/BaseAction.getQueryInvoiceSQL and the actions)
alter table T_IM_IncomeInvoice add column if not exists FInvoiceNumber varchar(255);
alter table T_IM_IncomeInvoice add column if not exists FInvoiceCode varchar(255);
alter table T_IM_IncomeInvoice add column if not exists FInvoiceType varchar(255);
alter table T_IM_IncomeInvoice add column if not exists FIsAccept int;
alter table T_IM_IncomeInvoice add column if not exists FIsReceive int;
alter table T_IM_IncomeInvoice add column if not exists FStatus varchar(255);
alter table T_IM_IncomeInvoice add column if not exists FAuthenticateStatus varchar(255);
alter table T_IM_IncomeInvoice add column if not exists FAuthenticateType varchar(255);
alter table T_IM_IncomeInvoice add column if not exists FFiVouchered int;
alter table T_IM_IncomeInvoice add column if not exists FCompanyID varchar(44);
alter table T_IM_IncomeInvoice add column if not exists FTmInvoiceType varchar(255);
alter table T_IM_IncomeInvoice add column if not exists FBizBIllTypeID varchar(44);
alter table T_IM_IncomeInvoice add column if not exists FCheckAbsID varchar(44);
alter table T_IM_IncomeInvoice add column if not exists FIsPurchaseSyn int;
alter table T_IM_IncomeInvoice add column if not exists FAcceptInvoiceDate timestamp;
alter table T_IM_IncomeInvoice add column if not exists FAcceptUserID varchar(44);
alter table T_IM_IncomeInvoice add column if not exists FReceiveDate timestamp;
alter table T_IM_IncomeInvoice add column if not exists FReceiveSeq varchar(255);
alter table T_IM_IncomeInvoice add column if not exists FReceiveUserID varchar(44);
alter table T_IM_IncomeInvoice add column if not exists FIsReceiveAndAccept int;
create table if not exists T_TM_CheckAbs (FID varchar(44) primary key, FCheckState varchar(255), FCheckType varchar(255),
  FCheckTime timestamp, FCheckUserID varchar(44), FCheckPurpose varchar(255), FNotDeductibleType varchar(255), FCheckWay varchar(255),
  FTaxPeriodID varchar(44), FConfirmState varchar(255), FConfirmTime timestamp, FConfirmUserID varchar(44));
-- suppliers by tax number per company (IncomeInvoiceControllerBean.updateSupplierByTaxNumber, CheckInvoiceBaseControllerBean._claimInvoice)
create table if not exists T_BD_Supplier (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255), FTaxRegisterNo varchar(255), FUsedStatus int);
create table if not exists T_BD_SupplierCompanyInfo (FID varchar(44) primary key, FSupplierID varchar(44), FComOrgID varchar(44));
create table if not exists T_TM_TollInvoice (FID varchar(44) primary key, FTransferTaxAmt decimal(38,10),
  FNumber varchar(80), FInvoiceType varchar(255), FInvoiceDate timestamp, FInvoiceCode varchar(255), FInvoiceNo varchar(255), FInvoiceStatus varchar(255),
  FSalerName varchar(255), FSalerTaxNo varchar(255), FCurrentAccountType varchar(255), FCurrAcctSupplierID varchar(44), FProjectID varchar(44),
  FInvoiceAmount decimal(38,10), FTotalTaxAmount decimal(38,10), FTotalAmount decimal(38,10), FCheckAbsID varchar(44), FCompanyID varchar(44),
  FRemark varchar(4000), FBuyerTaxNo varchar(255), FSalerAddressPhone varchar(255), FSalerAccount varchar(255));
create table if not exists T_TM_VehicleInvoice (FID varchar(44) primary key, FTransferTaxAmt decimal(38,10));
create table if not exists T_TM_FullElectricInvoice (FID varchar(44) primary key, FTransferTaxAmt decimal(38,10));
-- the toll invoices' entries and projects, joined by the pool's toll invoice export (TollInvoiceQuery in db/bos-queries.properties)
create table if not exists T_TM_TollInvoiceEntry (FID varchar(44) primary key, FParentID varchar(44), FSeq int, FGoodsName varchar(255),
  FVehPlate varchar(255), FSpecModel varchar(255), FStartDate timestamp, FEndDate timestamp, FTaxRate decimal(38,10), FTaxAmount decimal(38,10),
  FDetailAmount decimal(38,10), FAmount decimal(38,10), FTaxClassificationCode varchar(255));
create table if not exists T_BD_Project (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255));
-- the flags a full-electric invoice's claim check reads (FullElecInvoiceFacadeControllerBean.checkBotpDown4ClaimInvoice)
alter table T_TM_FullElectricInvoice add column if not exists FInvoiceNo varchar(255);
alter table T_TM_FullElectricInvoice add column if not exists FInvoiceType varchar(255);
alter table T_TM_FullElectricInvoice add column if not exists FIsAccept int;
alter table T_TM_FullElectricInvoice add column if not exists FiVouchered int;
alter table T_TM_FullElectricInvoice add column if not exists FBizBIllTypeID varchar(44);
-- tax declaration jobs (tdjobs): tables the part's own SQL reads before any object of theirs is stored (the O/R mapping adds the other columns)
create table if not exists T_TD_TaxReportItem (FID varchar(64) primary key, FNumber varchar(255), FName_L2 varchar(255), FReportSheetID varchar(64));
-- report sheets and the physical tables of their data (the direct e-declaration's declaration data)
create table if not exists T_TD_TaxReportSheet (FID varchar(64) primary key, FNumber varchar(255), FName_L2 varchar(255), FTaxTypeID varchar(64), FRecordType int, FState varchar(64));
create table if not exists T_TD_StructDynTblMap (FID varchar(64) primary key, FReportSheetID varchar(64), FPhysicalTblName varchar(255), FPrimaryKeyName varchar(255));
-- budget-organisation to company map: rows without an id of their own; the organisation trees and grouping flag it joins
create table if not exists T_MP_BgCompanyMap (FAreaID varchar(44), FUnitID varchar(44), FOrgUnitID varchar(44));
create table if not exists T_ORG_Tree (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255));
alter table T_ORG_BaseUnit add column if not exists FIsGrouping int;
-- invoice management (006/007_tm): system parameter values per organisation (ParamManager reads them; an organisation's
-- own row comes before the global one, FOrgUnitID null)
create table if not exists T_BAS_SysParam (FNumber varchar(80), FOrgUnitID varchar(44), FValue varchar(2000));
-- the platform's coding rules (stubs' CodingRuleManagerFactory), which invoice-making's batch red needs for the bill type: one row per
-- bill type (FBOSType) for an organisation unit (FOrgUnitID; null for every unit)
create table if not exists T_BAS_CodingRule (FID varchar(44) primary key, FBOSType varchar(44), FOrgUnitID varchar(44), FName_L2 varchar(255),
  FIsAddView int default 0, FIsModifiable int default 0, FIsAddNewBreak int default 0);
-- the preset company's rules: the invoice bill (412A6F98; red and batch red refuse without one) and the invoice request (AC368D2D;
-- its import by coding rule refuses without one), each shown on a new bill and changeable by hand
merge into T_BAS_CodingRule (FID, FBOSType, FOrgUnitID, FName_L2, FIsAddView, FIsModifiable, FIsAddNewBreak) key (FID) values
  ('im-codingrule-makeinvoice', '412A6F98', 'AAAAAAAAAAAAAAAAAAAAAMznrtQ=', 'Invoice bill', 1, 1, 0),
  ('im-codingrule-makeinvoicereq', 'AC368D2D', 'AAAAAAAAAAAAAAAAAAAAAMznrtQ=', 'Invoice request', 1, 1, 0);
-- the global values of the parameters an invoice job cannot go without: VATM020 (a product name's length checked together with
-- its tax classification's short name) off, as the code reads an unset one; VATM005, the most lines of an invoice that is no
-- list (unset, the code allows none and no invoice bill can be submitted), 8
insert into T_BAS_SysParam (FNumber, FOrgUnitID, FValue) select p.n, null, p.v from (select 'VATM020' n, 'false' v from dual
  union all select 'VATM005', '8' from dual) p where not exists (select 1 from T_BAS_SysParam s where s.FNumber = p.n and s.FOrgUnitID is null);
-- invoice management: the request-to-invoice relation and the invoices, read by the requests' checks before any is stored
create table if not exists T_IM_MakeInvoiceRelation (FID varchar(44) primary key, FSrcBosType varchar(44), FBizBillID varchar(44), FInvoiceBillID varchar(44),
  FQty decimal(28,10), FAmount decimal(28,10), FOperateTime timestamp, FGroupID varchar(2000), FCombinID varchar(44));
create table if not exists T_IM_MakeInvoice (FID varchar(44) primary key, FNumber varchar(80), FStatus varchar(10));
-- used-car requests: the entry relations and invoices their pre-invoicing check reads (UsedCarInvoiceReqFacadeControllerBean.checkHasUsedCarInvoice)
create table if not exists T_IM_MakeInvoiceRelationEntry (FID varchar(44) primary key, FParentID varchar(44), FSrcObjectID varchar(44), FSrcEntryID varchar(44), FDestObjectID varchar(44), FDestEntryID varchar(44));
create table if not exists T_IM_UsedCarMakeInvoice (FID varchar(44) primary key, FNumber varchar(80), FStatus varchar(10));
create table if not exists T_IM_UsedCarInvoiceReqEntry (FID varchar(44) primary key, FParentID varchar(44), FInvoicedAmt decimal(28,10), FPriceIncludingTax decimal(28,10));
-- the entries' tax class name, filled from the classification codes when a bill is added (MakeInvoiceControllerBean.setEntryTaxClassName)
create table if not exists T_IM_MakeInvoiceEntry (FID varchar(44) primary key, FMakeInvoiceID varchar(44), FTaxClassificationCode varchar(80), FTaxClassName varchar(255));
-- the mark of a red line that reverses its whole amount (MakeInvoiceControllerBean puts "priceTaxSame" on it), stored with the red bill
alter table T_IM_MakeInvoiceEntry add column if not exists FPriceTaxSame int;
-- companies' tax machines and their safety stock (OrgUnitToTaxMacRelationControllerBean._getNumber sums it; none for a company without one)
create table if not exists T_IM_OrgUnitToTaxMacRelation (FID varchar(44) primary key, FCompanyUnitID varchar(44), FTaxMacNumber varchar(80),
  FSumSaftedStock int, FSelfSaftedStock int);
-- columns the copy of a ledger configuration down to a company (DataImportFacade, AccountDataImport) names beside the objects' own
create table if not exists T_TM_OrgToAccount (FID varchar(64) primary key, FOrgUnitID varchar(64), FConditionID varchar(64));
create table if not exists T_TM_FieldsMapping (FID varchar(64) primary key, FConditionID varchar(64), FAccountConfigEntryID varchar(64), FValueExpression varchar(4000),
  FExpressionAlias varchar(4000), FSeq int);
create table if not exists T_TM_DataSource (FID varchar(64) primary key, FControlUnitID varchar(64));
create table if not exists T_TM_TakeDataContdition (FID varchar(64) primary key, FDataFilterType varchar(64), FName_L1 varchar(255), FName_L3 varchar(255),
  FDescription_L1 varchar(255), FDescription_L3 varchar(255), FSimpleName varchar(255), FControlUnitID varchar(64));
-- tax declaration jobs (tdjobs2): tables the part's own SQL reads before any object of theirs is stored
create table if not exists T_TD_orggroup (FID varchar(64) primary key, FGroupID varchar(64), FCompanyID varchar(64));
-- the draft items of each organisation (OrgToDraftItemControllerBean's SQL), read by the draft item lists before any is stored
create table if not exists T_TM_OrgToDraftItem (FID varchar(64) primary key, FOrgUnitID varchar(64), FCompanyOrgUnitID varchar(64), FDraftItemID varchar(64),
  FTaxTypeItemID varchar(64), FIsCompanyAdd int, FState varchar(64));
-- the draft items themselves, which the draft-item lists' queries (DraftItemCuQuery, DraftItemOrgQuery) join before any is stored
create table if not exists T_TM_DraftItem (FID varchar(64) primary key, FNumber varchar(255), FName_L2 varchar(255), FDescription_L2 varchar(255), FTaxItemTypeID varchar(64));
create table if not exists T_TD_EstCalculateRecord (FID varchar(64) primary key, FTaxPeriodID varchar(64), FRealEstateID varchar(64), FLandDataID varchar(64));
create table if not exists T_TD_RentalEstate (FID varchar(64) primary key, FNumber varchar(255), FRealEstateID varchar(64), FState varchar(64), FRentalArea decimal(28,10));
create table if not exists T_TD_ContractEntry (FID varchar(64) primary key, FRentalEstateID varchar(64), FState varchar(64), FirstDate timestamp, FLastDate timestamp);
create table if not exists T_TD_TaxReliefRules (FID varchar(64) primary key, FNumber varchar(255), FTaxReliefName varchar(255), FName_L2 varchar(255));
-- the platform's root control unit (preset data), which the tax relief import makes the owner of what it adds
create table if not exists T_ORG_CtrlUnit (FID varchar(64) primary key, FNumber varchar(80), FName_L2 varchar(255));
merge into T_ORG_CtrlUnit (FID, FNumber, FName_L2) key (FID) values ('00000000-0000-0000-0000-000000000000CCE7AED4', 'root', 'Root');
-- the session's default organisation is its own control unit (the preset company's FCUID)
merge into T_ORG_CtrlUnit (FID, FNumber, FName_L2) key (FID) values ('AAAAAAAAAAAAAAAAAAAAAMznrtQ=', '01', 'Head Office');
-- the same root unit as a full organisation unit (FullOrgUnitInfo, stored by the O/R mapping under its default table name), which the
-- draft item and account lists start their organisation selector on
create table if not exists T_BO_FULLORGUNIT (FID varchar(64) primary key, FNumber varchar(80), FName_L2 varchar(255));
merge into T_BO_FULLORGUNIT (FID, FNumber, FName_L2) key (FID) values ('00000000-0000-0000-0000-000000000000CCE7AED4', 'root', 'Root');
-- the session's company is a full organisation unit too, so it is among the organisations the user is authorised for, and
-- a company unit there as in T_ORG_BaseUnit (the invoice platform's services take the company from the full unit)
alter table T_BO_FULLORGUNIT add column if not exists FIsCompanyOrgUnit int;
merge into T_BO_FULLORGUNIT (FID, FNumber, FName_L2, FIsCompanyOrgUnit) key (FID) values ('AAAAAAAAAAAAAAAAAAAAAMznrtQ=', '01', 'Head Office', 1);
-- and a company unit in its company row (the invoice settings' company prompt offers the authorised companies that are)
alter table T_ORG_Company add column if not exists FIsCompanyOrgUnit int;
update T_ORG_Company set FIsCompanyOrgUnit = 1 where FID = 'AAAAAAAAAAAAAAAAAAAAAMznrtQ=';
create table if not exists T_TD_CheckItem (FID varchar(64) primary key, FNumber varchar(255), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255),
  FIfClause varchar(4000), FLFormula varchar(4000), FOperateSymbol int, FRFormula varchar(4000), FRange decimal(28,10), FCheckResult int, FPrompt varchar(4000),
  FRiskLevel varchar(64), FRangeType int, FDescription varchar(4000), FTaxTypeID varchar(64), FState int);
create table if not exists T_TD_CheckResult (FID varchar(64) primary key, FCompanyID varchar(64), FTaxTypeID varchar(64), FPeriodID varchar(64), FCheckType varchar(64),
  FItemID varchar(64), FIndexID varchar(64), FState int, FRiskLevel varchar(64), FLValue decimal(28,10), FRValue decimal(28,10), FRange decimal(28,10), FReportID varchar(64),
  FPrompt varchar(4000), FYear int, FMonth int, FCreateTime timestamp, FDescription varchar(4000), FContent varchar(4000), FRangeType int, FLValueDesc varchar(4000),
  FRValueDesc varchar(4000), FHandlerID varchar(64), FLastUpdateTime timestamp);
-- the check items and indexes assigned to a company (CheckViewInfo), which submitting a draft reads before any is assigned
create table if not exists T_TD_CheckView (FID varchar(64) primary key, FCompanyID varchar(64), FCheckType varchar(64), FIndexID varchar(64), FItemID varchar(64));
-- invoice matching: invoice numbers linked to business bill entries, and the supplier passwords the reconciliation checks
create table if not exists T_TMIM_Relations (FBillID varchar(44), FBillEntryID varchar(44), FInvoiceNumber varchar(80));
create table if not exists T_TMIM_Supplier (FID varchar(44) primary key, FSupplierNumber varchar(80), FSupplierPassword varchar(255));
-- tax declaration (tdE): estate groups, joined by the ledger formula and batch calculators before any group is stored
create table if not exists T_TD_RealEstateGroup (FID varchar(64) primary key, FNumber varchar(255), FName_L2 varchar(255));
-- tax calendar: provinces (platform basedata), and the alarms and quotas the calendar joins before any is stored
create table if not exists T_BD_Province (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255), FCountryID varchar(44), FAreaID varchar(44));
-- tax declaration (010/011): areas, cities and regions, joined by the analysis-item report (ItemAnalysisFacadeControllerBean) before any is stored
create table if not exists T_BD_Area (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255));
create table if not exists T_BD_City (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255));
create table if not exists T_BD_Region (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255));
create table if not exists T_TD_TaxAlertItem (FID varchar(64) primary key, FCompanyOrgUnitID varchar(64), FItemNumber varchar(255), FItemName varchar(255), FBizDate timestamp,
  FValue decimal(28,10), FMaxValue decimal(28,10), FMinValue decimal(28,10), FSourceValue decimal(28,10), FStatus varchar(20), FProcessStatus varchar(20), FQuotaID varchar(64));
create table if not exists T_TD_TaxQuotaRecord (FID varchar(64) primary key, FNumber varchar(255));
-- invoice write-back: the AR/AP other bills and sale orders whose invoiced amounts and numbers the write-back handlers update;
-- automatic e-invoicing takes the AR bills due by their status, flag, amount, invoice type and planned date
create table if not exists T_AR_OtherBill (FID varchar(44) primary key, FNumber varchar(80), FInvoiceCode varchar(2000), FInvoiceNo varchar(2000), FInvoicedAmt decimal(28,10),
  FAmountLocal decimal(28,10), FAuditDate timestamp, FCompanyID varchar(44), FBillStatus int, FIsMakeInvoiced int, FAmount decimal(28,10), FInvoiceType varchar(80),
  FPlanInvoiceDate timestamp);
-- what the invoice write-back marks on an AR bill (InvoiceBaseDisposer.dispose2Ar, Invoice2ArDisposer): the invoice date and flag; and
-- the used-car invoice's code, number, amount, date and flag (UsedCarInvoice2InvoiceReqDisposer), written when the bill has the
-- used-car request flag that the used-car request write-back sets (UsedCarInvoiceReq2ArSQLHelper; InvoiceReserveUtils.isUsedCar2ArSupport)
alter table T_AR_OtherBill add column if not exists FInvoiceDate timestamp;
alter table T_AR_OtherBill add column if not exists FIsInvoiced int;
alter table T_AR_OtherBill add column if not exists FUsedCarInvoiceCode varchar(2000);
alter table T_AR_OtherBill add column if not exists FUsedCarNumber varchar(2000);
alter table T_AR_OtherBill add column if not exists FUsedCarIssuedInvoiceAmount decimal(28,10);
alter table T_AR_OtherBill add column if not exists FUsedCarInvoiceDate timestamp;
alter table T_AR_OtherBill add column if not exists FIsUsedCarInvoiceIssued int;
alter table T_AR_OtherBill add column if not exists FIsUsedCarInvoiceReq int default 0;
-- the invoice-request and vehicle-request flags the request write-backs set (InvoiceReqSQLHelper, VehicleInvoiceReq2ArSQLHelper), unset on a
-- new bill; the add-source-bill filter lists only unflagged bills (MakeInvoiceControllerBean.getOtherBillFilterInfo)
alter table T_AR_OtherBill add column if not exists FIsMakeInvoiceReq int default 0;
alter table T_AR_OtherBill add column if not exists FIsVehicleInvoiceReq int default 0;
create table if not exists T_AR_OtherBillEntry (FID varchar(44) primary key, FParentID varchar(44), FCoreBillEntryID varchar(44), FRecievePayAmountLocal decimal(28,10));
create table if not exists T_AP_OtherBill (FID varchar(44) primary key, FNumber varchar(80), FInvoiceCode varchar(2000), FInvoiceNumber varchar(2000), FAuditDate timestamp,
  FCompanyID varchar(44), FAsstActID varchar(44), FAmount decimal(28,10));
create table if not exists T_AP_OtherBillEntry (FID varchar(44) primary key, FParentID varchar(44));
create table if not exists T_SD_SaleOrder (FID varchar(44) primary key, FNumber varchar(80), FInvoiceNumber varchar(2000), FInvoiceAmt decimal(28,10),
  FLocalTotalTaxAmount decimal(28,10), FAuditTime timestamp, FIsCentralBalance int, FCompanyOrgUnitID varchar(44));
create table if not exists T_SD_SaleOrderEntry (FID varchar(44) primary key, FParentID varchar(44), FCompanyOrgUnitID varchar(44), FInvoiceReqAmountLocal decimal(28,10));
-- the write-back definitions, stored by the O/R mapping under its default table name: per target bill type (an invoice, type 1
-- Invoice2Res, or an invoice request, type 0 BOTP) and source bill type, the handler WriteBackFacadeControllerBean._dispose runs
create table if not exists T_BO_WriteBackDef (FID varchar(64) primary key, FNumber varchar(80), FType int, FSrcBillBosType varchar(44),
  FDestBillBosType varchar(44), FHandlerClass varchar(255), FDescription_L2 varchar(255));
merge into T_BO_WriteBackDef (FID, FNumber, FType, FSrcBillBosType, FDestBillBosType, FHandlerClass, FDescription_L2) key (FID) values
 ('AAAAAAAAAAAAAAAAAAAAAfIG+j0=', 'WB01', 1, 'AC368D2D', '412A6F98', 'com.dornemex.eas.tm.im.common.writeback.app.handler.Invoice2InvoiceReqDisposer', 'Invoice to invoice request'),
 ('AAAAAAAAAAAAAAAAAAAAAvIG+j0=', 'WB02', 1, 'FC910EF3', '412A6F98', 'com.dornemex.eas.tm.im.common.writeback.app.handler.Invoice2ArDisposer', 'Invoice to AR other bill'),
 ('AAAAAAAAAAAAAAAAAAAAA/IG+j0=', 'WB03', 1, '0CADF79B', '412A6F98', 'com.dornemex.eas.tm.im.common.writeback.app.handler.Invoice2UsedCarInvoiceReqDisposer', 'Invoice to used-car invoice request'),
 ('AAAAAAAAAAAAAAAAAAAABPIG+j0=', 'WB04', 1, '0CADF79B', '03DDCDAF', 'com.dornemex.eas.tm.im.common.writeback.app.handler.UsedCarInvoice2InvoiceReqDisposer', 'Used-car invoice to used-car invoice request'),
 ('AAAAAAAAAAAAAAAAAAAABfIG+j0=', 'WB05', 1, 'B4E229F6', 'DC794E3A', 'com.dornemex.eas.tm.im.common.writeback.app.handler.VehicleInvoice2InvoiceReqDisposer', 'Vehicle invoice to vehicle invoice request'),
 ('AAAAAAAAAAAAAAAAAAAABvIG+j0=', 'WB06', 0, 'FC910EF3', 'AC368D2D', 'com.dornemex.eas.tm.im.common.writeback.app.handler.InvoiceReq2ArDisposer', 'Invoice request to AR other bill'),
 ('AAAAAAAAAAAAAAAAAAAAB/IG+j0=', 'WB07', 0, '48DA3A71', 'AC368D2D', 'com.dornemex.eas.tm.im.common.writeback.app.handler.InvoiceReq2ApDisposer', 'Invoice request to AP other bill'),
 ('AAAAAAAAAAAAAAAAAAAACPIG+j0=', 'WB08', 0, 'C48A423A', 'AC368D2D', 'com.dornemex.eas.tm.im.common.writeback.app.handler.InvoiceReq2SaleOrderDisposer', 'Invoice request to sale order'),
 ('AAAAAAAAAAAAAAAAAAAACfIG+j0=', 'WB09', 0, 'FC910EF3', 'B4E229F6', 'com.dornemex.eas.tm.im.common.writeback.app.handler.VehicleInvoiceReq2ArDisposer', 'Vehicle invoice request to AR other bill'),
 ('AAAAAAAAAAAAAAAAAAAACvIG+j0=', 'WB10', 0, 'FC910EF3', '0CADF79B', 'com.dornemex.eas.tm.im.common.writeback.app.handler.UsedCarInvoiceReq2ArDisposer', 'Used-car invoice request to AR other bill');
-- a draft's own name column and the ledger it uses (the ledger configuration checks its use by these)
alter table T_TD_TaxDraftRecord add column if not exists FName varchar(255);
alter table T_TD_TaxDraftRecord add column if not exists FRelateAccountID varchar(64);
-- the drafts' confirm bills, which auditing a draft from its list looks up before any bill is made
create table if not exists T_TD_TaxDraftConfirmBill (FID varchar(64) primary key, FRptID varchar(64));
-- the tax calendar's notes and time table, read by the calendar and the preview report before any is stored;
-- the year and month of a time-table entry are those of its period (text "202605" or "2026-05"; a quarter "2026-Q1" is its last month)
create table if not exists T_TD_TaxNotes (FID varchar(64) primary key, FName_L2 varchar(4000), FRecordType int, FState int);
create table if not exists T_TD_TaxTimeTable (FID varchar(64) primary key, FTaxNotesID varchar(4000), FProvinceID varchar(4000), FState int,
  FTaxDate timestamp, FRptPeriod varchar(4000),
  FYear int generated always as (cast(regexp_substr(FRptPeriod, '^([0-9]{4})[^0-9]?(Q[1-4]|[0-9]{1,2})$', 1, 1, 'i', 1) as int)),
  FMonth int generated always as (coalesce(cast(regexp_substr(FRptPeriod, '^([0-9]{4})[^0-9]?([0-9]{1,2})$', 1, 1, null, 2) as int),
    3 * cast(regexp_substr(FRptPeriod, '^([0-9]{4})[^0-9]?Q([1-4])$', 1, 1, 'i', 2) as int))));
-- the platform's workflow assignments, the latest of which the tax cloud lists for the user; none are shipped
create table if not exists t_wfr_assign (FASSIGNID varchar(44) primary key, FPERSONUSERID varchar(44), FSUBJECT_L1 varchar(255), FSUBJECT_L2 varchar(255),
  FSUBJECT_L3 varchar(255), FCREATEDTIME timestamp);
-- ledger configuration and draft items: data sources bound to a ledger or draft item per org, and the take-data conditions' source, read before any is stored
create table if not exists T_TM_DataSourceToAccount (FID varchar(64) primary key, FAccountConfigID varchar(64), FDataSourceID varchar(64), FCompanyOrgUnitID varchar(64), FOrgUnitID varchar(64), FIsCompanyAdd int);
alter table T_TM_TakeDataContdition add column if not exists FDataSourceID varchar(64);
create table if not exists T_TM_DraftItemToDataSource (FID varchar(64) primary key, FDraftItemID varchar(64), FDataSourceID varchar(64), FCompanyOrgUnitID varchar(64), FOrgUnitID varchar(64), FIsCompanyAdd int);
-- the platform's (KSQL) catalogue views that the dynamic item tables of tax reports are named against
create view if not exists KSQL_USERTABLES as select TABLE_NAME as KSQL_TABNAME from INFORMATION_SCHEMA.TABLES where TABLE_SCHEMA = SCHEMA();
create view if not exists KSQL_CONSTRAINTS as select CONSTRAINT_NAME as KSQL_CONS_NAME, TABLE_NAME as KSQL_CONS_TABNAME from INFORMATION_SCHEMA.TABLE_CONSTRAINTS where TABLE_SCHEMA = SCHEMA();
create view if not exists KSQL_INDEXES as select INDEX_NAME as KSQL_INDNAME, TABLE_NAME as KSQL_IND_TABNAME from INFORMATION_SCHEMA.INDEXES where TABLE_SCHEMA = SCHEMA();
-- and the column catalogue that the write-back handlers, the AR invoice-request build and the tax structure check columns against
-- (InvoiceReserveUtils.isColumnExists and others); the callers name tables and columns in any case, and the export solution's
-- filter takes a column's type by the platform's names (datetime, int, numeric)
create view if not exists KSQL_USERCOLUMNS as select cast(TABLE_NAME as varchar_ignorecase) as KSQL_COL_TABNAME, cast(COLUMN_NAME as varchar_ignorecase) as KSQL_COL_NAME,
  case DATA_TYPE when 'TIMESTAMP' then 'datetime' when 'INTEGER' then 'int' else lower(DATA_TYPE) end as KSQL_COL_TYPE, COLUMN_DEFAULT as KSQL_COL_DEFAULT
  from INFORMATION_SCHEMA.COLUMNS where TABLE_SCHEMA = SCHEMA();
-- customer tax data: the download joins the buyer's tax data before any is stored
create table if not exists T_TM_CustomerTax (FID varchar(44) primary key, FNumber varchar(80), FCustomerID varchar(44), FRecCompanyName varchar(255), FTaxNumber varchar(80),
  FAddressTel varchar(255), FBankAccount varchar(255), FStatus varchar(20), FIsDefault int, FIsValueAdded int, FCompanyID varchar(44), FSupplierID varchar(44),
  FCurrentAccountType varchar(20), FIsVehicle int, FOrgCode varchar(80), FVehicleManageID varchar(44), FSourceType varchar(20));
create table if not exists T_TM_CustomerTaxEntry (FID varchar(44) primary key, FParentID varchar(44), FInvoiceType varchar(20), FLimitAmt decimal(28,10), FDiscountType varchar(20),
  FIsPrintList varchar(20), FIsDefault int);
-- basedata sync: product codes, which the sync looks up by their source material or expense item before any is stored
create table if not exists T_IM_ProductCode (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FMaterialID varchar(44), FExpenseItemID varchar(44));
-- ledger configurations, joined by the tax item data analysis report before any is stored
create table if not exists T_TM_AccountConfig (FID varchar(64) primary key, FNumber varchar(255), FName_L2 varchar(255));
-- ledger configurations of a CU or company (the AccountConfigCu/OrgQuery of bos-queries.properties join them before any is stored)
alter table T_TM_AccountConfig add column if not exists FAccountTypeID varchar(64);
create table if not exists T_TM_OrgToAccountRelation (FID varchar(64) primary key, FAccountID varchar(64), FOrgUnitID varchar(64),
  FCompanyOrgUnitID varchar(64), FAccountTypeID varchar(64), FIsCompanyAdd int, FState varchar(20));
-- deduction selection: the deduction flag of the pool invoices, which the deduction checks read before any such invoice is stored
alter table T_TM_TollInvoice add column if not exists FIDeduct varchar(10);
alter table T_TM_VehicleInvoice add column if not exists FIDeduct varchar(10);
alter table T_TM_FullElectricInvoice add column if not exists FIDeduct varchar(10);
-- data-fetch models: the data sources bound to a model, kept by the model's own SQL
create table if not exists T_TD_DataSourceToDataFetch (FID varchar(64) primary key, FDataFetchID varchar(64), FDataSourceID varchar(64));
-- paper-invoice receipts: the receipt checks read numbers and number ranges of other receipts before any is stored
create table if not exists T_IM_InvoiceReceive (FID varchar(44) primary key, FNumber varchar(80), FServiceType varchar(20), FStatus varchar(20), FIsReturn int, FSourceBillID varchar(44));
create table if not exists T_IM_InvoiceReceiveEntry (FID varchar(44) primary key, FParentID varchar(44), FInvoiceCode varchar(80), FirstNumber varchar(80), FLastNumber varchar(80), FQty int);
-- units of a material: the invoice unit conversion reads a material's units and rates
create table if not exists T_BD_MultiMeasureUnit (FID varchar(44) primary key, FSeq int, FMaterialID varchar(44), FMeasureUnitID varchar(44), FQtyPrecision int,
  FBaseConvsRate decimal(28,10), FConversionRate decimal(28,10), FIsBasicUnit int);
-- platform-call logs and their archive: the archive copies whole log rows (select *), so both tables have the same columns in the same order
create table if not exists T_TM_TaxTransLog (FID varchar(64) primary key, FNumber varchar(4000), FBOSType varchar(4000), FCompanyID varchar(4000), FCUID varchar(4000), FCreatorID varchar(4000), FModiferID varchar(4000),
  FCreateTime timestamp, FUpdateTime timestamp, FLogType varchar(4000), FLogStatus varchar(4000), FOperType varchar(4000), FSrcSystem varchar(4000),
  FDestSystem varchar(4000), FUrl varchar(4000), FSendMsg varchar(1000000), FRevMsg varchar(1000000), FLogDetail varchar(1000000), FDescription_L2 varchar(4000),
  FInvoices varchar(4000), FInvoiceCode varchar(4000), FInvoiceNum varchar(4000), FInvoiceNumber varchar(4000), FIsSended int, FSendTime timestamp,
  FRevTime timestamp, FSelector varchar(4000), FPK varchar(4000), FPKField varchar(4000), FLogInfo varchar(4000), FValueChange int, FSyncOldValue int);
create table if not exists T_TM_TaxTransLogHis (FID varchar(64) primary key, FNumber varchar(4000), FBOSType varchar(4000), FCompanyID varchar(4000), FCUID varchar(4000), FCreatorID varchar(4000), FModiferID varchar(4000),
  FCreateTime timestamp, FUpdateTime timestamp, FLogType varchar(4000), FLogStatus varchar(4000), FOperType varchar(4000), FSrcSystem varchar(4000),
  FDestSystem varchar(4000), FUrl varchar(4000), FSendMsg varchar(1000000), FRevMsg varchar(1000000), FLogDetail varchar(1000000), FDescription_L2 varchar(4000),
  FInvoices varchar(4000), FInvoiceCode varchar(4000), FInvoiceNum varchar(4000), FInvoiceNumber varchar(4000), FIsSended int, FSendTime timestamp,
  FRevTime timestamp, FSelector varchar(4000), FPK varchar(4000), FPKField varchar(4000), FLogInfo varchar(4000), FValueChange int, FSyncOldValue int);
-- the invoicing analysis report: customers whose names it shows for the invoices
create table if not exists T_BD_Customer (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255));
-- income and expense types (invoice basedata screen): the edit screen reads the types already used by enabled income types before any is stored
create table if not exists T_TM_IncomeType (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FStatus varchar(20), FType varchar(20));
create table if not exists T_TM_IncomeTypeEntry (FID varchar(44) primary key, FParentID varchar(44), FTypeId varchar(44));
-- datatask (012/013): what the accounting-data export (CommonFileXMLGenerator) reads beside the tables above: voucher types by control
-- unit (the preset one is the session company's) with a short name, settlement types, persons' names, gender, birthday and their positions'
-- dates, suppliers' and customers' short names, customers by company, and the general assistant-account types of a type group
alter table T_BD_VoucherTypes add column if not exists FSimpleName varchar(80);
alter table T_BD_VoucherTypes add column if not exists FControlUnitID varchar(44);
update T_BD_VoucherTypes set FControlUnitID = 'AAAAAAAAAAAAAAAAAAAAAMznrtQ=' where FID = 'AAAAAAAAAAAAAAAAAAAAAAAAAAE=' and FControlUnitID is null;
create table if not exists T_BD_SettlementType (FID varchar(44) primary key, FNumber varchar(80), FName_L1 varchar(255), FName_L2 varchar(255), FName_L3 varchar(255));
alter table T_BD_Person add column if not exists FName_L2 varchar(255);
alter table T_BD_Person add column if not exists FGender int;
alter table T_BD_Person add column if not exists FBirthday timestamp;
alter table T_HR_PersonPosition add column if not exists FEnterDate timestamp;
alter table T_HR_PersonPosition add column if not exists FLeftDate timestamp;
alter table T_BD_Supplier add column if not exists FSimpleName varchar(80);
alter table T_BD_Customer add column if not exists FSimpleName varchar(80);
create table if not exists T_BD_CustomerCompanyInfo (FID varchar(44) primary key, FCustomerID varchar(44), FComOrgID varchar(44));
create table if not exists T_BD_GeneralAsstActType (FID varchar(44) primary key, FNumber varchar(80), FName_L2 varchar(255), FDescription_L2 varchar(1000),
  FLongNumber varchar(1000), FLevel int, FParentID varchar(44), FGroupID varchar(44), FCreatorCompanyID varchar(44));

-- The tax part's preset tax item types and account types (their ids are TMConstants' tax and ACCOUNT_ ids;
-- the short name is the one the per-tax screen families carry: Vat, Ct, Eit, St, At, Ert, Ot, Land).
create table if not exists T_TM_TaxItemType (FID varchar(64) primary key, FNumber varchar(4000), FName_L2 varchar(4000), FSimName varchar(4000), FIsValid int, FSimpleName_L2 varchar(4000), FSign varchar(4000));
merge into T_TM_TaxItemType (FID, FNumber, FName_L2, FSimName, FIsValid, FSign) key (FID) values
 ('Xip0em3cA6rgU0ETqMAGKduK96Y=', '01', 'Value-added tax', 'Vat', 1, '1'),
 ('Xip0em3dA6rgU0ETqMAGKduK96Y=', '02', 'Consumption tax', 'Ct', 1, '1'),
 ('Xip1b7mfPS7gU0ETqMBAL9uK96Y=', '03', 'Enterprise income tax', 'Eit', 1, '1'),
 ('ZCyrvv6mAnPgU0ETqMCc49uK96Y=', '04', 'Stamp tax', 'St', 1, '1'),
 ('ZCyrvv6nAnPgU0ETqMCc49uK96Y=', '05', 'Additional taxes and education surcharge', 'At', 1, '1'),
 ('ZCyrvv6oAnPgU0ETqMCc49uK96Y=', '06', 'Property-related taxes', 'Ert', 1, '1'),
 ('ZCyrvv6pAnPgU0ETqMCc49uK96Y=', '07', 'Other taxes', 'Ot', 1, '1'),
 ('d8umkg7qNn3gU0ETqMCsX9uK96Y=', '08', 'Land value-added tax', 'Land', 1, '1');
-- their simple name (the template sync screen's permission items start with it) is the short name
update T_TM_TaxItemType set FSimpleName_L2 = FSimName where FSimpleName_L2 is null;
create table if not exists T_BO_AccountType (FID varchar(64) primary key, FNumber varchar(4000), FName_L2 varchar(4000), FTaxTypeItemID varchar(64));
merge into T_BO_AccountType (FID, FNumber, FName_L2, FTaxTypeItemID) key (FID) values
 ('lVIAAAB1FKk9mKD1', '01', 'Value-added tax', 'Xip0em3cA6rgU0ETqMAGKduK96Y='),
 ('lVIAAAB1FKo9mKD1', '02', 'Consumption tax', 'Xip0em3dA6rgU0ETqMAGKduK96Y='),
 ('lVIAAAB1FKs9mKD1', '03', 'Enterprise income tax', 'Xip1b7mfPS7gU0ETqMBAL9uK96Y='),
 ('s4EWmCbvRA667dckoB/BWj2YoPU=', '04', 'Stamp tax', 'ZCyrvv6mAnPgU0ETqMCc49uK96Y='),
 ('y0IwQQL/QU+khfcOuJESPj2YoPU=', '05', 'Additional taxes and education surcharge', 'ZCyrvv6nAnPgU0ETqMCc49uK96Y='),
 ('nJREYCMKQxixsNoL09ZUjT2YoPU=', '06', 'Property-related taxes', 'ZCyrvv6oAnPgU0ETqMCc49uK96Y='),
 ('f+XgrM5ZRGiwQ+P5ab4WLj2YoPU=', '07', 'Other taxes', 'ZCyrvv6pAnPgU0ETqMCc49uK96Y='),
 ('km27JnkseY/gUzA/qMDnRj2YoPU=', '08', 'Land value-added tax', 'd8umkg7qNn3gU0ETqMCsX9uK96Y=');
-- the preset base currency of the session's company (setting eas.client.org.currency.id)
create table if not exists T_BD_Currency (FID varchar(64) primary key, FNumber varchar(4000), FName_L1 varchar(4000), FName_L2 varchar(4000), FName_L3 varchar(4000), FPrecision int);
merge into T_BD_Currency (FID, FNumber, FName_L2, FPrecision) key (FID) values ('AAAAAAAAAAAAAAAAAAAAANtKagE=', 'CNY', 'Renminbi', 2);
