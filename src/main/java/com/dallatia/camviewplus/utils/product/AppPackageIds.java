/*
 * Holds the application ids that ProductFactory compares with BuildConfig.APPLICATION_ID to choose
 * the product configuration for the running build. Each productN constant is a case label in that
 * factory's switch and pairs with the ProductNConfig class of the same number.
 */
package com.dallatia.camviewplus.utils.product;

/**
 * Fields in an interface are implicitly public static final, and each is set from a string
 * literal, so each is a compile-time constant. That is what lets ProductFactory use them as switch
 * case labels; a plain static field would not compile there.
 */
public interface AppPackageIds {

    /**
     * Values must stay distinct, because two constants holding the same string would give the
     * factory's switch duplicate case labels and fail to compile. Matching uses String.equals, so
     * every character and its case count.
     */
    String product24Package = "com.client.taiwanboss";
    String product26Package = "com.gtec.serage";
    String product27Package = "com.challenger.facina";
    String product28Package = "com.dynosecurity.dynolive";
    String product29Package = "com.client.infiviewcam";
    String product30Package = "com.unitedsecurity.alte";
    String product31Package = "com.dallatia.hiviewhd";
    String product32Package = "com.hdvision.client";
    String product33Package = "com.espipview.client";
    String product34Package = "com.client.digitusrecorder";
    String product35Package = "com.provue.client";
    String product36Package = "com.hstviewer.client";
    String product37Package = "com.vc.viewpro";
    String product38Package = "com.client.qrview";
    String product39Package = "com.avycon.spxmobile";
    String product41Package = "com.client.wtw.view10";
    String product42Package = "com.gwcamview.client";
    String product43Package = "com.dallatia.qsee";
    String product44Package = "com.kguard.KViewPro";
    String product45Package = "com.optimusview.client";
    String product46Package = "com.cdmsmobile.client";
    String product47Package = "com.hdpro.client";
    String product48Package = "com.client.impulse";
    String product49Package = "com.panda.client";
    String product50Package = "com.vestacloudplus.client";
    String product51Package = "com.novicamsmart.client";
    /**
     * Declaration order has no effect: product0Package sits among the higher numbers, and the
     * factory still finds it by value, not by position.
     */
    String product0Package = "com.client.rxcamview";
    String product52Package = "com.client.cdoublespro";
    String product53Package = "com.mobileconnect.client";
    String product54Package = "com.vantechpro.client";
    String product55Package = "com.ismartvideo2.client";
    String product2Package = "com.homeguardsafe.client";
    String product3Package = "com.client.satvision";
    String product5Package = "com.dallatia.bascom";
    String product1Package = "com.client.balandi";
    String product4Package = "com.dallatia.smeye";
    String product40Package = "com.client.eyecam";
    String product6Package = "com.client.concord";
    String product7Package = "com.client.dayzip";
    String product8Package = "com.cd.cdqdlbs";
    String product9Package = "com.everfocus.epro";
    String product10Package = "com.client.rcammonitor";
    String product11Package = "com.client.mobilecmssafe";
    String product12Package = "com.raydin.client";
    String product13Package = "com.maxxone.client";
    String product14Package = "com.hdpromobile.client";
    String product15Package = "com.client.lgipsoluteahd";
    String product16Package = "com.nivianconnect.client";
    String product17Package = "com.dallatia.bolidenew";
    String product18Package = "com.iuvspro.client";
    String product19Package = "com.ggmview.client";
    String product20Package = "com.livezon.client";
    String product21Package = "com.redlinecloud.client";
    String product22Package = "com.client.hyicam";
    String product23Package = "com.optivamobileviewer2.client";
    String product25Package = "com.cdoublespro.client";

}
