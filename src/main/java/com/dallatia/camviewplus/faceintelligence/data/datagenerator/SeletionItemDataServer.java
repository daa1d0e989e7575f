/*
 * Builds lists of selection-row and switch-row view models from channels, locales, string arrays
 * and group strategies. Each builder creates a fresh model per input, keeps the input order and
 * returns a new ArrayList. Builders that take a tag stamp it on every item with setDataType. The
 * two country builders turn the available locales into one entry per region code. The
 * channel-alarm builders read each switch state from the strategy once, while building, so later
 * strategy changes only appear after the list is rebuilt.
 */
package com.dallatia.camviewplus.faceintelligence.data.datagenerator;

import android.text.TextUtils;
import android.view.View;

import com.dallatia.camviewplus.customwidget.list.SaveSwitchItemViewModel;
import com.dallatia.camviewplus.customwidget.list.SelectionItemViewModel;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.manager.AbsFaceGroupInfoStrategy;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.RSChannel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class SeletionItemDataServer {

    /**
     * Creates one item per channel, in list order. The channels argument must be non-null, because
     * the for-each loop dereferences it. The display text copies the channel name once, so a later
     * rename does not update content.
     */
    public static List<SelectionItemViewModel> getChannelSelectionItem(int tag, List<RSChannel> channels) {
        List<SelectionItemViewModel> datas = new ArrayList<>();
        for (RSChannel channel:channels){
            SelectionItemViewModel channelModel = new SelectionItemViewModel();
            channelModel.setDataType(tag);
            channelModel.setData(channel);
            channelModel.content.set(channel.channelNameObservable.get());
            datas.add(channelModel);
        }
        return datas;
    }

    /**
     * Walks every available locale and keeps only the first locale seen for each region code. For
     * example, if two locales share region US, only the first one's display country becomes an
     * item. Locales with an empty display country, such as language-only locales, are skipped.
     * LinkedHashMap keeps insertion order, so the result follows the order of
     * Locale.getAvailableLocales(). Display names come out in the default locale's language.
     */
    public static List<SelectionItemViewModel> getCountrySelectionItem(int tag) {
        Locale[] locales = Locale.getAvailableLocales();
        LinkedHashMap<String,SelectionItemViewModel> map=new LinkedHashMap<>();
        for (int i = 0; i < locales.length; i++) {
            Locale locale = locales[i];
            if (locale != null) {
                final String country = locale.getDisplayCountry();
                if (!TextUtils.isEmpty(country) && !map.containsKey(locale.getCountry())) {
                    SelectionItemViewModel itemModel = new SelectionItemViewModel();
                    // Comparing two different string literals is always false, so the negation
                    // always holds and only the region code decides the branch. For HK, TW and MO,
                    // a display country "X" becomes "China(X)". In both branches the same string
                    // is used as the data and as the visible text.
                    if (!"com.client.rxcamview".equals("com.client.mobilecmssafe") && ("HK".equals(locale.getCountry())||"TW".equals(locale.getCountry()) || "MO".equals(locale.getCountry()))) {
                        itemModel.setDataType(tag);
                        itemModel.setData(("China(" + country + ")").trim());
                        itemModel.content.set(("China(" + country + ")").trim());
                    }else {
                        itemModel.setDataType(tag);
                        itemModel.setData(country.trim());
                        itemModel.content.set(country.trim());
                    }
                    // The map key is getCountry(), not the display text, so the containsKey check
                    // above removes duplicates by region code.
                    map.put(locale.getCountry(), itemModel);
                }
            }
        }
        List<SelectionItemViewModel> datas=new ArrayList<>();
        datas.addAll(map.values());
        return datas;
    }

    /**
     * Uses the same locale walk, duplicate removal and HK/TW/MO naming as getCountrySelectionItem.
     * It builds the addnewmembers SelectionItemViewModel instead and sets only its centre text,
     * through setTvCenterContent with View.GONE as the second argument. No tag or data object is
     * attached.
     */
    public static List<com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel> getCountrySelectionItemData() {
        Locale[] locales = Locale.getAvailableLocales();
        LinkedHashMap<String,com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel> map=new LinkedHashMap<>();
        for (int i = 0; i < locales.length; i++) {
            Locale locale = locales[i];
            if (locale != null) {
                final String country = locale.getDisplayCountry();
                if (!TextUtils.isEmpty(country) && !map.containsKey(locale.getCountry())) {
                    com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel itemModel = new com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel();
                    if (!"com.client.rxcamview".equals("com.client.mobilecmssafe") && ("HK".equals(locale.getCountry())||"TW".equals(locale.getCountry()) || "MO".equals(locale.getCountry()))) {
                        itemModel.setTvCenterContent(("China(" + country + ")").trim(),View.GONE);
                    }else {
                        itemModel.setTvCenterContent(country.trim(),View.GONE);
                    }
                    map.put(locale.getCountry(), itemModel);
                }
            }
        }
        List<com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel> datas=new ArrayList<>();
        datas.addAll(map.values());
        return datas;
    }

    /**
     * The strategy's channel list fixes the number and order of rows. Each switch state is read
     * from isEnableChannelAlarm, using the channel number from channel.getModel(), once per
     * channel at build time.
     */
    public static List<SaveSwitchItemViewModel> getEnableChannelAlarmItem(int tag, AbsFaceGroupInfoStrategy addNewGroupStrategy) {
        List<SaveSwitchItemViewModel> datas = new ArrayList<>();
        List<RSChannel> channels = addNewGroupStrategy.getChannels();
        for (RSChannel channel : channels) {
            SaveSwitchItemViewModel model = new SaveSwitchItemViewModel();
            model.setDataType(tag);
            model.setData(channel);
            model.contentField.set(channel.channelNameObservable.get());
            model.switchField.set(addNewGroupStrategy.isEnableChannelAlarm(channel.getModel().getChannelNO()));
            datas.add(model);
        }
        return datas;
    }

    /**
     * Works like getEnableChannelAlarmItem, but each switch state comes from the face's own enable
     * list. getChannelEnable(enableChnAlarm, channelNO) is called per channel, and any nonzero
     * result turns the switch on: 1 or -1 both mean on, 0 means off. The faceinfo argument must be
     * non-null, and its list is read once, before the loop.
     */
    public static List<SaveSwitchItemViewModel> getFaceEnableChannelAlarmItem(int tag,
                                                                              AbsFaceGroupInfoStrategy addFaceNewGroupStrategy,
                                                                              FaceInfoBean faceinfo) {
        List<SaveSwitchItemViewModel> datas = new ArrayList<>();
        List<RSChannel> channels = addFaceNewGroupStrategy.getChannels();

        List<Integer> enableChnAlarm = faceinfo.getEnableChnAlarm();
        for (RSChannel channel : channels) {
            SaveSwitchItemViewModel model = new SaveSwitchItemViewModel();
            model.setDataType(tag);
            model.setData(channel);
            model.contentField.set(channel.channelNameObservable.get());
            model.switchField.set((addFaceNewGroupStrategy.getChannelEnable(enableChnAlarm, channel.getModel().getChannelNO()) != 0));
            datas.add(model);
        }
        return datas;
    }

    /**
     * Maps array positions to access types. Index 0 becomes DLDT_Allow and index 1 becomes
     * DLDT_Deny. Index 2 becomes DLDP_Advance only when isShowAdvancePolicy() is true. A model
     * built for any other index is dropped. For example, three labels with the advanced policy
     * hidden give two items.
     */
    public static List<SelectionItemViewModel> getPolicySelectionItem(int tag, String[] types, AbsFaceGroupInfoStrategy groupStrategy) {
        List<SelectionItemViewModel> datas = new ArrayList<>();
        SelectionItemViewModel model;
        for (int i = 0; i < types.length; i++) {
            model = new SelectionItemViewModel();
            model.content.set(types[i]);
            model.setDataType(tag);
            if (i == 0) {
                model.setData(SdkConstants.AccessType.DLDT_Allow.getValue());
                datas.add(model);
            } else if (i == 1) {
                model.setData(SdkConstants.AccessType.DLDT_Deny.getValue());
                datas.add(model);
            } else if (groupStrategy.isShowAdvancePolicy() && i == 2) {
                model.setData(SdkConstants.AccessType.DLDP_Advance.getValue());
                datas.add(model);
            }
        }
        return datas;
    }

    /**
     * The data is the boxed position, so a selection maps back to its index in types. For example,
     * {"a","b"} gives items with data 0 and 1. The types argument must be non-null.
     */
    public static List<SelectionItemViewModel> getSelectionItem(int tag, String[] types) {
        List<SelectionItemViewModel> datas = new ArrayList<>();
        SelectionItemViewModel model;
        for (int i = 0; i < types.length; i++) {
            model = new SelectionItemViewModel();
            model.setDataType(tag);
            model.setData(i);
            model.content.set(types[i]);
            datas.add(model);
        }
        return datas;
    }

    /**
     * Unlike getSelectionItem, a null array returns an empty list. Items carry only centre text,
     * set with View.GONE as the second argument, and no tag or index.
     */
    public static List<com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel> getSelectionItemData(String[] types) {
        List<com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel> datas = new ArrayList<>();
        if (types==null){
            return datas;
        }
        for (int i = 0; i < types.length; i++) {
            com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel itemModel = new com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel();
            itemModel.setTvCenterContent(types[i],View.GONE);
            datas.add(itemModel);
        }
        return datas;
    }
}
