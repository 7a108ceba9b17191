/* Stand-in for AepsConfiguration of the com.clareinfotech AEPS SDK, which no registry serves:
 * a plain data holder, made by its Builder, for everything the app passes to the SDK. */
package com.clareinfotech.aepssdk.util.config;

import com.clareinfotech.aepssdk.data.MenuAction;
import com.clareinfotech.aepssdk.data.Provider;
import com.clareinfotech.aepssdk.data.RetailerDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class AepsConfiguration implements Serializable {

    private static final long serialVersionUID = 1L;

    private final boolean doRootCheck;
    private final boolean doTestDeviceCheck;
    private final boolean doVersionCheck;
    private final Provider provider;
    private final boolean enableDaily2fa;
    private final boolean enableTxn2fa;
    private final SslPinningConfiguration sslPinning;
    private final ArrayList<MenuAction> mainMenu;
    private final String twofacharge;
    private final String lat;
    private final String lng;
    private final AppFlow appFlow;
    private final RetailerDetail retailerDetail;

    private AepsConfiguration(Builder builder) {
        doRootCheck = builder.doRootCheck;
        doTestDeviceCheck = builder.doTestDeviceCheck;
        doVersionCheck = builder.doVersionCheck;
        provider = builder.provider;
        enableDaily2fa = builder.enableDaily2fa;
        enableTxn2fa = builder.enableTxn2fa;
        sslPinning = builder.sslPinning;
        mainMenu = builder.mainMenu;
        twofacharge = builder.twofacharge;
        lat = builder.lat;
        lng = builder.lng;
        appFlow = builder.appFlow;
        retailerDetail = builder.retailerDetail;
    }

    @Override
    public String toString() {
        return "AepsConfiguration(doRootCheck=" + doRootCheck
                + ", doTestDeviceCheck=" + doTestDeviceCheck
                + ", doVersionCheck=" + doVersionCheck
                + ", provider=" + provider
                + ", enableDaily2fa=" + enableDaily2fa
                + ", enableTxn2fa=" + enableTxn2fa
                + ", sslPinning=" + sslPinning
                + ", mainMenu=" + mainMenu
                + ", twofacharge=" + twofacharge
                + ", lat=" + lat
                + ", lng=" + lng
                + ", appFlow=" + appFlow
                + ", retailerDetail=" + retailerDetail + ")";
    }

    public static class Builder {

        private boolean doRootCheck;
        private boolean doTestDeviceCheck;
        private boolean doVersionCheck;
        private Provider provider;
        private boolean enableDaily2fa;
        private boolean enableTxn2fa;
        private SslPinningConfiguration sslPinning;
        private ArrayList<MenuAction> mainMenu;
        private String twofacharge;
        private String lat;
        private String lng;
        private AppFlow appFlow;
        private RetailerDetail retailerDetail;

        public Builder doRootCheck(boolean doRootCheck) {
            this.doRootCheck = doRootCheck;
            return this;
        }

        public Builder doTestDeviceCheck(boolean doTestDeviceCheck) {
            this.doTestDeviceCheck = doTestDeviceCheck;
            return this;
        }

        public Builder doVersionCheck(boolean doVersionCheck) {
            this.doVersionCheck = doVersionCheck;
            return this;
        }

        public Builder provider(Provider provider) {
            this.provider = provider;
            return this;
        }

        public Builder enableDaily2fa(boolean enableDaily2fa) {
            this.enableDaily2fa = enableDaily2fa;
            return this;
        }

        public Builder enableTxn2fa(boolean enableTxn2fa) {
            this.enableTxn2fa = enableTxn2fa;
            return this;
        }

        public Builder sslPinning(SslPinningConfiguration sslPinning) {
            this.sslPinning = sslPinning;
            return this;
        }

        public Builder mainMenu(ArrayList<MenuAction> mainMenu) {
            this.mainMenu = mainMenu;
            return this;
        }

        public Builder twofacharge(String twofacharge) {
            this.twofacharge = twofacharge;
            return this;
        }

        public Builder lat(String lat) {
            this.lat = lat;
            return this;
        }

        public Builder lng(String lng) {
            this.lng = lng;
            return this;
        }

        public Builder appFlow(AppFlow appFlow) {
            this.appFlow = appFlow;
            return this;
        }

        public Builder retailerDetail(RetailerDetail retailerDetail) {
            this.retailerDetail = retailerDetail;
            return this;
        }

        public AepsConfiguration build() {
            return new AepsConfiguration(this);
        }
    }
}
