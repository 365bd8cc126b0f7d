package org.ap.pairs;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adUnitId = 0x7f010001;
    }
    public static final class drawable {
        public static final int deck=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int l1=0x7f020002;
        public static final int l10=0x7f020003;
        public static final int l11=0x7f020004;
        public static final int l12=0x7f020005;
        public static final int l13=0x7f020006;
        public static final int l14=0x7f020007;
        public static final int l15=0x7f020008;
        public static final int l16=0x7f020009;
        public static final int l2=0x7f02000a;
        public static final int l3=0x7f02000b;
        public static final int l4=0x7f02000c;
        public static final int l5=0x7f02000d;
        public static final int l6=0x7f02000e;
        public static final int l7=0x7f02000f;
        public static final int l8=0x7f020010;
        public static final int l9=0x7f020011;
        public static final int p1=0x7f020012;
        public static final int p10=0x7f020013;
        public static final int p11=0x7f020014;
        public static final int p12=0x7f020015;
        public static final int p13=0x7f020016;
        public static final int p14=0x7f020017;
        public static final int p15=0x7f020018;
        public static final int p16=0x7f020019;
        public static final int p2=0x7f02001a;
        public static final int p3=0x7f02001b;
        public static final int p4=0x7f02001c;
        public static final int p5=0x7f02001d;
        public static final int p6=0x7f02001e;
        public static final int p7=0x7f02001f;
        public static final int p8=0x7f020020;
        public static final int p9=0x7f020021;
        public static final int u1=0x7f020022;
        public static final int u10=0x7f020023;
        public static final int u11=0x7f020024;
        public static final int u12=0x7f020025;
        public static final int u13=0x7f020026;
        public static final int u14=0x7f020027;
        public static final int u15=0x7f020028;
        public static final int u16=0x7f020029;
        public static final int u2=0x7f02002a;
        public static final int u3=0x7f02002b;
        public static final int u4=0x7f02002c;
        public static final int u5=0x7f02002d;
        public static final int u6=0x7f02002e;
        public static final int u7=0x7f02002f;
        public static final int u8=0x7f020030;
        public static final int u9=0x7f020031;
        public static final int x1=0x7f020032;
        public static final int x10=0x7f020033;
        public static final int x11=0x7f020034;
        public static final int x12=0x7f020035;
        public static final int x13=0x7f020036;
        public static final int x14=0x7f020037;
        public static final int x15=0x7f020038;
        public static final int x16=0x7f020039;
        public static final int x2=0x7f02003a;
        public static final int x3=0x7f02003b;
        public static final int x4=0x7f02003c;
        public static final int x5=0x7f02003d;
        public static final int x6=0x7f02003e;
        public static final int x7=0x7f02003f;
        public static final int x8=0x7f020040;
        public static final int x9=0x7f020041;
        public static final int z1=0x7f020042;
        public static final int z10=0x7f020043;
        public static final int z11=0x7f020044;
        public static final int z12=0x7f020045;
        public static final int z13=0x7f020046;
        public static final int z14=0x7f020047;
        public static final int z15=0x7f020048;
        public static final int z16=0x7f020049;
        public static final int z2=0x7f02004a;
        public static final int z3=0x7f02004b;
        public static final int z4=0x7f02004c;
        public static final int z5=0x7f02004d;
        public static final int z6=0x7f02004e;
        public static final int z7=0x7f02004f;
        public static final int z8=0x7f020050;
        public static final int z9=0x7f020051;
        public static final int ziconmenu1=0x7f020052;
        public static final int ziconmenu2=0x7f020053;
        public static final int ziconmenu3=0x7f020054;
        public static final int ziconmenu4=0x7f020055;
        public static final int ziconmenu5=0x7f020056;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int main2=0x7f030001;
        public static final int rowlayout=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_google_ads_AdView.
           @see #com_google_ads_AdView_adSize
           @see #com_google_ads_AdView_adUnitId
         */
        public static final int[] com_google_ads_AdView = {
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link org.ap.pairs.R.attr#adSize}
          attribute's value can be found in the {@link #com_google_ads_AdView} array.

          @attr name com.google.ads:adSize
        */
        public static final int com_google_ads_AdView_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link org.ap.pairs.R.attr#adUnitId}
          attribute's value can be found in the {@link #com_google_ads_AdView} array.

          @attr name com.google.ads:adUnitId
        */
        public static final int com_google_ads_AdView_adUnitId = 1;
    }
    public static final class raw {
        public static final int ta=0x7f040000;
        public static final int tada=0x7f040001;
    }
    public static final class id {
        public static final int BANNER=0x7f050000;
        public static final int IAB_MRECT=0x7f050001;
        public static final int IAB_BANNER=0x7f050002;
        public static final int IAB_LEADERBOARD=0x7f050003;
        public static final int mainLayout=0x7f050004;
        public static final int PairsImageView=0x7f050005;
        public static final int adView=0x7f050006;
        public static final int PairsSelectionView=0x7f050007;
        public static final int iconView=0x7f050008;
        public static final int TextView01=0x7f050009;
        public static final int label=0x7f05000a;
    }
}
