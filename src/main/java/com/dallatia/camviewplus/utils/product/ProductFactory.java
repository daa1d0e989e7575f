/*
 * Chooses, once per process, which product configuration the app uses by matching the build's
 * application id against the constants in AppPackageIds. initProduct must run before anything
 * reads the static product field, which stays null until then. After it runs, every reader shares
 * the same LiveChannelState instance. Each of the 56 ids maps to the ProductNConfig class with the
 * same number, and any other id falls back to DefaultConfig.
 */
package com.dallatia.camviewplus.utils.product;

import com.dallatia.camviewplus.BuildConfig;

/**
 * Holds no instance state; everything is static, and callers run initProduct and then read the
 * product field directly.
 */
public class ProductFactory {

    /**
     * Shared configuration for the whole app. The field is public and not final, so any code can
     * read or assign it. A value assigned from outside before initProduct runs is kept, because
     * the factory fills the field only while it is null.
     */
    public static LiveChannelState product = null;

    /**
     * Calling this more than once does nothing after the first call. Later calls see a non-null
     * product and leave the first choice in place, so the selection does not change during the
     * process.
     */
    public static void initProduct() {
        if (product == null) {
            // Picks the product configuration matching this build's application id.
            switch (BuildConfig.APPLICATION_ID) {
                // A switch on a String compares hashCode and then equals, so the match is exact
                // and case-sensitive. The unsorted order of the cases has no effect on which one
                // is chosen.
                case AppPackageIds.product0Package:
                    // Each case builds a new config object with new. The object is kept only
                    // through the static field, so one instance lives for the rest of the process.
                    product = new Product0Config();
                    break;
                case AppPackageIds.product34Package:
                    product = new Product34Config();
                    break;
                case AppPackageIds.product24Package:
                    product = new Product24Config();
                    break;
                case AppPackageIds.product3Package:
                    product = new Product3Config();
                    break;
                case AppPackageIds.product2Package:
                    product = new Product2Config();
                    break;
                case AppPackageIds.product32Package:
                    product = new Product32Config();
                    break;
                case AppPackageIds.product33Package:
                    product = new Product33Config();
                    break;
                case AppPackageIds.product36Package:
                    product = new Product36Config();
                    break;
                case AppPackageIds.product35Package:
                    product = new Product35Config();
                    break;
                case AppPackageIds.product37Package:
                    product = new Product37Config();
                    break;
                case AppPackageIds.product38Package:
                    product = new Product38Config();
                    break;
                case AppPackageIds.product39Package:
                    product = new Product39Config();
                    break;
                case AppPackageIds.product41Package:
                    product = new Product41Config();
                    break;
                case AppPackageIds.product40Package:
                    product = new Product40Config();
                    break;
                case AppPackageIds.product42Package:
                    product = new Product42Config();
                    break;
                case AppPackageIds.product43Package:
                    product = new Product43Config();
                    break;
                // Example: a build whose APPLICATION_ID equals AppPackageIds.product44Package
                // lands here. product becomes a Product44Config, whose getters then return true
                // for cast, Google Home and card device.
                case AppPackageIds.product44Package:
                    product = new Product44Config();
                    break;
                case AppPackageIds.product45Package:
                    product = new Product45Config();
                    break;
                case AppPackageIds.product46Package:
                    product = new Product46Config();
                    break;
                case AppPackageIds.product50Package:
                    product = new Product50Config();
                    break;
                case AppPackageIds.product47Package:
                    product = new Product47Config();
                    break;
                case AppPackageIds.product48Package:
                    product = new Product48Config();
                    break;
                case AppPackageIds.product31Package:
                    product = new Product31Config();
                    break;
                case AppPackageIds.product49Package:
                    product = new Product49Config();
                    break;
                case AppPackageIds.product51Package:
                    product = new Product51Config();
                    break;
                case AppPackageIds.product25Package:
                    product = new Product25Config();
                    break;
                case AppPackageIds.product52Package:
                    product = new Product52Config();
                    break;
                case AppPackageIds.product53Package:
                    product = new Product53Config();
                    break;
                case AppPackageIds.product54Package:
                    product = new Product54Config();
                    break;
                // Adding a product needs both a new AppPackageIds constant and a case here. A
                // constant with no case falls through to DefaultConfig without any error.
                case AppPackageIds.product55Package:
                    product = new Product55Config();
                    break;
                case AppPackageIds.product23Package:
                    product = new Product23Config();
                    break;
                case AppPackageIds.product22Package:
                    product = new Product22Config();
                    break;
                case AppPackageIds.product21Package:
                    product = new Product21Config();
                    break;
                case AppPackageIds.product20Package:
                    product = new Product20Config();
                    break;
                case AppPackageIds.product19Package:
                    product = new Product19Config();
                    break;
                case AppPackageIds.product18Package:
                    product = new Product18Config();
                    break;
                case AppPackageIds.product17Package:
                    product = new Product17Config();
                    break;
                case AppPackageIds.product16Package:
                    product = new Product16Config();
                    break;
                case AppPackageIds.product15Package:
                    product = new Product15Config();
                    break;
                case AppPackageIds.product14Package:
                    product = new Product14Config();
                    break;
                case AppPackageIds.product13Package:
                    product = new Product13Config();
                    break;
                case AppPackageIds.product12Package:
                    product = new Product12Config();
                    break;
                // Product11Config, Product15Config and Product20Config are package-private. These
                // constructions compile only because this factory is in the same package, so
                // moving the factory to another package breaks them.
                case AppPackageIds.product11Package:
                    product = new Product11Config();
                    break;
                case AppPackageIds.product10Package:
                    product = new Product10Config();
                    break;
                case AppPackageIds.product9Package:
                    product = new Product9Config();
                    break;
                case AppPackageIds.product8Package:
                    product = new Product8Config();
                    break;
                case AppPackageIds.product7Package:
                    product = new Product7Config();
                    break;
                case AppPackageIds.product6Package:
                    product = new Product6Config();
                    break;
                case AppPackageIds.product4Package:
                    product = new Product4Config();
                    break;
                case AppPackageIds.product1Package:
                    product = new Product1Config();
                    break;
                case AppPackageIds.product5Package:
                    product = new Product5Config();
                    break;
                case AppPackageIds.product26Package:
                    product = new Product26Config();
                    break;
                case AppPackageIds.product27Package:
                    product = new Product27Config();
                    break;
                case AppPackageIds.product28Package:
                    product = new Product28Config();
                    break;
                case AppPackageIds.product29Package:
                    product = new Product29Config();
                    break;
                case AppPackageIds.product30Package:
                    product = new Product30Config();
                    break;
                // Any id not listed ends here and gets DefaultConfig instead of failing, for
                // example a build whose application id changed without a matching case. Every
                // branch assigns a new object, so product is never null after this method returns.
                default:
                    product = new DefaultConfig();
                    break;
            }
        }
    }
}
