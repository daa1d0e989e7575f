/*
 * Shared constants for the app: numeric codes named after their own values, small MODE, KIND,
 * STATE, TYPE and LEVEL values, tab tags, media type labels, a build tag and storage paths. Code
 * that implements or references the interface uses them directly.
 */
package com.dallatia.camviewplus.utils;

import android.os.Environment;

public interface Constants {

  int CODE_1 = 1;
  int CODE_4 = 4;
  int CODE_6 = 6;
  int CODE_8 = 8;
  int CODE_9 = 9;
  int CODE_16 = 16;
  int CODE_20 = 20;
  int CODE_32 = 32;
  int CODE_33 = 33;
  int CODE_65535 = 65535;
  int CODE_513 = 513;
  int CODE_515 = 515;
  int CODE_516 = 516;
  int CODE_517 = 517;
  int CODE_518 = 518;
  int CODE_519 = 519;
  int CODE_520 = 520;
  int CODE_521 = 521;
  int CODE_528 = 528;
  int CODE_769 = 769;
  int CODE_770 = 770;
  int CODE_771 = 771;
  int CODE_772 = 772;
  /**
   * These codes are hex literals whose decimal values give their names; for example, 0x0101 is 257
   * and 0x0110 is 272.
   */
  int CODE_257 = 0x0101;
  int CODE_272 = 0x0110;
  int CODE_258 = 0x0102;
  int CODE_259 = 0x0103;
  int CODE_260 = 0x0104;
  int CODE_261 = 0x0105;
  int CODE_262 = 0x0106;
  int CODE_263 = 0x0107;
  int CODE_264 = 0x0108;
  int CODE_265 = 0x0109;
  int CODE_1025 = 1025;
  int CODE_1026 = 1026;
  int CODE_1282 = 1282;
  int CODE_1283 = 1283;
  int CODE_1284 = 1284;
  int CODE_1285 = 1285;
  int CODE_1286 = 1286;
  String GooglePlayUrl = "https://play.google.com/store/apps/details?id=";
  String BuildTag = "(build001)";
  int MODE_0 = 0;
  int MODE_1 = 1;
  int MODE_2 = 2;
  int MODE_3 = 3;
  int MODE_4 = 4;
  int MODE_5 = 5;
  int MODE_6 = 6;
  int MODE_7 = 7;
  int MODE_8 = 8;

  int KIND_0 = 0;
  int KIND_1 = 1;
  int KIND_2 = 2;

  int STATE_0 = 0;
  int STATE_1 = 1;
  int STATE_2 = 2;

  int TYPE_0 = 0;
  int TYPE_1 = 1;
  int TYPE_2 = 2;

  int LEVEL_0 = 0;
  int LEVEL_1 = 1;

  String LiveTab = "Live";
  String RemotePlaybackTab = "remote_playback";
  String RemoteSettingTab = "remote_setting";
  String ServerListTab = "server_list";
  String AboutTab = "about";
  String EditGroupTab = "edit_group";
  String FileTab = "file";
  String HelpTab = "help";
  String NotificationsTab = "Notifications";
  String LocalSettingTab = "local_setting";
  String PairTab = "pair";

  /**
   * These are not compile-time constants. Both paths are computed once when the interface is
   * initialized, from the external storage root (ending in "/") and the app name, giving root/app
   * name/crash/.
   */
  String ExternalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
  String CrashLogDir = ExternalStoragePath + com.blankj.utilcode.util.AppUtils.getAppName() + "/crash/";

  String ImageType = "IMAGE";
  String VideoType = "VIDEO";
  String VideoCoverType = "VIDEOCOVER";
}
