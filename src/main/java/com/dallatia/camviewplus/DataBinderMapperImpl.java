/*
 * Maps layout resource ids and root-view tags to the data binding classes that wrap inflated
 * views, and maps binding variable ids back to their names. getDataBinder turns a resource id into
 * a dense local number through INTERNAL_LAYOUT_ID_LOOKUP and picks one of three switch methods by
 * buckets of fifty. There it compares the view's tag with the exact string expected for that
 * layout before constructing the binding. getLayoutId runs the other way, from tag string to
 * resource id, through LayoutTagLookup, and convertBrIdToString reads BrIdStringLookup. Every
 * table is static, filled once in a static initializer and only read afterwards.
 */
package com.dallatia.camviewplus;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.databinding.AboutFragBindingImpl;
import com.dallatia.camviewplus.databinding.AboutItemBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityAddextfaceinfosBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityAiaddfacesBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityAlbumfileBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityCardModifyPswBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityChannelpolicyBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityChannelselectionBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacealarmoutsettingBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacecameraBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacegroupmodifyContentBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacegroupsBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacegroupselectionBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacelistBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFaceshowthumbnailsbynameBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacethumbnailsplayBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacethumbnailsplayLandBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityHelpBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityImportDeviceBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityLogManagerBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityNotificationsettingBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityOnlineDeviceBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityPairBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityPlaybackSettingBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityPolicyconfigsselectedBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityPushsubscriptionBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRecordPlayBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRecordPlayLandBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingAreaSetBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySearchbynameBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySearchsnapedfacesBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySelectionBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySetPasswordBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityShowDeviceQrBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityShowgetsnapedfacesBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySmarthomeContentBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySmarthomeOptionBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySnapedfacesdetailsBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySubscriptionBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityThumbnailBindingImpl;
import com.dallatia.camviewplus.databinding.BaseHeaderTitleBarBindingImpl;
import com.dallatia.camviewplus.databinding.DevChannelLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.DeviceAddActBindingImpl;
import com.dallatia.camviewplus.databinding.DeviceListItemBindingImpl;
import com.dallatia.camviewplus.databinding.DeviceModifyPswBindingImpl;
import com.dallatia.camviewplus.databinding.FileFragBindingImpl;
import com.dallatia.camviewplus.databinding.FileGridItemBindingImpl;
import com.dallatia.camviewplus.databinding.FileListItemBindingImpl;
import com.dallatia.camviewplus.databinding.FishEyeViewBindingImpl;
import com.dallatia.camviewplus.databinding.FlingDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.FlingDeviceViewBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentBaseBindingImpl;
import com.dallatia.camviewplus.databinding.GroupChannelItemBindingImpl;
import com.dallatia.camviewplus.databinding.GroupDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.GroupchannelToolbarLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.HelpFragBindingImpl;
import com.dallatia.camviewplus.databinding.HelpItemBindingImpl;
import com.dallatia.camviewplus.databinding.HelpviewListItemBindingImpl;
import com.dallatia.camviewplus.databinding.ImportDeviceListItemBindingImpl;
import com.dallatia.camviewplus.databinding.ItemLocalBindingImpl;
import com.dallatia.camviewplus.databinding.ItemLocalConfigBindingImpl;
import com.dallatia.camviewplus.databinding.ItemLocalType2BindingImpl;
import com.dallatia.camviewplus.databinding.ItemPtzCuriseBindingImpl;
import com.dallatia.camviewplus.databinding.ItemPtzPresetBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutAlarmBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutAlbumfileitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutChannelpolicyitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutChannelselectionitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutEdittexttype1BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutEdittexttype2BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFacedetectionviewBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFacegroupselectionitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFaceintelligenceBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFaceintelligenceToolbarBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFacelistitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFaceplayToolLandBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFacesearchresultitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFacethumbnailsitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFacevideoviewerBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutJsonpushLevel0BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutJsonpushLevel1BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutJsonpushLevel2BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutLevel0BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutLevel1BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutNotificationsettingBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutPagerThumbnailsBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutScalabletimebarviewBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutSelectionitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutSplitBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutSwitchtype1BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutTextviewtype1BindingImpl;
import com.dallatia.camviewplus.databinding.LiveChannelGroupItemBindingImpl;
import com.dallatia.camviewplus.databinding.LiveChannelItemBindingImpl;
import com.dallatia.camviewplus.databinding.LiveDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.LiveEditGroupBindingImpl;
import com.dallatia.camviewplus.databinding.LiveFragBindingImpl;
import com.dallatia.camviewplus.databinding.LiveFragLandBindingImpl;
import com.dallatia.camviewplus.databinding.LiveGroupChannelItemBindingImpl;
import com.dallatia.camviewplus.databinding.LivePtzToolBindingImpl;
import com.dallatia.camviewplus.databinding.LiveToolLandNavBindingImpl;
import com.dallatia.camviewplus.databinding.LivevideoviewerBindingImpl;
import com.dallatia.camviewplus.databinding.LocalFragBindingImpl;
import com.dallatia.camviewplus.databinding.LogItemBindingImpl;
import com.dallatia.camviewplus.databinding.MenuItemBindingImpl;
import com.dallatia.camviewplus.databinding.NotificationFragBindingImpl;
import com.dallatia.camviewplus.databinding.OnlineItemBindingImpl;
import com.dallatia.camviewplus.databinding.RecordPlayVideoviewerBindingImpl;
import com.dallatia.camviewplus.databinding.RecordTypeItemBindingImpl;
import com.dallatia.camviewplus.databinding.RecordtypeLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingVideoviewerBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteplaybackChannelItemBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteplaybackDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteplaybackFragBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteplaybackFragLandBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteplaybackvideoviewerBindingImpl;
import com.dallatia.camviewplus.databinding.RemotesettingDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.RvItemSaveswitchBindingImpl;
import com.dallatia.camviewplus.databinding.RvItemSelectionBindingImpl;
import com.dallatia.camviewplus.databinding.ServerListFragBindingImpl;
import com.dallatia.camviewplus.databinding.SnapshotdisplayBindingImpl;
import com.dallatia.camviewplus.databinding.StreamTypeBindingImpl;
import com.dallatia.camviewplus.databinding.TalkViewBindingImpl;
import com.dallatia.camviewplus.databinding.ThumbnailItemBindingImpl;
import com.dallatia.camviewplus.databinding.ThumbnailLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.ToolbarLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.ToolbarLayoutCastBindingImpl;
import com.dallatia.camviewplus.databinding.ToolbarLayoutPlaybackBindingImpl;
import com.dallatia.camviewplus.databinding.VideoviewItemBindingImpl;
import com.dallatia.camviewplus.databinding.ViewFaceintelligenceBindingImpl;
import com.dallatia.camviewplus.faceintelligence.ListBindingImpl;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupModifyBindingImpl;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceInfoModifyBindingImpl;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FacealarmoutsettingBindingImpl;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FacealarmsettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the data binding runtime's layout and variable-name queries for the layouts listed here,
 * and names one further mapper through collectDependencies. Instances hold no fields, so any two
 * instances give identical answers. All data sits in the static table below and in the two nested
 * holder classes at the end.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * Dense local ids run from 1 to 137 with no gaps. They serve as switch labels in the three
	 * internalGetViewDataBinding methods and as input to the bucket formula (id - 1) / 50 in
	 * getDataBinder, so renumbering one means checking which method its case must live in. None
	 * may be 0: SparseIntArray.get returns 0 for an absent key, and getDataBinder relies on that 0
	 * to recognise a layout it does not handle.
	 */
	private static final int LAYOUT_ABOUTFRAG = 1;
	private static final int LAYOUT_ABOUTITEM = 2;
	private static final int LAYOUT_ACTIVITYADDEXTFACEINFOS = 3;
	private static final int LAYOUT_ACTIVITYAIADDFACES = 4;
	private static final int LAYOUT_ACTIVITYALBUMFILE = 5;
	private static final int LAYOUT_ACTIVITYCARDMODIFYPSW = 6;
	private static final int LAYOUT_ACTIVITYCHANNELPOLICY = 7;
	private static final int LAYOUT_ACTIVITYCHANNELSELECTION = 8;
	private static final int LAYOUT_ACTIVITYFACEALARMOUTSETTING = 9;
	private static final int LAYOUT_ACTIVITYFACEALARMSETTING = 10;
	private static final int LAYOUT_ACTIVITYFACECAMERA = 11;
	private static final int LAYOUT_ACTIVITYFACEGROUPMODIFYCONTENT = 12;
	private static final int LAYOUT_ACTIVITYFACEGROUPS = 13;
	private static final int LAYOUT_ACTIVITYFACEGROUPSELECTION = 14;
	private static final int LAYOUT_ACTIVITYFACELIST = 15;
	private static final int LAYOUT_ACTIVITYFACESHOWTHUMBNAILSBYNAME = 16;
	private static final int LAYOUT_ACTIVITYFACETHUMBNAILSPLAY = 17;
	/**
	 * Portrait and landscape variants are separate layouts here, each with its own dense id,
	 * binding class and tag. This one is 18; the portrait activity_facethumbnailsplay is 17.
	 */
	private static final int LAYOUT_ACTIVITYFACETHUMBNAILSPLAYLAND = 18;
	private static final int LAYOUT_ACTIVITYHELP = 19;
	private static final int LAYOUT_ACTIVITYIMPORTDEVICE = 20;
	private static final int LAYOUT_ACTIVITYLOGMANAGER = 21;
	private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTING = 22;
	private static final int LAYOUT_ACTIVITYONLINEDEVICE = 23;
	private static final int LAYOUT_ACTIVITYPAIR = 24;
	private static final int LAYOUT_ACTIVITYPLAYBACKSETTING = 25;
	private static final int LAYOUT_ACTIVITYPOLICYCONFIGSSELECTED = 26;
	private static final int LAYOUT_ACTIVITYPUSHSUBSCRIPTION = 27;
	private static final int LAYOUT_ACTIVITYRECORDPLAY = 28;
	private static final int LAYOUT_ACTIVITYRECORDPLAYLAND = 29;
	private static final int LAYOUT_ACTIVITYREMOTESETTING = 30;
	private static final int LAYOUT_ACTIVITYREMOTESETTINGAREASET = 31;
	private static final int LAYOUT_ACTIVITYSEARCHBYNAME = 32;
	private static final int LAYOUT_ACTIVITYSEARCHSNAPEDFACES = 33;
	private static final int LAYOUT_ACTIVITYSELECTION = 34;
	private static final int LAYOUT_ACTIVITYSETPASSWORD = 35;
	private static final int LAYOUT_ACTIVITYSHOWDEVICEQR = 36;
	private static final int LAYOUT_ACTIVITYSHOWGETSNAPEDFACES = 37;
	private static final int LAYOUT_ACTIVITYSMARTHOMECONTENT = 38;
	private static final int LAYOUT_ACTIVITYSMARTHOMEOPTION = 39;
	private static final int LAYOUT_ACTIVITYSNAPEDFACESDETAILS = 40;
	private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 41;
	private static final int LAYOUT_ACTIVITYTHUMBNAIL = 42;
	private static final int LAYOUT_BASEHEADERTITLEBAR = 43;
	private static final int LAYOUT_DEVCHANNELLAYOUT = 44;
	private static final int LAYOUT_DEVICEADDACT = 45;
	private static final int LAYOUT_DEVICELISTITEM = 46;
	private static final int LAYOUT_DEVICEMODIFYPSW = 47;
	private static final int LAYOUT_FILEFRAG = 48;
	private static final int LAYOUT_FILEGRIDITEM = 49;
	/**
	 * Last id of bucket 0: (50 - 1) / 50 = 0. Without the subtraction, 50 / 50 would give 1, and
	 * this layout would be sent to internalGetViewDataBinding1, which has no case for it and would
	 * return null.
	 */
	private static final int LAYOUT_FILELISTITEM = 50;
	/**
	 * First id of bucket 1: (51 - 1) / 50 = 1, so ids 51 through 100 are looked up in
	 * internalGetViewDataBinding1.
	 */
	private static final int LAYOUT_FISHEYEVIEW = 51;
	private static final int LAYOUT_FLINGDEVICEITEM = 52;
	private static final int LAYOUT_FLINGDEVICEVIEW = 53;
	private static final int LAYOUT_FRAGMENTBASE = 54;
	/**
	 * Ids 55 to 58 are fragment layouts whose binding classes come from the faceintelligence
	 * packages rather than from the databinding package: FacealarmoutsettingBindingImpl,
	 * FaceGroupModifyBindingImpl, FaceInfoModifyBindingImpl and ListBindingImpl. Their class names
	 * therefore do not follow the layout names the way most other imports do.
	 */
	private static final int LAYOUT_FRAGMENTFACEALARMOUTSETTING = 55;
	private static final int LAYOUT_FRAGMENTFACEGROUPMODIFY = 56;
	private static final int LAYOUT_FRAGMENTFACEINFOMODIFY = 57;
	private static final int LAYOUT_FRAGMENTLIST = 58;
	private static final int LAYOUT_GROUPCHANNELITEM = 59;
	private static final int LAYOUT_GROUPDEVICEITEM = 60;
	private static final int LAYOUT_GROUPCHANNELTOOLBARLAYOUT = 61;
	private static final int LAYOUT_HELPFRAG = 62;
	private static final int LAYOUT_HELPITEM = 63;
	private static final int LAYOUT_HELPVIEWLISTITEM = 64;
	private static final int LAYOUT_IMPORTDEVICELISTITEM = 65;
	private static final int LAYOUT_ITEMLOCAL = 66;
	private static final int LAYOUT_ITEMLOCALCONFIG = 67;
	private static final int LAYOUT_ITEMLOCALTYPE2 = 68;
	private static final int LAYOUT_ITEMPTZCURISE = 69;
	private static final int LAYOUT_ITEMPTZPRESET = 70;
	private static final int LAYOUT_LAYOUTALARM = 71;
	private static final int LAYOUT_LAYOUTALBUMFILEITEM = 72;
	private static final int LAYOUT_LAYOUTCHANNELPOLICYITEM = 73;
	private static final int LAYOUT_LAYOUTCHANNELSELECTIONITEM = 74;
	private static final int LAYOUT_LAYOUTEDITTEXTTYPE1 = 75;
	private static final int LAYOUT_LAYOUTEDITTEXTTYPE2 = 76;
	private static final int LAYOUT_LAYOUTFACEDETECTIONVIEW = 77;
	private static final int LAYOUT_LAYOUTFACEGROUPSELECTIONITEM = 78;
	private static final int LAYOUT_LAYOUTFACEINTELLIGENCE = 79;
	private static final int LAYOUT_LAYOUTFACEINTELLIGENCETOOLBAR = 80;
	private static final int LAYOUT_LAYOUTFACELISTITEM = 81;
	private static final int LAYOUT_LAYOUTFACEPLAYTOOLLAND = 82;
	private static final int LAYOUT_LAYOUTFACESEARCHRESULTITEM = 83;
	private static final int LAYOUT_LAYOUTFACETHUMBNAILSITEM = 84;
	private static final int LAYOUT_LAYOUTFACEVIDEOVIEWER = 85;
	private static final int LAYOUT_LAYOUTJSONPUSHLEVEL0 = 86;
	private static final int LAYOUT_LAYOUTJSONPUSHLEVEL1 = 87;
	private static final int LAYOUT_LAYOUTJSONPUSHLEVEL2 = 88;
	private static final int LAYOUT_LAYOUTLEVEL0 = 89;
	private static final int LAYOUT_LAYOUTLEVEL1 = 90;
	private static final int LAYOUT_LAYOUTNOTIFICATIONSETTING = 91;
	private static final int LAYOUT_LAYOUTPAGERTHUMBNAILS = 92;
	private static final int LAYOUT_LAYOUTSCALABLETIMEBARVIEW = 93;
	private static final int LAYOUT_LAYOUTSELECTIONITEM = 94;
	private static final int LAYOUT_LAYOUTSPLIT = 95;
	private static final int LAYOUT_LAYOUTSWITCHTYPE1 = 96;
	private static final int LAYOUT_LAYOUTTEXTVIEWTYPE1 = 97;
	private static final int LAYOUT_LIVECHANNELGROUPITEM = 98;
	private static final int LAYOUT_LIVECHANNELITEM = 99;
	/**
	 * Last id of bucket 1: (100 - 1) / 50 = 1, while the next id, 101, gives (101 - 1) / 50 = 2.
	 */
	private static final int LAYOUT_LIVEDEVICEITEM = 100;
	private static final int LAYOUT_LIVEEDITGROUP = 101;
	private static final int LAYOUT_LIVEFRAG = 102;
	private static final int LAYOUT_LIVEFRAGLAND = 103;
	private static final int LAYOUT_LIVEGROUPCHANNELITEM = 104;
	private static final int LAYOUT_LIVEPTZTOOL = 105;
	private static final int LAYOUT_LIVETOOLLANDNAV = 106;
	private static final int LAYOUT_LIVEVIDEOVIEWER = 107;
	private static final int LAYOUT_LOCALFRAG = 108;
	private static final int LAYOUT_LOGITEM = 109;
	private static final int LAYOUT_MENUITEM = 110;
	private static final int LAYOUT_NOTIFICATIONFRAG = 111;
	private static final int LAYOUT_ONLINEITEM = 112;
	private static final int LAYOUT_RECORDPLAYVIDEOVIEWER = 113;
	private static final int LAYOUT_RECORDTYPEITEM = 114;
	private static final int LAYOUT_RECORDTYPELAYOUT = 115;
	private static final int LAYOUT_REMOTEDEVCHANNELLAYOUT = 116;
	private static final int LAYOUT_REMOTESETTINGLAYOUT = 117;
	private static final int LAYOUT_REMOTESETTINGVIDEOVIEWER = 118;
	private static final int LAYOUT_REMOTEPLAYBACKCHANNELITEM = 119;
	private static final int LAYOUT_REMOTEPLAYBACKDEVICEITEM = 120;
	private static final int LAYOUT_REMOTEPLAYBACKFRAG = 121;
	private static final int LAYOUT_REMOTEPLAYBACKFRAGLAND = 122;
	private static final int LAYOUT_REMOTEPLAYBACKVIDEOVIEWER = 123;
	private static final int LAYOUT_REMOTESETTINGDEVICEITEM = 124;
	private static final int LAYOUT_RVITEMSAVESWITCH = 125;
	private static final int LAYOUT_RVITEMSELECTION = 126;
	private static final int LAYOUT_SERVERLISTFRAG = 127;
	private static final int LAYOUT_SNAPSHOTDISPLAY = 128;
	private static final int LAYOUT_STREAMTYPE = 129;
	private static final int LAYOUT_TALKVIEW = 130;
	private static final int LAYOUT_THUMBNAILITEM = 131;
	private static final int LAYOUT_THUMBNAILLAYOUT = 132;
	private static final int LAYOUT_TOOLBARLAYOUT = 133;
	private static final int LAYOUT_TOOLBARLAYOUTCAST = 134;
	private static final int LAYOUT_TOOLBARLAYOUTPLAYBACK = 135;
	private static final int LAYOUT_VIDEOVIEWITEM = 136;
	/**
	 * Highest id. (137 - 1) / 50 = 2, so it lives in internalGetViewDataBinding2. New ids up to
	 * 150 still land in bucket 2. Id 151 would give (151 - 1) / 50 = 3, a value the switch in
	 * getDataBinder has no case for, so such a layout would get null until a fourth method and
	 * case are added.
	 */
	private static final int LAYOUT_VIEWFACEINTELLIGENCE = 137;

	/**
	 * Translation table from R.layout resource ids to the dense ids above. SparseIntArray keeps
	 * its int keys sorted and finds them by binary search, and get on a missing key returns 0
	 * rather than throwing. The capacity of 137 equals the number of entries put in the static
	 * block.
	 */
	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(137);

	static {
		// Runs once when DataBinderMapperImpl is initialised, before any of its methods can read
		// the table. Every layout with a switch case needs a line here. A layout left out
		// translates to 0, and getDataBinder then returns null for it without even reading the
		// view's tag. Putting the same resource id twice keeps only the last dense id.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_frag, LAYOUT_ABOUTFRAG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_item, LAYOUT_ABOUTITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addextfaceinfos, LAYOUT_ACTIVITYADDEXTFACEINFOS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aiaddfaces, LAYOUT_ACTIVITYAIADDFACES);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_albumfile, LAYOUT_ACTIVITYALBUMFILE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_modify_psw, LAYOUT_ACTIVITYCARDMODIFYPSW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channelpolicy, LAYOUT_ACTIVITYCHANNELPOLICY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channelselection, LAYOUT_ACTIVITYCHANNELSELECTION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facealarmoutsetting, LAYOUT_ACTIVITYFACEALARMOUTSETTING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facealarmsetting, LAYOUT_ACTIVITYFACEALARMSETTING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facecamera, LAYOUT_ACTIVITYFACECAMERA);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facegroupmodify_content, LAYOUT_ACTIVITYFACEGROUPMODIFYCONTENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facegroups, LAYOUT_ACTIVITYFACEGROUPS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facegroupselection, LAYOUT_ACTIVITYFACEGROUPSELECTION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facelist, LAYOUT_ACTIVITYFACELIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faceshowthumbnailsbyname, LAYOUT_ACTIVITYFACESHOWTHUMBNAILSBYNAME);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facethumbnailsplay, LAYOUT_ACTIVITYFACETHUMBNAILSPLAY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facethumbnailsplay_land, LAYOUT_ACTIVITYFACETHUMBNAILSPLAYLAND);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_import_device, LAYOUT_ACTIVITYIMPORTDEVICE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_manager, LAYOUT_ACTIVITYLOGMANAGER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notificationsetting, LAYOUT_ACTIVITYNOTIFICATIONSETTING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_device, LAYOUT_ACTIVITYONLINEDEVICE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pair, LAYOUT_ACTIVITYPAIR);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playback_setting, LAYOUT_ACTIVITYPLAYBACKSETTING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policyconfigsselected, LAYOUT_ACTIVITYPOLICYCONFIGSSELECTED);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pushsubscription, LAYOUT_ACTIVITYPUSHSUBSCRIPTION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_play, LAYOUT_ACTIVITYRECORDPLAY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_play_land, LAYOUT_ACTIVITYRECORDPLAYLAND);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remote_setting, LAYOUT_ACTIVITYREMOTESETTING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remote_setting_area_set, LAYOUT_ACTIVITYREMOTESETTINGAREASET);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searchbyname, LAYOUT_ACTIVITYSEARCHBYNAME);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searchsnapedfaces, LAYOUT_ACTIVITYSEARCHSNAPEDFACES);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selection, LAYOUT_ACTIVITYSELECTION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_device_qr, LAYOUT_ACTIVITYSHOWDEVICEQR);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_showgetsnapedfaces, LAYOUT_ACTIVITYSHOWGETSNAPEDFACES);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smarthome_content, LAYOUT_ACTIVITYSMARTHOMECONTENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smarthome_option, LAYOUT_ACTIVITYSMARTHOMEOPTION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_snapedfacesdetails, LAYOUT_ACTIVITYSNAPEDFACESDETAILS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thumbnail, LAYOUT_ACTIVITYTHUMBNAIL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_header_title_bar, LAYOUT_BASEHEADERTITLEBAR);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dev_channel_layout, LAYOUT_DEVCHANNELLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_add_act, LAYOUT_DEVICEADDACT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_item, LAYOUT_DEVICELISTITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_modify_psw, LAYOUT_DEVICEMODIFYPSW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_frag, LAYOUT_FILEFRAG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_grid_item, LAYOUT_FILEGRIDITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_list_item, LAYOUT_FILELISTITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fish_eye_view, LAYOUT_FISHEYEVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fling_device_item, LAYOUT_FLINGDEVICEITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fling_device_view, LAYOUT_FLINGDEVICEVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_facealarmoutsetting, LAYOUT_FRAGMENTFACEALARMOUTSETTING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_facegroupmodify, LAYOUT_FRAGMENTFACEGROUPMODIFY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faceinfomodify, LAYOUT_FRAGMENTFACEINFOMODIFY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_channel_item, LAYOUT_GROUPCHANNELITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_device_item, LAYOUT_GROUPDEVICEITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.groupchannel_toolbar_layout, LAYOUT_GROUPCHANNELTOOLBARLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_frag, LAYOUT_HELPFRAG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_item, LAYOUT_HELPITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.helpview_list_item, LAYOUT_HELPVIEWLISTITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.import_device_list_item, LAYOUT_IMPORTDEVICELISTITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local, LAYOUT_ITEMLOCAL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_config, LAYOUT_ITEMLOCALCONFIG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_type2, LAYOUT_ITEMLOCALTYPE2);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ptz_curise, LAYOUT_ITEMPTZCURISE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ptz_preset, LAYOUT_ITEMPTZPRESET);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alarm, LAYOUT_LAYOUTALARM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_albumfileitem, LAYOUT_LAYOUTALBUMFILEITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_channelpolicyitem, LAYOUT_LAYOUTCHANNELPOLICYITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_channelselectionitem, LAYOUT_LAYOUTCHANNELSELECTIONITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edittexttype1, LAYOUT_LAYOUTEDITTEXTTYPE1);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edittexttype2, LAYOUT_LAYOUTEDITTEXTTYPE2);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_facedetectionview, LAYOUT_LAYOUTFACEDETECTIONVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_facegroupselectionitem, LAYOUT_LAYOUTFACEGROUPSELECTIONITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_faceintelligence, LAYOUT_LAYOUTFACEINTELLIGENCE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_faceintelligence_toolbar, LAYOUT_LAYOUTFACEINTELLIGENCETOOLBAR);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_facelistitem, LAYOUT_LAYOUTFACELISTITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_faceplay_tool_land, LAYOUT_LAYOUTFACEPLAYTOOLLAND);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_facesearchresultitem, LAYOUT_LAYOUTFACESEARCHRESULTITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_facethumbnailsitem, LAYOUT_LAYOUTFACETHUMBNAILSITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_facevideoviewer, LAYOUT_LAYOUTFACEVIDEOVIEWER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_jsonpush_level_0, LAYOUT_LAYOUTJSONPUSHLEVEL0);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_jsonpush_level_1, LAYOUT_LAYOUTJSONPUSHLEVEL1);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_jsonpush_level_2, LAYOUT_LAYOUTJSONPUSHLEVEL2);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_level_0, LAYOUT_LAYOUTLEVEL0);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_level_1, LAYOUT_LAYOUTLEVEL1);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notificationsetting, LAYOUT_LAYOUTNOTIFICATIONSETTING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pager_thumbnails, LAYOUT_LAYOUTPAGERTHUMBNAILS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_scalabletimebarview, LAYOUT_LAYOUTSCALABLETIMEBARVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_selectionitem, LAYOUT_LAYOUTSELECTIONITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_split, LAYOUT_LAYOUTSPLIT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_switchtype1, LAYOUT_LAYOUTSWITCHTYPE1);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_textviewtype1, LAYOUT_LAYOUTTEXTVIEWTYPE1);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_channel_group_item, LAYOUT_LIVECHANNELGROUPITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_channel_item, LAYOUT_LIVECHANNELITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_device_item, LAYOUT_LIVEDEVICEITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_edit_group, LAYOUT_LIVEEDITGROUP);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_frag, LAYOUT_LIVEFRAG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_frag_land, LAYOUT_LIVEFRAGLAND);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_group_channel_item, LAYOUT_LIVEGROUPCHANNELITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_ptz_tool, LAYOUT_LIVEPTZTOOL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_tool_land_nav, LAYOUT_LIVETOOLLANDNAV);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.livevideoviewer, LAYOUT_LIVEVIDEOVIEWER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_frag, LAYOUT_LOCALFRAG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.log_item, LAYOUT_LOGITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item, LAYOUT_MENUITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_frag, LAYOUT_NOTIFICATIONFRAG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_item, LAYOUT_ONLINEITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_play_videoviewer, LAYOUT_RECORDPLAYVIDEOVIEWER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_type_item, LAYOUT_RECORDTYPEITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recordtype_layout, LAYOUT_RECORDTYPELAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_dev_channel_layout, LAYOUT_REMOTEDEVCHANNELLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_setting_layout, LAYOUT_REMOTESETTINGLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_setting_videoviewer, LAYOUT_REMOTESETTINGVIDEOVIEWER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remoteplayback_channel_item, LAYOUT_REMOTEPLAYBACKCHANNELITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remoteplayback_device_item, LAYOUT_REMOTEPLAYBACKDEVICEITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remoteplayback_frag, LAYOUT_REMOTEPLAYBACKFRAG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remoteplayback_frag_land, LAYOUT_REMOTEPLAYBACKFRAGLAND);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remoteplaybackvideoviewer, LAYOUT_REMOTEPLAYBACKVIDEOVIEWER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remotesetting_device_item, LAYOUT_REMOTESETTINGDEVICEITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_saveswitch, LAYOUT_RVITEMSAVESWITCH);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_selection, LAYOUT_RVITEMSELECTION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.server_list_frag, LAYOUT_SERVERLISTFRAG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snapshotdisplay, LAYOUT_SNAPSHOTDISPLAY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_type, LAYOUT_STREAMTYPE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talk_view, LAYOUT_TALKVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thumbnail_item, LAYOUT_THUMBNAILITEM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thumbnail_layout, LAYOUT_THUMBNAILLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout_cast, LAYOUT_TOOLBARLAYOUTCAST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout_playback, LAYOUT_TOOLBARLAYOUTPLAYBACK);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoview_item, LAYOUT_VIDEOVIEWITEM);
		// Last of 137 entries, one per dense id. Adding a layout takes four coordinated edits: a
		// new LAYOUT_ constant, a line here, a case in the bucket method that (id - 1) / 50
		// selects, and a tag entry in LayoutTagLookup. If any one is left out, that layout returns
		// null from getDataBinder or resolves to 0 in getLayoutId.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_faceintelligence, LAYOUT_VIEWFACEINTELLIGENCE);
	}

	/**
	 * Builds the binding for a root view inflated from layoutId. Unknown layouts yield null. Known
	 * layouts require a non-null tag on the view that equals the string expected for that layout;
	 * otherwise an exception is thrown. Example: R.layout.live_frag translates to 102, (102 - 1) /
	 * 50 = 2, and internalGetViewDataBinding2 returns a new LiveFragBindingImpl when the tag is
	 * layout/live_frag_0. A new binding object is constructed on every successful call, and
	 * nothing is cached here.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View view, int layoutId) {
		// Translates the resource id. A layout not put in the static block comes back as 0.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		// Dense ids are all positive, so the 0 of an unknown layout skips the tag check and falls
		// to the final return null. A known layout always ends in a binding or an exception, since
		// every id from 1 to 137 has a case that returns or throws.
		if (localizedLayoutId > 0) {
			// The tag is read once and the same object is passed down, so the null check here and
			// the string comparison in the bucket method examine the same value.
			final Object tag = view.getTag();
			// A known layout with no tag is treated as an error rather than as an unknown layout:
			// a RuntimeException is thrown instead of returning null.
			if (tag == null) {
				// Unlike the IllegalArgumentException thrown for a wrong tag, this message names
				// neither the layout nor the id. The check runs before the bucket switch, so a
				// missing tag is reported the same way whichever bucket the layout belongs to.
				throw new RuntimeException("view must have a tag");
			}
			// Groups the 137 dense ids into buckets of fifty: 1–50 give 0, 51–100 give 1, and
			// 101–137 give 2. Subtracting 1 first keeps each multiple of fifty at the top of its
			// bucket. Example: FILEGRIDITEM is 49, (49 - 1) / 50 = 0; FLINGDEVICEITEM is 52, (52 -
			// 1) / 50 = 1; TALKVIEW is 130, and (130 - 1) / 50 = 2 because integer division
			// discards the remainder.
			switch ((localizedLayoutId - 1) / 50) {
			// Ids 1 to 50, about_frag through file_list_item.
			case 0:
				return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
			// Ids 51 to 100, fish_eye_view through live_device_item.
			case 1:
				return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
			// Ids 101 to 137, live_edit_group through view_faceintelligence. Whatever the bucket
			// method returns is passed straight back to the caller.
			case 2:
				return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
			}
		}
		// Reached only for unknown layouts. With ids up to 137, the bucket is always 0, 1 or 2,
		// and each of those returns from its method call.
		return null;
	}

	/**
	 * Handles dense ids 1 to 50. Every case follows one pattern. It compares the tag with the
	 * exact string for its layout and, on a match, constructs the binding from the caller's
	 * component and view. Otherwise it throws IllegalArgumentException naming the layout and
	 * echoing the received tag. The tag cannot be null here because getDataBinder rejects null
	 * before calling.
	 */
	private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, android.view.View view, int localizedLayoutId,
			Object tag) {
		// Only ids of bucket 0 are passed here. A case placed in the wrong bucket method would
		// never run: its layout would reach the other method, find no case and get null.
		switch (localizedLayoutId) {
		// Each case body ends in return or throw, so no case falls through into the next. The
		// braces only scope the body.
		case LAYOUT_ABOUTFRAG: {
			// The literal is the receiver of equals, so the test never dereferences the tag. A tag
			// that is not a String, or a String with any other text, simply fails it. All tags
			// share the prefix layout/ and the suffix _0 and differ only in the layout name
			// between them.
			if ("layout/about_frag_0".equals(tag)) {
				// The new binding receives the caller's component and the tagged root view
				// unchanged, and this method keeps no reference to it.
				return new AboutFragBindingImpl(component, view);
			}
			// The message names the layout and echoes the tag actually found, so a view whose tag
			// belongs to a different layout can be identified from the exception text alone.
			// Example: a view tagged layout/about_item_0 passed with R.layout.about_frag throws
			// with layout/about_item_0 in the message.
			throw new IllegalArgumentException("The tag for about_frag is invalid. Received: " + tag);
		}
		case LAYOUT_ABOUTITEM: {
			if ("layout/about_item_0".equals(tag)) {
				return new AboutItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for about_item is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYADDEXTFACEINFOS: {
			if ("layout/activity_addextfaceinfos_0".equals(tag)) {
				return new ActivityAddextfaceinfosBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_addextfaceinfos is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYAIADDFACES: {
			if ("layout/activity_aiaddfaces_0".equals(tag)) {
				return new ActivityAiaddfacesBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_aiaddfaces is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYALBUMFILE: {
			if ("layout/activity_albumfile_0".equals(tag)) {
				return new ActivityAlbumfileBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_albumfile is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYCARDMODIFYPSW: {
			if ("layout/activity_card_modify_psw_0".equals(tag)) {
				return new ActivityCardModifyPswBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_card_modify_psw is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYCHANNELPOLICY: {
			if ("layout/activity_channelpolicy_0".equals(tag)) {
				return new ActivityChannelpolicyBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_channelpolicy is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYCHANNELSELECTION: {
			if ("layout/activity_channelselection_0".equals(tag)) {
				return new ActivityChannelselectionBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_channelselection is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYFACEALARMOUTSETTING: {
			if ("layout/activity_facealarmoutsetting_0".equals(tag)) {
				return new ActivityFacealarmoutsettingBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_facealarmoutsetting is invalid. Received: " + tag);
		}
		// The binding class for activity_facealarmsetting is FacealarmsettingBindingImpl from
		// faceintelligence.editgroupinfo, not an Activity-prefixed class from the databinding
		// package. A search for the usual class name finds nothing for this layout.
		case LAYOUT_ACTIVITYFACEALARMSETTING: {
			if ("layout/activity_facealarmsetting_0".equals(tag)) {
				return new FacealarmsettingBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_facealarmsetting is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYFACECAMERA: {
			if ("layout/activity_facecamera_0".equals(tag)) {
				return new ActivityFacecameraBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_facecamera is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYFACEGROUPMODIFYCONTENT: {
			if ("layout/activity_facegroupmodify_content_0".equals(tag)) {
				return new ActivityFacegroupmodifyContentBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_facegroupmodify_content is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYFACEGROUPS: {
			if ("layout/activity_facegroups_0".equals(tag)) {
				return new ActivityFacegroupsBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_facegroups is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYFACEGROUPSELECTION: {
			if ("layout/activity_facegroupselection_0".equals(tag)) {
				return new ActivityFacegroupselectionBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_facegroupselection is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYFACELIST: {
			if ("layout/activity_facelist_0".equals(tag)) {
				return new ActivityFacelistBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_facelist is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYFACESHOWTHUMBNAILSBYNAME: {
			if ("layout/activity_faceshowthumbnailsbyname_0".equals(tag)) {
				return new ActivityFaceshowthumbnailsbynameBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_faceshowthumbnailsbyname is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYFACETHUMBNAILSPLAY: {
			if ("layout/activity_facethumbnailsplay_0".equals(tag)) {
				return new ActivityFacethumbnailsplayBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_facethumbnailsplay is invalid. Received: " + tag);
		}
		// The land variant has its own tag, layout/activity_facethumbnailsplay_land_0. A view
		// inflated from the landscape layout but passed with the portrait layout id 17 fails the
		// portrait case's comparison and throws.
		case LAYOUT_ACTIVITYFACETHUMBNAILSPLAYLAND: {
			if ("layout/activity_facethumbnailsplay_land_0".equals(tag)) {
				return new ActivityFacethumbnailsplayLandBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_facethumbnailsplay_land is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYHELP: {
			if ("layout/activity_help_0".equals(tag)) {
				return new ActivityHelpBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYIMPORTDEVICE: {
			if ("layout/activity_import_device_0".equals(tag)) {
				return new ActivityImportDeviceBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_import_device is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYLOGMANAGER: {
			if ("layout/activity_log_manager_0".equals(tag)) {
				return new ActivityLogManagerBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_log_manager is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYNOTIFICATIONSETTING: {
			if ("layout/activity_notificationsetting_0".equals(tag)) {
				return new ActivityNotificationsettingBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_notificationsetting is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYONLINEDEVICE: {
			if ("layout/activity_online_device_0".equals(tag)) {
				return new ActivityOnlineDeviceBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_online_device is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYPAIR: {
			if ("layout/activity_pair_0".equals(tag)) {
				return new ActivityPairBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_pair is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYPLAYBACKSETTING: {
			if ("layout/activity_playback_setting_0".equals(tag)) {
				return new ActivityPlaybackSettingBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_playback_setting is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYPOLICYCONFIGSSELECTED: {
			if ("layout/activity_policyconfigsselected_0".equals(tag)) {
				return new ActivityPolicyconfigsselectedBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_policyconfigsselected is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYPUSHSUBSCRIPTION: {
			if ("layout/activity_pushsubscription_0".equals(tag)) {
				return new ActivityPushsubscriptionBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_pushsubscription is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYRECORDPLAY: {
			if ("layout/activity_record_play_0".equals(tag)) {
				return new ActivityRecordPlayBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_record_play is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYRECORDPLAYLAND: {
			if ("layout/activity_record_play_land_0".equals(tag)) {
				return new ActivityRecordPlayLandBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_record_play_land is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYREMOTESETTING: {
			if ("layout/activity_remote_setting_0".equals(tag)) {
				return new ActivityRemoteSettingBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_remote_setting is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYREMOTESETTINGAREASET: {
			if ("layout/activity_remote_setting_area_set_0".equals(tag)) {
				return new ActivityRemoteSettingAreaSetBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_remote_setting_area_set is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYSEARCHBYNAME: {
			if ("layout/activity_searchbyname_0".equals(tag)) {
				return new ActivitySearchbynameBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_searchbyname is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYSEARCHSNAPEDFACES: {
			if ("layout/activity_searchsnapedfaces_0".equals(tag)) {
				return new ActivitySearchsnapedfacesBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_searchsnapedfaces is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYSELECTION: {
			if ("layout/activity_selection_0".equals(tag)) {
				return new ActivitySelectionBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_selection is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYSETPASSWORD: {
			if ("layout/activity_set_password_0".equals(tag)) {
				return new ActivitySetPasswordBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYSHOWDEVICEQR: {
			if ("layout/activity_show_device_qr_0".equals(tag)) {
				return new ActivityShowDeviceQrBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_show_device_qr is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYSHOWGETSNAPEDFACES: {
			if ("layout/activity_showgetsnapedfaces_0".equals(tag)) {
				return new ActivityShowgetsnapedfacesBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_showgetsnapedfaces is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYSMARTHOMECONTENT: {
			if ("layout/activity_smarthome_content_0".equals(tag)) {
				return new ActivitySmarthomeContentBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_smarthome_content is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYSMARTHOMEOPTION: {
			if ("layout/activity_smarthome_option_0".equals(tag)) {
				return new ActivitySmarthomeOptionBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_smarthome_option is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYSNAPEDFACESDETAILS: {
			if ("layout/activity_snapedfacesdetails_0".equals(tag)) {
				return new ActivitySnapedfacesdetailsBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_snapedfacesdetails is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYSUBSCRIPTION: {
			if ("layout/activity_subscription_0".equals(tag)) {
				return new ActivitySubscriptionBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
		}
		case LAYOUT_ACTIVITYTHUMBNAIL: {
			if ("layout/activity_thumbnail_0".equals(tag)) {
				return new ActivityThumbnailBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for activity_thumbnail is invalid. Received: " + tag);
		}
		case LAYOUT_BASEHEADERTITLEBAR: {
			if ("layout/base_header_title_bar_0".equals(tag)) {
				return new BaseHeaderTitleBarBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for base_header_title_bar is invalid. Received: " + tag);
		}
		case LAYOUT_DEVCHANNELLAYOUT: {
			if ("layout/dev_channel_layout_0".equals(tag)) {
				return new DevChannelLayoutBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for dev_channel_layout is invalid. Received: " + tag);
		}
		case LAYOUT_DEVICEADDACT: {
			if ("layout/device_add_act_0".equals(tag)) {
				return new DeviceAddActBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for device_add_act is invalid. Received: " + tag);
		}
		case LAYOUT_DEVICELISTITEM: {
			if ("layout/device_list_item_0".equals(tag)) {
				return new DeviceListItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for device_list_item is invalid. Received: " + tag);
		}
		case LAYOUT_DEVICEMODIFYPSW: {
			if ("layout/device_modify_psw_0".equals(tag)) {
				return new DeviceModifyPswBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for device_modify_psw is invalid. Received: " + tag);
		}
		case LAYOUT_FILEFRAG: {
			if ("layout/file_frag_0".equals(tag)) {
				return new FileFragBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for file_frag is invalid. Received: " + tag);
		}
		case LAYOUT_FILEGRIDITEM: {
			if ("layout/file_grid_item_0".equals(tag)) {
				return new FileGridItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for file_grid_item is invalid. Received: " + tag);
		}
		// Last case of bucket 0. Id 51 onward is handled in internalGetViewDataBinding1.
		case LAYOUT_FILELISTITEM: {
			if ("layout/file_list_item_0".equals(tag)) {
				return new FileListItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for file_list_item is invalid. Received: " + tag);
		}
		}
		// Every id from 1 to 50 has a case above, and each case returns or throws. This null is
		// therefore reached only if a case is removed while its id stays in the lookup table.
		return null;
	}

	/**
	 * Handles dense ids 51 to 100 with the same compare, construct or throw pattern as the first
	 * bucket method. It receives exactly the component, view and tag objects getDataBinder was
	 * given and returns the new binding to it unchanged.
	 */
	private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, android.view.View view, int localizedLayoutId,
			Object tag) {
		switch (localizedLayoutId) {
		// First case of bucket 1, id 51.
		case LAYOUT_FISHEYEVIEW: {
			if ("layout/fish_eye_view_0".equals(tag)) {
				return new FishEyeViewBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for fish_eye_view is invalid. Received: " + tag);
		}
		case LAYOUT_FLINGDEVICEITEM: {
			if ("layout/fling_device_item_0".equals(tag)) {
				return new FlingDeviceItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for fling_device_item is invalid. Received: " + tag);
		}
		case LAYOUT_FLINGDEVICEVIEW: {
			if ("layout/fling_device_view_0".equals(tag)) {
				return new FlingDeviceViewBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for fling_device_view is invalid. Received: " + tag);
		}
		case LAYOUT_FRAGMENTBASE: {
			if ("layout/fragment_base_0".equals(tag)) {
				return new FragmentBaseBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
		}
		// fragment_facealarmoutsetting (55) and activity_facealarmoutsetting (9) are distinct
		// layouts with distinct binding classes: FacealarmoutsettingBindingImpl here and
		// ActivityFacealarmoutsettingBindingImpl in bucket 0. Each expects its own tag, so a view
		// inflated from one but passed with the other's layout id throws.
		case LAYOUT_FRAGMENTFACEALARMOUTSETTING: {
			if ("layout/fragment_facealarmoutsetting_0".equals(tag)) {
				return new FacealarmoutsettingBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for fragment_facealarmoutsetting is invalid. Received: " + tag);
		}
		case LAYOUT_FRAGMENTFACEGROUPMODIFY: {
			if ("layout/fragment_facegroupmodify_0".equals(tag)) {
				return new FaceGroupModifyBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for fragment_facegroupmodify is invalid. Received: " + tag);
		}
		case LAYOUT_FRAGMENTFACEINFOMODIFY: {
			if ("layout/fragment_faceinfomodify_0".equals(tag)) {
				return new FaceInfoModifyBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for fragment_faceinfomodify is invalid. Received: " + tag);
		}
		// fragment_list is bound by ListBindingImpl from the faceintelligence package. The class
		// name drops the fragment_ prefix, so only the tag string ties this case to its layout.
		case LAYOUT_FRAGMENTLIST: {
			if ("layout/fragment_list_0".equals(tag)) {
				return new ListBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
		}
		case LAYOUT_GROUPCHANNELITEM: {
			if ("layout/group_channel_item_0".equals(tag)) {
				return new GroupChannelItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for group_channel_item is invalid. Received: " + tag);
		}
		case LAYOUT_GROUPDEVICEITEM: {
			if ("layout/group_device_item_0".equals(tag)) {
				return new GroupDeviceItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for group_device_item is invalid. Received: " + tag);
		}
		case LAYOUT_GROUPCHANNELTOOLBARLAYOUT: {
			if ("layout/groupchannel_toolbar_layout_0".equals(tag)) {
				return new GroupchannelToolbarLayoutBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for groupchannel_toolbar_layout is invalid. Received: " + tag);
		}
		case LAYOUT_HELPFRAG: {
			if ("layout/help_frag_0".equals(tag)) {
				return new HelpFragBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for help_frag is invalid. Received: " + tag);
		}
		case LAYOUT_HELPITEM: {
			if ("layout/help_item_0".equals(tag)) {
				return new HelpItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for help_item is invalid. Received: " + tag);
		}
		case LAYOUT_HELPVIEWLISTITEM: {
			if ("layout/helpview_list_item_0".equals(tag)) {
				return new HelpviewListItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for helpview_list_item is invalid. Received: " + tag);
		}
		case LAYOUT_IMPORTDEVICELISTITEM: {
			if ("layout/import_device_list_item_0".equals(tag)) {
				return new ImportDeviceListItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for import_device_list_item is invalid. Received: " + tag);
		}
		case LAYOUT_ITEMLOCAL: {
			if ("layout/item_local_0".equals(tag)) {
				return new ItemLocalBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for item_local is invalid. Received: " + tag);
		}
		case LAYOUT_ITEMLOCALCONFIG: {
			if ("layout/item_local_config_0".equals(tag)) {
				return new ItemLocalConfigBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for item_local_config is invalid. Received: " + tag);
		}
		case LAYOUT_ITEMLOCALTYPE2: {
			if ("layout/item_local_type2_0".equals(tag)) {
				return new ItemLocalType2BindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for item_local_type2 is invalid. Received: " + tag);
		}
		case LAYOUT_ITEMPTZCURISE: {
			if ("layout/item_ptz_curise_0".equals(tag)) {
				return new ItemPtzCuriseBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for item_ptz_curise is invalid. Received: " + tag);
		}
		case LAYOUT_ITEMPTZPRESET: {
			if ("layout/item_ptz_preset_0".equals(tag)) {
				return new ItemPtzPresetBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for item_ptz_preset is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTALARM: {
			if ("layout/layout_alarm_0".equals(tag)) {
				return new LayoutAlarmBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_alarm is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTALBUMFILEITEM: {
			if ("layout/layout_albumfileitem_0".equals(tag)) {
				return new LayoutAlbumfileitemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_albumfileitem is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTCHANNELPOLICYITEM: {
			if ("layout/layout_channelpolicyitem_0".equals(tag)) {
				return new LayoutChannelpolicyitemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_channelpolicyitem is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTCHANNELSELECTIONITEM: {
			if ("layout/layout_channelselectionitem_0".equals(tag)) {
				return new LayoutChannelselectionitemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_channelselectionitem is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTEDITTEXTTYPE1: {
			if ("layout/layout_edittexttype1_0".equals(tag)) {
				return new LayoutEdittexttype1BindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_edittexttype1 is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTEDITTEXTTYPE2: {
			if ("layout/layout_edittexttype2_0".equals(tag)) {
				return new LayoutEdittexttype2BindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_edittexttype2 is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTFACEDETECTIONVIEW: {
			if ("layout/layout_facedetectionview_0".equals(tag)) {
				return new LayoutFacedetectionviewBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_facedetectionview is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTFACEGROUPSELECTIONITEM: {
			if ("layout/layout_facegroupselectionitem_0".equals(tag)) {
				return new LayoutFacegroupselectionitemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_facegroupselectionitem is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTFACEINTELLIGENCE: {
			if ("layout/layout_faceintelligence_0".equals(tag)) {
				return new LayoutFaceintelligenceBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_faceintelligence is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTFACEINTELLIGENCETOOLBAR: {
			if ("layout/layout_faceintelligence_toolbar_0".equals(tag)) {
				return new LayoutFaceintelligenceToolbarBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_faceintelligence_toolbar is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTFACELISTITEM: {
			if ("layout/layout_facelistitem_0".equals(tag)) {
				return new LayoutFacelistitemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_facelistitem is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTFACEPLAYTOOLLAND: {
			if ("layout/layout_faceplay_tool_land_0".equals(tag)) {
				return new LayoutFaceplayToolLandBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_faceplay_tool_land is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTFACESEARCHRESULTITEM: {
			if ("layout/layout_facesearchresultitem_0".equals(tag)) {
				return new LayoutFacesearchresultitemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_facesearchresultitem is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTFACETHUMBNAILSITEM: {
			if ("layout/layout_facethumbnailsitem_0".equals(tag)) {
				return new LayoutFacethumbnailsitemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_facethumbnailsitem is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTFACEVIDEOVIEWER: {
			if ("layout/layout_facevideoviewer_0".equals(tag)) {
				return new LayoutFacevideoviewerBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_facevideoviewer is invalid. Received: " + tag);
		}
		// Layout names ending in a digit still get the common _0 suffix, giving
		// layout/layout_jsonpush_level_0_0; the first 0 belongs to the layout name. The same holds
		// for the level_1 and level_2 variants and for layout_level_0 and layout_level_1 further
		// down.
		case LAYOUT_LAYOUTJSONPUSHLEVEL0: {
			if ("layout/layout_jsonpush_level_0_0".equals(tag)) {
				return new LayoutJsonpushLevel0BindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_jsonpush_level_0 is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTJSONPUSHLEVEL1: {
			if ("layout/layout_jsonpush_level_1_0".equals(tag)) {
				return new LayoutJsonpushLevel1BindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_jsonpush_level_1 is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTJSONPUSHLEVEL2: {
			if ("layout/layout_jsonpush_level_2_0".equals(tag)) {
				return new LayoutJsonpushLevel2BindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_jsonpush_level_2 is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTLEVEL0: {
			if ("layout/layout_level_0_0".equals(tag)) {
				return new LayoutLevel0BindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_level_0 is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTLEVEL1: {
			if ("layout/layout_level_1_0".equals(tag)) {
				return new LayoutLevel1BindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_level_1 is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTNOTIFICATIONSETTING: {
			if ("layout/layout_notificationsetting_0".equals(tag)) {
				return new LayoutNotificationsettingBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_notificationsetting is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTPAGERTHUMBNAILS: {
			if ("layout/layout_pager_thumbnails_0".equals(tag)) {
				return new LayoutPagerThumbnailsBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_pager_thumbnails is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTSCALABLETIMEBARVIEW: {
			if ("layout/layout_scalabletimebarview_0".equals(tag)) {
				return new LayoutScalabletimebarviewBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_scalabletimebarview is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTSELECTIONITEM: {
			if ("layout/layout_selectionitem_0".equals(tag)) {
				return new LayoutSelectionitemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_selectionitem is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTSPLIT: {
			if ("layout/layout_split_0".equals(tag)) {
				return new LayoutSplitBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_split is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTSWITCHTYPE1: {
			if ("layout/layout_switchtype1_0".equals(tag)) {
				return new LayoutSwitchtype1BindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_switchtype1 is invalid. Received: " + tag);
		}
		case LAYOUT_LAYOUTTEXTVIEWTYPE1: {
			if ("layout/layout_textviewtype1_0".equals(tag)) {
				return new LayoutTextviewtype1BindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for layout_textviewtype1 is invalid. Received: " + tag);
		}
		case LAYOUT_LIVECHANNELGROUPITEM: {
			if ("layout/live_channel_group_item_0".equals(tag)) {
				return new LiveChannelGroupItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for live_channel_group_item is invalid. Received: " + tag);
		}
		case LAYOUT_LIVECHANNELITEM: {
			if ("layout/live_channel_item_0".equals(tag)) {
				return new LiveChannelItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for live_channel_item is invalid. Received: " + tag);
		}
		// Last case of bucket 1. Ids from 101 on are handled in internalGetViewDataBinding2.
		case LAYOUT_LIVEDEVICEITEM: {
			if ("layout/live_device_item_0".equals(tag)) {
				return new LiveDeviceItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for live_device_item is invalid. Received: " + tag);
		}
		}
		// As in the first bucket method, every id from 51 to 100 has a case above, so this null
		// can only be reached if a case is removed.
		return null;
	}

	/**
	 * Handles dense ids 101 to 137, the only bucket with room left. Ids 138 to 150 would also
	 * arrive here, because (150 - 1) / 50 = 2. They would fall through to the final null until
	 * cases are added for them.
	 */
	private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, android.view.View view, int localizedLayoutId,
			Object tag) {
		switch (localizedLayoutId) {
		// First case of bucket 2, id 101.
		case LAYOUT_LIVEEDITGROUP: {
			if ("layout/live_edit_group_0".equals(tag)) {
				return new LiveEditGroupBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for live_edit_group is invalid. Received: " + tag);
		}
		case LAYOUT_LIVEFRAG: {
			if ("layout/live_frag_0".equals(tag)) {
				return new LiveFragBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for live_frag is invalid. Received: " + tag);
		}
		// live_frag_land (103) is a separate layout from live_frag (102), with its own tag and
		// binding class. Passing a landscape view with the portrait id fails the portrait
		// comparison and throws.
		case LAYOUT_LIVEFRAGLAND: {
			if ("layout/live_frag_land_0".equals(tag)) {
				return new LiveFragLandBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for live_frag_land is invalid. Received: " + tag);
		}
		// live_group_channel_item (104), live_channel_group_item (98) and group_channel_item (59)
		// have similar names but distinct tags, ids and bucket methods. (98 - 1) / 50 = 1 sends
		// the second to the previous method, while (104 - 1) / 50 = 2 keeps this one here.
		case LAYOUT_LIVEGROUPCHANNELITEM: {
			if ("layout/live_group_channel_item_0".equals(tag)) {
				return new LiveGroupChannelItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for live_group_channel_item is invalid. Received: " + tag);
		}
		case LAYOUT_LIVEPTZTOOL: {
			if ("layout/live_ptz_tool_0".equals(tag)) {
				return new LivePtzToolBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for live_ptz_tool is invalid. Received: " + tag);
		}
		case LAYOUT_LIVETOOLLANDNAV: {
			if ("layout/live_tool_land_nav_0".equals(tag)) {
				return new LiveToolLandNavBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for live_tool_land_nav is invalid. Received: " + tag);
		}
		// Several video viewer layouts appear in this method and the previous one, each with its
		// own id, tag and binding class. Their tags follow the resource names exactly.
		// livevideoviewer and remoteplaybackvideoviewer have no underscores between words, while
		// record_play_videoviewer and remote_setting_videoviewer do.
		case LAYOUT_LIVEVIDEOVIEWER: {
			if ("layout/livevideoviewer_0".equals(tag)) {
				return new LivevideoviewerBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for livevideoviewer is invalid. Received: " + tag);
		}
		case LAYOUT_LOCALFRAG: {
			if ("layout/local_frag_0".equals(tag)) {
				return new LocalFragBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for local_frag is invalid. Received: " + tag);
		}
		case LAYOUT_LOGITEM: {
			if ("layout/log_item_0".equals(tag)) {
				return new LogItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for log_item is invalid. Received: " + tag);
		}
		case LAYOUT_MENUITEM: {
			if ("layout/menu_item_0".equals(tag)) {
				return new MenuItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
		}
		case LAYOUT_NOTIFICATIONFRAG: {
			if ("layout/notification_frag_0".equals(tag)) {
				return new NotificationFragBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for notification_frag is invalid. Received: " + tag);
		}
		case LAYOUT_ONLINEITEM: {
			if ("layout/online_item_0".equals(tag)) {
				return new OnlineItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for online_item is invalid. Received: " + tag);
		}
		case LAYOUT_RECORDPLAYVIDEOVIEWER: {
			if ("layout/record_play_videoviewer_0".equals(tag)) {
				return new RecordPlayVideoviewerBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for record_play_videoviewer is invalid. Received: " + tag);
		}
		case LAYOUT_RECORDTYPEITEM: {
			if ("layout/record_type_item_0".equals(tag)) {
				return new RecordTypeItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for record_type_item is invalid. Received: " + tag);
		}
		case LAYOUT_RECORDTYPELAYOUT: {
			if ("layout/recordtype_layout_0".equals(tag)) {
				return new RecordtypeLayoutBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for recordtype_layout is invalid. Received: " + tag);
		}
		case LAYOUT_REMOTEDEVCHANNELLAYOUT: {
			if ("layout/remote_dev_channel_layout_0".equals(tag)) {
				return new RemoteDevChannelLayoutBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for remote_dev_channel_layout is invalid. Received: " + tag);
		}
		case LAYOUT_REMOTESETTINGLAYOUT: {
			if ("layout/remote_setting_layout_0".equals(tag)) {
				return new RemoteSettingLayoutBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for remote_setting_layout is invalid. Received: " + tag);
		}
		case LAYOUT_REMOTESETTINGVIDEOVIEWER: {
			if ("layout/remote_setting_videoviewer_0".equals(tag)) {
				return new RemoteSettingVideoviewerBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for remote_setting_videoviewer is invalid. Received: " + tag);
		}
		case LAYOUT_REMOTEPLAYBACKCHANNELITEM: {
			if ("layout/remoteplayback_channel_item_0".equals(tag)) {
				return new RemoteplaybackChannelItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for remoteplayback_channel_item is invalid. Received: " + tag);
		}
		case LAYOUT_REMOTEPLAYBACKDEVICEITEM: {
			if ("layout/remoteplayback_device_item_0".equals(tag)) {
				return new RemoteplaybackDeviceItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for remoteplayback_device_item is invalid. Received: " + tag);
		}
		case LAYOUT_REMOTEPLAYBACKFRAG: {
			if ("layout/remoteplayback_frag_0".equals(tag)) {
				return new RemoteplaybackFragBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for remoteplayback_frag is invalid. Received: " + tag);
		}
		// remoteplayback_frag_land is 122, one after remoteplayback_frag at 121. Both fall in
		// bucket 2, since (121 - 1) / 50 and (122 - 1) / 50 both give 2, yet each case accepts
		// only its own tag.
		case LAYOUT_REMOTEPLAYBACKFRAGLAND: {
			if ("layout/remoteplayback_frag_land_0".equals(tag)) {
				return new RemoteplaybackFragLandBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for remoteplayback_frag_land is invalid. Received: " + tag);
		}
		case LAYOUT_REMOTEPLAYBACKVIDEOVIEWER: {
			if ("layout/remoteplaybackvideoviewer_0".equals(tag)) {
				return new RemoteplaybackvideoviewerBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for remoteplaybackvideoviewer is invalid. Received: " + tag);
		}
		case LAYOUT_REMOTESETTINGDEVICEITEM: {
			if ("layout/remotesetting_device_item_0".equals(tag)) {
				return new RemotesettingDeviceItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for remotesetting_device_item is invalid. Received: " + tag);
		}
		case LAYOUT_RVITEMSAVESWITCH: {
			if ("layout/rv_item_saveswitch_0".equals(tag)) {
				return new RvItemSaveswitchBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for rv_item_saveswitch is invalid. Received: " + tag);
		}
		// rv_item_selection (126), layout_selectionitem (94) and activity_selection (34) are three
		// distinct layouts in three different bucket methods, each with its own tag and binding
		// class.
		case LAYOUT_RVITEMSELECTION: {
			if ("layout/rv_item_selection_0".equals(tag)) {
				return new RvItemSelectionBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for rv_item_selection is invalid. Received: " + tag);
		}
		case LAYOUT_SERVERLISTFRAG: {
			if ("layout/server_list_frag_0".equals(tag)) {
				return new ServerListFragBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for server_list_frag is invalid. Received: " + tag);
		}
		case LAYOUT_SNAPSHOTDISPLAY: {
			if ("layout/snapshotdisplay_0".equals(tag)) {
				return new SnapshotdisplayBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for snapshotdisplay is invalid. Received: " + tag);
		}
		case LAYOUT_STREAMTYPE: {
			if ("layout/stream_type_0".equals(tag)) {
				return new StreamTypeBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for stream_type is invalid. Received: " + tag);
		}
		case LAYOUT_TALKVIEW: {
			if ("layout/talk_view_0".equals(tag)) {
				return new TalkViewBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for talk_view is invalid. Received: " + tag);
		}
		case LAYOUT_THUMBNAILITEM: {
			if ("layout/thumbnail_item_0".equals(tag)) {
				return new ThumbnailItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for thumbnail_item is invalid. Received: " + tag);
		}
		case LAYOUT_THUMBNAILLAYOUT: {
			if ("layout/thumbnail_layout_0".equals(tag)) {
				return new ThumbnailLayoutBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for thumbnail_layout is invalid. Received: " + tag);
		}
		// toolbar_layout, toolbar_layout_cast and toolbar_layout_playback share a prefix, but
		// equals compares whole strings. layout/toolbar_layout_0 therefore matches only this case
		// and never the cast or playback cases below.
		case LAYOUT_TOOLBARLAYOUT: {
			if ("layout/toolbar_layout_0".equals(tag)) {
				return new ToolbarLayoutBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
		}
		case LAYOUT_TOOLBARLAYOUTCAST: {
			if ("layout/toolbar_layout_cast_0".equals(tag)) {
				return new ToolbarLayoutCastBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for toolbar_layout_cast is invalid. Received: " + tag);
		}
		case LAYOUT_TOOLBARLAYOUTPLAYBACK: {
			if ("layout/toolbar_layout_playback_0".equals(tag)) {
				return new ToolbarLayoutPlaybackBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for toolbar_layout_playback is invalid. Received: " + tag);
		}
		case LAYOUT_VIDEOVIEWITEM: {
			if ("layout/videoview_item_0".equals(tag)) {
				return new VideoviewItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for videoview_item is invalid. Received: " + tag);
		}
		// Highest id, 137, and the last case of the last bucket.
		case LAYOUT_VIEWFACEINTELLIGENCE: {
			if ("layout/view_faceintelligence_0".equals(tag)) {
				return new ViewFaceintelligenceBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for view_faceintelligence is invalid. Received: " + tag);
		}
		}
		// Every id from 101 to 137 has a case above. Ids 138 to 150, if ever put in the lookup
		// table without cases, would end here.
		return null;
	}

	/**
	 * Variant for a layout whose root is given as an array of views. A null or empty array yields
	 * null immediately. For a layout this class knows, only the first view's tag is checked, and a
	 * missing tag throws the same RuntimeException as the single-view variant. Every call that
	 * does not throw returns null.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View[] views, int layoutId) {
		// The guard comes before views[0] is read. Without it, an empty array would throw
		// ArrayIndexOutOfBoundsException and a null array would throw NullPointerException.
		if(views == null || views.length == 0) {
			return null;
		}
		// Same translation as the single-view method. A result of 0 means the layout is not in the
		// table, and the tag is never read.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (localizedLayoutId > 0) {
			// Only element 0 is examined. Tags on the other views in the array are not read.
			final Object tag = views[0].getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		// Reached for unknown layouts and for known layouts whose first view carries a tag.
		return null;
	}

	/**
	 * Reverse lookup from a tag string to an R.layout id. Example: layout/live_frag_0 returns
	 * R.layout.live_frag. layout/live_frag_1, or any other string not in LayoutTagLookup, returns
	 * 0, the same no-match value the dense-id table uses. The first call with a non-null tag
	 * triggers initialisation of the LayoutTagLookup holder class.
	 */
	@Override
	public int getLayoutId(String tag) {
		// Checked first, so a null tag returns 0 without loading the holder class or querying the
		// map.
		if (tag == null) {
			return 0;
		}
		// The map holds boxed Integers, and get returns null for a tag it does not contain, which
		// has to be handled before unboxing.
		Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
		// Auto-unboxing a null Integer would throw NullPointerException, so the null case is
		// turned into 0 first. Example: layout/about_item_0 yields R.layout.about_item, while an
		// unlisted tag yields 0.
		return tmpVal == null ? 0 : tmpVal;
	}

	/**
	 * Maps a binding variable id to its name from BrIdStringLookup. Ids 0 to 21 have names. Any
	 * other int, negatives included, returns null, since SparseArray.get returns null for a
	 * missing key. Example: 13 returns viewModel, 9 returns ViewModel, and 22 returns null.
	 */
	@Override
	public String convertBrIdToString(int localId) {
		// The first call loads the BrIdStringLookup holder and fills its table. The String found
		// is returned as is, null included.
		String tmpVal = BrIdStringLookup.brIdNames.get(localId);
		return tmpVal;
	}

	/**
	 * Lists further mappers for the data binding runtime to consult; here there is exactly one,
	 * the mapper from the library's baseAdapters package. A new list holding a new mapper instance
	 * is built on every call, so changes a caller makes to the returned list do not carry over to
	 * later calls.
	 */
	@Override
	public List<DataBinderMapper> collectDependencies() {
		// Capacity 1 matches the single element added next.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
		// The fully qualified name is required because that class has the same simple name as this
		// one, DataBinderMapperImpl, and an import of it would clash.
		result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}

	/**
	 * Holder class for the tag table. Java initialises a nested class on first use of its static
	 * field, not when the enclosing class loads, so this map is built only when getLayoutId first
	 * queries it with a non-null tag. Keys are the tag strings a root view carries. Values are
	 * R.layout ids, the same ids INTERNAL_LAYOUT_ID_LOOKUP translates.
	 */
	private static class LayoutTagLookup {
		/**
		 * The capacity hint of 137 equals the number of tags put below.
		 */
		static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(137);
		static {
			// Each key must match, character for character, the literal tested in the
			// corresponding switch case. If the two drift apart, getLayoutId and getDataBinder
			// disagree about which layout a tagged view belongs to.
			layoutIdsByTag.put("layout/about_frag_0", R.layout.about_frag);
			layoutIdsByTag.put("layout/about_item_0", R.layout.about_item);
			layoutIdsByTag.put("layout/activity_addextfaceinfos_0", R.layout.activity_addextfaceinfos);
			layoutIdsByTag.put("layout/activity_aiaddfaces_0", R.layout.activity_aiaddfaces);
			layoutIdsByTag.put("layout/activity_albumfile_0", R.layout.activity_albumfile);
			layoutIdsByTag.put("layout/activity_card_modify_psw_0", R.layout.activity_card_modify_psw);
			layoutIdsByTag.put("layout/activity_channelpolicy_0", R.layout.activity_channelpolicy);
			layoutIdsByTag.put("layout/activity_channelselection_0", R.layout.activity_channelselection);
			layoutIdsByTag.put("layout/activity_facealarmoutsetting_0", R.layout.activity_facealarmoutsetting);
			// This tag resolves to R.layout.activity_facealarmsetting, whose binding in the first
			// bucket method is FacealarmsettingBindingImpl rather than a class named after the
			// layout.
			layoutIdsByTag.put("layout/activity_facealarmsetting_0", R.layout.activity_facealarmsetting);
			layoutIdsByTag.put("layout/activity_facecamera_0", R.layout.activity_facecamera);
			layoutIdsByTag.put("layout/activity_facegroupmodify_content_0", R.layout.activity_facegroupmodify_content);
			layoutIdsByTag.put("layout/activity_facegroups_0", R.layout.activity_facegroups);
			layoutIdsByTag.put("layout/activity_facegroupselection_0", R.layout.activity_facegroupselection);
			layoutIdsByTag.put("layout/activity_facelist_0", R.layout.activity_facelist);
			layoutIdsByTag.put("layout/activity_faceshowthumbnailsbyname_0", R.layout.activity_faceshowthumbnailsbyname);
			layoutIdsByTag.put("layout/activity_facethumbnailsplay_0", R.layout.activity_facethumbnailsplay);
			layoutIdsByTag.put("layout/activity_facethumbnailsplay_land_0", R.layout.activity_facethumbnailsplay_land);
			layoutIdsByTag.put("layout/activity_help_0", R.layout.activity_help);
			layoutIdsByTag.put("layout/activity_import_device_0", R.layout.activity_import_device);
			layoutIdsByTag.put("layout/activity_log_manager_0", R.layout.activity_log_manager);
			layoutIdsByTag.put("layout/activity_notificationsetting_0", R.layout.activity_notificationsetting);
			layoutIdsByTag.put("layout/activity_online_device_0", R.layout.activity_online_device);
			layoutIdsByTag.put("layout/activity_pair_0", R.layout.activity_pair);
			layoutIdsByTag.put("layout/activity_playback_setting_0", R.layout.activity_playback_setting);
			layoutIdsByTag.put("layout/activity_policyconfigsselected_0", R.layout.activity_policyconfigsselected);
			layoutIdsByTag.put("layout/activity_pushsubscription_0", R.layout.activity_pushsubscription);
			layoutIdsByTag.put("layout/activity_record_play_0", R.layout.activity_record_play);
			layoutIdsByTag.put("layout/activity_record_play_land_0", R.layout.activity_record_play_land);
			layoutIdsByTag.put("layout/activity_remote_setting_0", R.layout.activity_remote_setting);
			layoutIdsByTag.put("layout/activity_remote_setting_area_set_0", R.layout.activity_remote_setting_area_set);
			layoutIdsByTag.put("layout/activity_searchbyname_0", R.layout.activity_searchbyname);
			layoutIdsByTag.put("layout/activity_searchsnapedfaces_0", R.layout.activity_searchsnapedfaces);
			layoutIdsByTag.put("layout/activity_selection_0", R.layout.activity_selection);
			layoutIdsByTag.put("layout/activity_set_password_0", R.layout.activity_set_password);
			layoutIdsByTag.put("layout/activity_show_device_qr_0", R.layout.activity_show_device_qr);
			layoutIdsByTag.put("layout/activity_showgetsnapedfaces_0", R.layout.activity_showgetsnapedfaces);
			layoutIdsByTag.put("layout/activity_smarthome_content_0", R.layout.activity_smarthome_content);
			layoutIdsByTag.put("layout/activity_smarthome_option_0", R.layout.activity_smarthome_option);
			layoutIdsByTag.put("layout/activity_snapedfacesdetails_0", R.layout.activity_snapedfacesdetails);
			layoutIdsByTag.put("layout/activity_subscription_0", R.layout.activity_subscription);
			layoutIdsByTag.put("layout/activity_thumbnail_0", R.layout.activity_thumbnail);
			layoutIdsByTag.put("layout/base_header_title_bar_0", R.layout.base_header_title_bar);
			layoutIdsByTag.put("layout/dev_channel_layout_0", R.layout.dev_channel_layout);
			layoutIdsByTag.put("layout/device_add_act_0", R.layout.device_add_act);
			layoutIdsByTag.put("layout/device_list_item_0", R.layout.device_list_item);
			layoutIdsByTag.put("layout/device_modify_psw_0", R.layout.device_modify_psw);
			layoutIdsByTag.put("layout/file_frag_0", R.layout.file_frag);
			layoutIdsByTag.put("layout/file_grid_item_0", R.layout.file_grid_item);
			layoutIdsByTag.put("layout/file_list_item_0", R.layout.file_list_item);
			layoutIdsByTag.put("layout/fish_eye_view_0", R.layout.fish_eye_view);
			layoutIdsByTag.put("layout/fling_device_item_0", R.layout.fling_device_item);
			layoutIdsByTag.put("layout/fling_device_view_0", R.layout.fling_device_view);
			layoutIdsByTag.put("layout/fragment_base_0", R.layout.fragment_base);
			layoutIdsByTag.put("layout/fragment_facealarmoutsetting_0", R.layout.fragment_facealarmoutsetting);
			layoutIdsByTag.put("layout/fragment_facegroupmodify_0", R.layout.fragment_facegroupmodify);
			layoutIdsByTag.put("layout/fragment_faceinfomodify_0", R.layout.fragment_faceinfomodify);
			layoutIdsByTag.put("layout/fragment_list_0", R.layout.fragment_list);
			layoutIdsByTag.put("layout/group_channel_item_0", R.layout.group_channel_item);
			layoutIdsByTag.put("layout/group_device_item_0", R.layout.group_device_item);
			layoutIdsByTag.put("layout/groupchannel_toolbar_layout_0", R.layout.groupchannel_toolbar_layout);
			layoutIdsByTag.put("layout/help_frag_0", R.layout.help_frag);
			layoutIdsByTag.put("layout/help_item_0", R.layout.help_item);
			layoutIdsByTag.put("layout/helpview_list_item_0", R.layout.helpview_list_item);
			layoutIdsByTag.put("layout/import_device_list_item_0", R.layout.import_device_list_item);
			layoutIdsByTag.put("layout/item_local_0", R.layout.item_local);
			layoutIdsByTag.put("layout/item_local_config_0", R.layout.item_local_config);
			layoutIdsByTag.put("layout/item_local_type2_0", R.layout.item_local_type2);
			layoutIdsByTag.put("layout/item_ptz_curise_0", R.layout.item_ptz_curise);
			layoutIdsByTag.put("layout/item_ptz_preset_0", R.layout.item_ptz_preset);
			layoutIdsByTag.put("layout/layout_alarm_0", R.layout.layout_alarm);
			layoutIdsByTag.put("layout/layout_albumfileitem_0", R.layout.layout_albumfileitem);
			layoutIdsByTag.put("layout/layout_channelpolicyitem_0", R.layout.layout_channelpolicyitem);
			layoutIdsByTag.put("layout/layout_channelselectionitem_0", R.layout.layout_channelselectionitem);
			layoutIdsByTag.put("layout/layout_edittexttype1_0", R.layout.layout_edittexttype1);
			layoutIdsByTag.put("layout/layout_edittexttype2_0", R.layout.layout_edittexttype2);
			layoutIdsByTag.put("layout/layout_facedetectionview_0", R.layout.layout_facedetectionview);
			layoutIdsByTag.put("layout/layout_facegroupselectionitem_0", R.layout.layout_facegroupselectionitem);
			layoutIdsByTag.put("layout/layout_faceintelligence_0", R.layout.layout_faceintelligence);
			layoutIdsByTag.put("layout/layout_faceintelligence_toolbar_0", R.layout.layout_faceintelligence_toolbar);
			layoutIdsByTag.put("layout/layout_facelistitem_0", R.layout.layout_facelistitem);
			layoutIdsByTag.put("layout/layout_faceplay_tool_land_0", R.layout.layout_faceplay_tool_land);
			layoutIdsByTag.put("layout/layout_facesearchresultitem_0", R.layout.layout_facesearchresultitem);
			layoutIdsByTag.put("layout/layout_facethumbnailsitem_0", R.layout.layout_facethumbnailsitem);
			layoutIdsByTag.put("layout/layout_facevideoviewer_0", R.layout.layout_facevideoviewer);
			// The double suffix _0_0 is the layout name's own _0 followed by the common _0 carried
			// by every tag, matching the literal tested in the second bucket method.
			layoutIdsByTag.put("layout/layout_jsonpush_level_0_0", R.layout.layout_jsonpush_level_0);
			layoutIdsByTag.put("layout/layout_jsonpush_level_1_0", R.layout.layout_jsonpush_level_1);
			layoutIdsByTag.put("layout/layout_jsonpush_level_2_0", R.layout.layout_jsonpush_level_2);
			layoutIdsByTag.put("layout/layout_level_0_0", R.layout.layout_level_0);
			layoutIdsByTag.put("layout/layout_level_1_0", R.layout.layout_level_1);
			layoutIdsByTag.put("layout/layout_notificationsetting_0", R.layout.layout_notificationsetting);
			layoutIdsByTag.put("layout/layout_pager_thumbnails_0", R.layout.layout_pager_thumbnails);
			layoutIdsByTag.put("layout/layout_scalabletimebarview_0", R.layout.layout_scalabletimebarview);
			layoutIdsByTag.put("layout/layout_selectionitem_0", R.layout.layout_selectionitem);
			layoutIdsByTag.put("layout/layout_split_0", R.layout.layout_split);
			layoutIdsByTag.put("layout/layout_switchtype1_0", R.layout.layout_switchtype1);
			layoutIdsByTag.put("layout/layout_textviewtype1_0", R.layout.layout_textviewtype1);
			layoutIdsByTag.put("layout/live_channel_group_item_0", R.layout.live_channel_group_item);
			layoutIdsByTag.put("layout/live_channel_item_0", R.layout.live_channel_item);
			layoutIdsByTag.put("layout/live_device_item_0", R.layout.live_device_item);
			layoutIdsByTag.put("layout/live_edit_group_0", R.layout.live_edit_group);
			layoutIdsByTag.put("layout/live_frag_0", R.layout.live_frag);
			layoutIdsByTag.put("layout/live_frag_land_0", R.layout.live_frag_land);
			layoutIdsByTag.put("layout/live_group_channel_item_0", R.layout.live_group_channel_item);
			layoutIdsByTag.put("layout/live_ptz_tool_0", R.layout.live_ptz_tool);
			layoutIdsByTag.put("layout/live_tool_land_nav_0", R.layout.live_tool_land_nav);
			layoutIdsByTag.put("layout/livevideoviewer_0", R.layout.livevideoviewer);
			layoutIdsByTag.put("layout/local_frag_0", R.layout.local_frag);
			layoutIdsByTag.put("layout/log_item_0", R.layout.log_item);
			layoutIdsByTag.put("layout/menu_item_0", R.layout.menu_item);
			layoutIdsByTag.put("layout/notification_frag_0", R.layout.notification_frag);
			layoutIdsByTag.put("layout/online_item_0", R.layout.online_item);
			layoutIdsByTag.put("layout/record_play_videoviewer_0", R.layout.record_play_videoviewer);
			layoutIdsByTag.put("layout/record_type_item_0", R.layout.record_type_item);
			layoutIdsByTag.put("layout/recordtype_layout_0", R.layout.recordtype_layout);
			layoutIdsByTag.put("layout/remote_dev_channel_layout_0", R.layout.remote_dev_channel_layout);
			layoutIdsByTag.put("layout/remote_setting_layout_0", R.layout.remote_setting_layout);
			layoutIdsByTag.put("layout/remote_setting_videoviewer_0", R.layout.remote_setting_videoviewer);
			layoutIdsByTag.put("layout/remoteplayback_channel_item_0", R.layout.remoteplayback_channel_item);
			layoutIdsByTag.put("layout/remoteplayback_device_item_0", R.layout.remoteplayback_device_item);
			layoutIdsByTag.put("layout/remoteplayback_frag_0", R.layout.remoteplayback_frag);
			layoutIdsByTag.put("layout/remoteplayback_frag_land_0", R.layout.remoteplayback_frag_land);
			layoutIdsByTag.put("layout/remoteplaybackvideoviewer_0", R.layout.remoteplaybackvideoviewer);
			layoutIdsByTag.put("layout/remotesetting_device_item_0", R.layout.remotesetting_device_item);
			layoutIdsByTag.put("layout/rv_item_saveswitch_0", R.layout.rv_item_saveswitch);
			layoutIdsByTag.put("layout/rv_item_selection_0", R.layout.rv_item_selection);
			layoutIdsByTag.put("layout/server_list_frag_0", R.layout.server_list_frag);
			layoutIdsByTag.put("layout/snapshotdisplay_0", R.layout.snapshotdisplay);
			layoutIdsByTag.put("layout/stream_type_0", R.layout.stream_type);
			layoutIdsByTag.put("layout/talk_view_0", R.layout.talk_view);
			layoutIdsByTag.put("layout/thumbnail_item_0", R.layout.thumbnail_item);
			layoutIdsByTag.put("layout/thumbnail_layout_0", R.layout.thumbnail_layout);
			layoutIdsByTag.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
			layoutIdsByTag.put("layout/toolbar_layout_cast_0", R.layout.toolbar_layout_cast);
			layoutIdsByTag.put("layout/toolbar_layout_playback_0", R.layout.toolbar_layout_playback);
			layoutIdsByTag.put("layout/videoview_item_0", R.layout.videoview_item);
			// Last of 137 tags, one per dense id. A layout added to the switch methods needs its
			// tag here too, or getLayoutId returns 0 for it.
			layoutIdsByTag.put("layout/view_faceintelligence_0", R.layout.view_faceintelligence);
		}
	}

	/**
	 * Holder class for the names of binding variable ids. Like LayoutTagLookup, it is initialised
	 * lazily on first use, here by the first convertBrIdToString call. Id 0 is _all; ids 1 to 21
	 * are names such as item, viewmodel, data and device.
	 */
	private static class BrIdStringLookup {
		/**
		 * The capacity hint of 23 is one more than the 22 entries below. It only sets the starting
		 * size and has no effect on which ids are found.
		 */
		static final SparseArray<String> brIdNames = new SparseArray<String>(23);
		static {
			// Key 0 has the name _all, so convertBrIdToString(0) returns _all rather than null.
			brIdNames.put(0, "_all");
			brIdNames.put(1, "item");
			brIdNames.put(2, "viewmodel");
			brIdNames.put(3, "helpitemmodel");
			brIdNames.put(4, "data");
			brIdNames.put(5, "pagerViewModel");
			brIdNames.put(6, "localmodel");
			brIdNames.put(7, "logItemModel");
			brIdNames.put(8, "updateUI");
			// ViewModel at 9 and viewModel at 13 differ only in letter case, yet they are separate
			// ids. The keys are ints, so both entries coexist and each id returns its own
			// spelling.
			brIdNames.put(9, "ViewModel");
			brIdNames.put(10, "view");
			brIdNames.put(11, "playbackmodel");
			brIdNames.put(12, "aboutmodel");
			brIdNames.put(13, "viewModel");
			brIdNames.put(14, "selectCount");
			brIdNames.put(15, "checked");
			brIdNames.put(16, "model");
			brIdNames.put(17, "deviceModel");
			// onlinemodel at 18 and onlineModel at 19 are likewise separate ids, as is viewmodel
			// at 2 beside the two spellings above.
			brIdNames.put(18, "onlinemodel");
			brIdNames.put(19, "onlineModel");
			brIdNames.put(20, "device");
			// Highest id, 21. The ids are contiguous from 0 to 21, so any id above 21 returns
			// null.
			brIdNames.put(21, "helpmodel");
		}
	}
}
